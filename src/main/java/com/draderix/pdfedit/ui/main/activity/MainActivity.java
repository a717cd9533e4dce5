/*
 * Hosts the app's five main tabs in one container and switches between them by tag, keeping each
 * fragment in the FragmentManager once it exists and flipping visibility with hide and show. Each
 * tab click sets the status bar mode, swaps the fragment through changeFunctionFragment and
 * repaints the bottom bar so one tab looks selected. On start it reads the channel from the
 * manifest meta-data; if one is present it sends app and device details to the presenter and asks
 * for update info. The presenter answers in returnAppUpdateInfo, which offers an APK download when
 * the server's version code is newer. The back key sends the task to the background instead of
 * finishing.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.contract.HomeContract;
import com.draderix.pdfedit.ui.main.fragment.WordFragment;
import com.draderix.pdfedit.ui.main.fragment.MineFragment;
import com.draderix.pdfedit.ui.main.fragment.NewAddTypeFragment;
import com.draderix.pdfedit.ui.main.fragment.NewHomeFragment;
import com.draderix.pdfedit.ui.main.fragment.PowerPointFragment;
import com.draderix.pdfedit.ui.main.model.HomeModel;
import com.draderix.pdfedit.ui.main.presenter.HomePresenter;
import com.draderix.pdfedit.utils.AppUtils;
import com.draderix.pdfedit.utils.DeviceIdUtil;
import com.draderix.pdfedit.utils.MyUtils;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.ScreenUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.widget.dialog.CustomDialog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;

/**
 * Serves as HomeContract's view: requests go out through mPresenter, and results come back in
 * returnApplicationInfo and returnAppUpdateInfo.
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    /**
     * These view fields are assigned directly by MainActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;
    @BindView(R.id.iv_main_menu_data)
    ImageView ivData;
    @BindView(R.id.iv_main_menu_market)
    ImageView ivMarket;
    @BindView(R.id.iv_main_menu_add_type)
    ImageView ivAddType;
    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;
    @BindView(R.id.tv_main_menu_data)
    TextView tvData;
    @BindView(R.id.tv_main_menu_market)
    TextView tvMarket;
    @BindView(R.id.tv_main_menu_add_type)
    TextView tvAddType;

    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_main_menu_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_main_menu_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_main_menu_add_type)
    RelativeLayout rlAddType;
    @BindView(R.id.rg_group)
    LinearLayout llTab;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    /**
     * The fragment now visible in fl_root. It is null until the first changeFunctionFragment call,
     * and it is hidden whenever another tab is shown.
     */
    private Fragment mCurrentFragment;



    /**
     * The update fields below are filled by returnAppUpdateInfo and read by the update dialog's
     * text and download button.
     */
    private String versionStringName;
    private int versionCode;
    private String versionUrl;
    private DownloadManager manager;
    private String versionStringContent;
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();
    private OnClickActivityHomeListener mOnClickActivityHomeListener;
    private OnClickActivityDataListener mOnClickActivityDataListener;
    private OnClickActivityAlarmListener mOnClickActivityAlarmListener;
    private OnClickActivityMarketListener mOnClickActivityMarketListener;
    private String strMap;
    private Dialog dialogPrivate, dialogNoPrivate;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Pairs the presenter with this view and the model, so the presenter calls made in
        // initView have somewhere to report results.
        mPresenter.setVM(this, mModel);
    }

    private static final double DOUBLE_TIME = 500;

    private long lastClickTime = 0;
    private CustomDialog customDialogNotification;
    private CustomDialog dialogUpdate;

    @Override
    public void initView() {
        // The dark status bar resource matches the home tab, which is shown first just below.
        StatusBarUtil.setStatusBarMode(this, true, R.color.green_062e2e);
        XzyAdUtils.INSTANCE.showTimer(this);
        changeFunctionFragment(NewHomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
        // Any exception in the channel lookup is swallowed, including a missing package entry or a
        // null metaData when the manifest has no meta-data. In that case nothing is reported and
        // no update check runs.
        try {
            ApplicationInfo info = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info == null) {
                return;
            }
            //获取渠道信息
            String channelAbbreviation = info.metaData.getString("UMENG_CHANNEL");
            // The report and the update check happen only when the channel key exists in the
            // manifest.
            if (channelAbbreviation != null) {

                // Payload for the install report. The phone number is added only when a saved
                // username exists; an empty string counts as none.
                HashMap<String, Object> mapParams = new HashMap<>();
                mapParams.put("appCode", "pdf_edit");
                mapParams.put("channelAbbreviation", channelAbbreviation);
                mapParams.put("advertisingAbbreviation", "chuanshanjia");
                mapParams.put("appVersionCode", AppUtils.getAppVersionCode());
                mapParams.put("versionName", AppUtils.getAppVersionName());
                mapParams.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                if (!PreferenceUtils.getString(MyApplication.context, "username", "").equals("")) {
                    mapParams.put("phonenumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                }
                mPresenter.putApplicationInfo(mapParams);

                // The update request carries only the app code and channel; its result arrives in
                // returnAppUpdateInfo.
                HashMap<String, Object> mapParams2 = new HashMap<>();
                mapParams2.put("appCode", "pdf_edit");
                mapParams2.put("channelAbbreviation", channelAbbreviation);
                mPresenter.getAppUpdateInfo(mapParams2);


            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        // Cancels any open dialog and drops its reference before the base class tears down, so no
        // dialog outlives the window.
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }
        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        super.onDestroy();
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing.
     */
    private void dismissDialog() {
        if (customDialogNotification != null) {
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }

    private void refresh() {
    }

    private void dismissDialogAll() {
        // Shared by both update dialog buttons. It dismisses the dialog but keeps the reference.
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
    }

    /**
     * 首页
     */
    @OnClick(R.id.rl_main_menu_one)
    public void changeHomeIcon() {
        SetStatusBarColor();
        // Only the home tab uses the dark status bar resource; the other tabs use white.
        StatusBarUtil.setStatusBarMode(this, true, R.color.green_062e2e);

        changeFunctionFragment(NewHomeFragment.TAG, R.id.fl_root);
        // 底部选中状态
        selectHomeIcon();
    }

    /**
     * 发布类型
     */
    @OnClick(R.id.rl_main_menu_add_type)
    public void changeAddTypeIcon() {
        // Unlike the home, data and market tabs, this tab does not call SetStatusBarColor before
        // setting the mode.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(NewAddTypeFragment.TAG, R.id.fl_root);
        selectAddTypeIcon();
    }

    // 发布类型选中状态设置
    private void selectAddTypeIcon() {
        llTab.setBackgroundColor(Color.WHITE);
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_press);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Home reverses the scheme: a dark bar background, white icons and white text for the other
     * tabs, and main_color for home.
     */
    private void selectHomeIcon() {
        llTab.setBackgroundColor(Color.parseColor("#062E2E"));
        ivHome.setImageResource(R.drawable.icon_main_information_press);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal_white);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal_white);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal_white);
        tvMarket.setTextColor(getResources().getColor(R.color.white));
        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        tvAddType.setTextColor(getResources().getColor(R.color.white));
        tvMine.setTextColor(getResources().getColor(R.color.white));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 数据
     */
    @OnClick(R.id.rl_main_menu_data)
    public void changeDataIcon() {
        SetStatusBarColor();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        changeFunctionFragment(PowerPointFragment.TAG, R.id.fl_root);
        // 底部选中状态
        selectDataIcon();
    }

    /**
     * Marks the data tab selected; its fragment is PowerPointFragment.
     */
    private void selectDataIcon() {
        llTab.setBackgroundColor(Color.WHITE);
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal);
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_main_data_press);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * 行情
     */
    @OnClick(R.id.rl_main_menu_market)
    public void changeMarketIcon() {
        SetStatusBarColor();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(WordFragment.TAG, R.id.fl_root);
        // 底部选中状态
        selectMarketIcon();
    }

    // 底部行情 设置为选中状态
    private void selectMarketIcon() {
        llTab.setBackgroundColor(Color.WHITE);
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_press);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.main_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * 警报
     */
    private void selectAlarmIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * 我的
     */
    @OnClick(R.id.rl_main_menu_three)
    public void changeMineIcon() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        // 底部选中状态
        selectMineIcon();
    }

    /**
     * Marks the mine tab selected on a white bar.
     */
    private void selectMineIcon() {
        llTab.setBackgroundColor(Color.WHITE);
        // 更换底部 icon
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_press);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * 切换Fragment
     *
     * @param tag 就是setTag方法作用
     */
    public void changeFunctionFragment(String tag, int id) {
        // Skips the switch once the activity is finishing, so no transaction is started on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        // Looks up by tag first, so an existing fragment and its state are reused rather than
        // rebuilt.
        Fragment fg = getSupportFragmentManager().findFragmentByTag(tag);
        if (fg == null) {
            fg = getFragmentByTag(tag);
            if (fg == null) {
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Adding the new fragment and hiding the old one in the same transaction means only
            // one tab is visible at a time.
            ft.add(id, fg, tag);
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            // commitAllowingStateLoss lets the switch run even after state has been saved; the
            // change may then be lost if the activity is restored.
            ft.commitAllowingStateLoss();
            mCurrentFragment = fg;
        } else {
            // Tapping the tab that is already shown does nothing.
            if (mCurrentFragment == fg) {
                return;
            }
            // The fragment was found by tag but is not attached, so it is added into the container
            // again.
            if (!fg.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    ft.hide(mCurrentFragment);
                }
                ft.add(id, fg, tag);
                ft.commitAllowingStateLoss();
                mCurrentFragment = fg;
            } else {
                // The fragment is already attached, so this path only changes visibility: the
                // current fragment is hidden and the target is shown.
                FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    localFragmentTransaction.hide(mCurrentFragment);
                }
                localFragmentTransaction.hide(fg);
                localFragmentTransaction.show(fg).commitAllowingStateLoss();
                mCurrentFragment = fg;
            }
        }
    }

    /**
     * Builds a fresh instance for each of the five tab tags. Any other tag also yields a
     * MineFragment.
     */
    private Fragment getFragmentByTag(String tag) {
        if (NewHomeFragment.TAG.equals(tag)) {
            return new NewHomeFragment();
        } else if (WordFragment.TAG.equals(tag)) {
            return new WordFragment();
        } else if (PowerPointFragment.TAG.equals(tag)) {
            return new PowerPointFragment();
        } else if (NewAddTypeFragment.TAG.equals(tag)) {
            return new NewAddTypeFragment();
        } else if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        } else {
            return new MineFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background without finishing this activity, and
        // returning true consumes the key. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 首页
     */
    public interface OnClickActivityHomeListener {
        void refreshHome();
    }

    /**
     * 数据
     */
    public interface OnClickActivityDataListener {
        void refreshData();
    }

    /**
     * 警报
     */
    public interface OnClickActivityAlarmListener {
        void refreshAlarm();
    }

    /**
     * 行情
     */
    public interface OnClickActivityMarketListener {
        void refreshMarket();
    }

    /**
     * Loading and error callbacks from the presenter are ignored, so failures are not shown to the
     * user.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void returnApplicationInfo(BaseWordListBean t) {


    }

    @Override
    public void returnAppUpdateInfo(BaseDataListBean t) {
        // Only the string code "200" counts as success; any other code leaves the update fields
        // untouched.
        if (t.getCode().equals("200")) {
            // A null description, name or URL keeps the field's previous value, which starts as
            // null.
            if (t.getData().getAppDescription() != null) {
                versionStringContent = t.getData().getAppDescription();
            }
            if (t.getData().getAppVersionName() != null) {
                versionStringName = t.getData().getAppVersionName();
            }
            if (t.getData().getAppDownloadUrl() != null) {
                versionUrl = t.getData().getAppDownloadUrl();
            }
            // The version code is copied without a null check because it is a primitive int.
            this.versionCode = t.getData().getAppVersionCode();
            // The update dialog appears only when the server code is strictly greater than the
            // installed one: server 12 against installed 11 shows it, and 11 against 11 does not.
            if (versionCode > MyUtils.getPackageCode(MainActivity.this)) {
                // The width is computed with integer arithmetic, a third first and then doubled: a
                // 1080 px screen gives 1080 / 3 * 2 = 720 px. The height is the full screen
                // height.
                dialogUpdate = new CustomDialog.Builder(MainActivity.this)
                        .style(R.style.dialog_custom)
                        .widthpx(ScreenUtils.getScreenWidth(MainActivity.this) / 3 * 2)
                        .cancelTouchout(false)
                        .view(R.layout.dialog_mine_update)
                        .heightpx(ScreenUtils.getScreenHeight(MainActivity.this))
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_cancel, view -> dismissDialogAll())
                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_confirm, view -> {
                            try {
                                // Downloads the APK as appupdate.apk into a pdf folder on external
                                // storage. Any exception while setting up or starting it shows a
                                // short toast instead.
                                manager = DownloadManager.getInstance(MainActivity.this);
                                manager.setApkName("appupdate.apk")
                                        .setApkUrl(versionUrl)
                                        .setDownloadPath(Environment.getExternalStorageDirectory() + "/pdf")
                                        .setSmallIcon(R.drawable.icon_logo)
                                        .download();
                            }catch (Exception e){
                                ToastUitl.showShort("下载失败");

                            }
                            // The dialog is dismissed whether the download started or failed.
                            dismissDialogAll();
                        })
                        .build();
                dialogUpdate.show();
                // The version name and description are filled into the dialog's views after it is
                // shown.
                TextView tvTitle = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView tvDesc = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                tvTitle.setText("版本号：" + versionStringName);
                tvDesc.setText("更新内容：" + versionStringContent);
            }

        }
    }

}
