/*
 * Runs the startup screen: on the first app open it sets up analytics and crash reporting, then
 * asks the presenter for the user's membership and for remote ad and payment switches. It copies
 * the answers into static fields of MyApplication for later screens. Several paths race to leave
 * the screen: every ad SDK outcome calls goToMainActivity, while an ads-off switch answer or a
 * request error schedules jumpPage after 1.5 s. Both navigation methods check and set the shared
 * mForceGoMain flag, so only the first path starts a new screen; the delayed runnables still call
 * finish afterwards.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.contract.SplashContract;
import com.draderix.pdfedit.ui.main.model.SplashModel;
import com.draderix.pdfedit.ui.main.presenter.SplashPresenter;
import com.draderix.pdfedit.utils.AppUtils;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：启动页
 */

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    private static final String TAG = "SplashActivity";
    @BindView(R.id.rl_activity_splash_advert)
    RelativeLayout rlAdvert;
    @BindView(R.id.iv_activity_splash_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_activity_splash_next)
    TextView tvNext;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    private String versionUrl;
    private String versionStringContent;
    private String versionStringName;
    private String must_update_version;
    private String audit_status = "pass";
    private String strMap;
    private DownloadManager manager;

    private int versionCode;
    private int httpVersionCode = 0;

    private long startTime = 3000;
    /**
     * Found by id in initView rather than bound; goToMainActivity empties it just before
     * finishing.
     */
    private FrameLayout mSplashContainer;
    private static final int AD_TIME_OUT = 3000;
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private boolean mIsExpress = false;
    // Set once the splash has moved on.
    private boolean mForceGoMain;


    @Override
    public int getLayoutId() {
        // Full screen is set on the window before the layout id is handed back, and the window
        // background is dropped so only the splash layout paints the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        // Links the presenter with this view and the model; the requests sent from initView and
        // refresh go through it and come back through the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        //友盟统计相关设置
        if (MyApplication.openAppFirst) {
            //统计相关代码1
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            //统计相关代码2
            UMConfigure.setLogEnabled(true);
            //bugly 统计相关代码
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        }

        // getAppName resolves the app label from its resource id; if that lookup throws it returns
        // null, which would then show as the text "null".
        tvName.setText("Copyright © 2025 " + getAppName(this));
        tvCenterName.setText(getAppName(this));

        mSplashContainer = findViewById(R.id.splash_container);

        // Any exception in this block is swallowed, such as a missing package entry or a null
        // metaData bundle, so the splash keeps starting without the pay status request.
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return;
            }
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            // Without a UMENG_CHANNEL value no pay status request is sent and returnPayStatusInfo
            // never runs, so only the ad callbacks or showErrorTip can move the splash on.
            if (channelName != null) {
                Map<String, Object> map2 = new HashMap<>();
                map2.put("appCode", "pdf_edit");
                map2.put("channelAbbreviation", channelName);
                map2.put("appVersionCode", AppUtils.getAppVersionCode());
                // With a non-empty token, refresh() sends this same request again, so
                // returnPayStatusInfo can run twice; jumpPage moves on only once.
                mPresenter.getPayStatusInfo(map2);
            }
        } catch (Exception e) {
        }

        // Runs after the first pay status request has been sent; with no stored access token it
        // only clears the saved token.
        refresh();

        // Every outcome of the SDK init and the cold-start ad ends in goToMainActivity, whether
        // the ad was shown, failed or timed out, or the init failed. Unlike jumpPage,
        // goToMainActivity opens MainActivity even on a first launch.
        XzyAdUtils.INSTANCE.init(new XzyAdUtils.InitCallback() {
            @Override
            public void onSuccess() {

                XzyAdUtils.INSTANCE.showColdStartAd(SplashActivity.this,  new XzyAdUtils.AdCallback() {
                    @Override
                    public void onSuccess() {
                        goToMainActivity();
                    }

                    @Override
                    public void onFail(int adType, @Nullable String msg) {
                        goToMainActivity();
                    }

                    @Override
                    public void onTimeout() {
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onFail(int errCode, @org.jetbrains.annotations.Nullable String errMsg) {
                goToMainActivity();
            }
        });

    }


    /**
     * Requests user information only when MyApplication.access_token is non-empty; the reply
     * reaches returnUserInformationInfo, which may clear the token or set the VIP flag. An empty
     * token instead overwrites the saved "token" preference with an empty string and returns
     * before the channel lookup.
     */
    private void refresh() {
        if (MyApplication.access_token.equals("")) {
            PreferenceUtils.putString(MyApplication.context, "token", "");
            return;
        } else {
            strMap = "";
            Map<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            mPresenter.getUserInformationInfo(map);
        }

        strMap = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return;
            }
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            if (channelName != null) {
                Map<String, Object> map2 = new HashMap<>();
                map2.put("appCode", "pdf_edit");
                map2.put("channelAbbreviation", channelName);
                map2.put("appVersionCode", AppUtils.getAppVersionCode());
                mPresenter.getPayStatusInfo(map2);
            }
        } catch (Exception e) {
        }
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }

        mIsExpress = intent.getBooleanExtra("is_express", false);
    }


    @Override
    public void returnCommonData(BaseDataListBean baseBean) {

    }

    /**
     * Maps the reply code onto shared state: "500" or "201" clear the in-memory token, and "200"
     * sets isVip to 1 when memberFlag is 1 and to 0 for any other flag. Any other code changes
     * nothing. This callback never navigates.
     */
    @Override
    public void returnUserInformationInfo(BaseDataListBean baseBean) {
        if (baseBean.getCode().equals("500") || baseBean.getCode().equals("201")) {
            MyApplication.access_token = "";
        } else if (baseBean.getCode().equals("200")) {
            if (baseBean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean baseBean) {

    }

    /**
     * Each switch is a string where only "0" means off; any other value, such as "1" or "2", turns
     * the feature on. For example, advertisingSwitch "0" sets isOpenAd false and schedules
     * jumpPage, while "1" sets it true and leaves navigation to the ad callbacks.
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean baseBean) {
        if (baseBean.getData().getAdvertisingSwitch().equals("0")) {
            MyApplication.isOpenAd = false;

            // With ads off, navigation goes through jumpPage after 1.5 s. This runs alongside the
            // ad callbacks in initView; whichever comes first moves on (mForceGoMain).
            new Handler().postDelayed(new Runnable() {
                // finish runs even when jumpPage returned early because another path already moved
                // on.
                public void run() {
                    jumpPage();
                    finish();
                }
            }, 1500);

        } else {
            MyApplication.isOpenAd = true;
        }

        // openVip is kept as an int, 0 or 1, while the ali and wx switches below become booleans.
        if (baseBean.getData().getPaySwitch().equals("0")) {
            MyApplication.openVip = 0;
        } else {
            MyApplication.openVip = 1;
        }


        if (baseBean.getData().getAliSwitch().equals("0")) {
            MyApplication.aliSwitch = false;
        } else {
            MyApplication.aliSwitch = true;
        }

        if (baseBean.getData().getWxSwitch().equals("0")) {
            MyApplication.wxSwitch = false;
        } else {
            MyApplication.wxSwitch = true;
        }


    }

    /**
     * Looks up the label by resource id. An app whose label is a literal string has labelRes 0, so
     * getString(0) throws Resources.NotFoundException, which is caught and turns into null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * On a request error the splash still moves on after 1.5 s, the same as the ads-off path,
     * unless it has moved on already.
     */
    @Override
    public void showErrorTip(String msg) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                jumpPage();
                finish();
            }
        }, 1500);

    }

    /**
     * Shares mForceGoMain with goToMainActivity so the first caller wins. IS_FIRST_USE defaults to
     * true, so a fresh install opens GuideActivity and the flag is then stored as false; later
     * launches open MainActivity. The caller finishes this activity.
     */
    private void jumpPage() {
        if (mForceGoMain) {
            return;
        }
        mForceGoMain = true;
        if (PreferenceUtils.getBoolean(SplashActivity.this, "IS_FIRST_USE", true)) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            PreferenceUtils.putBoolean(SplashActivity.this, "IS_FIRST_USE", false);
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // runOnUiThread puts the mForceGoMain check and the screen change on the UI thread,
        // whichever thread the ad SDK calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mForceGoMain) {
                    return;
                }
                mForceGoMain = true;
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // The container's child views are cleared, then the splash finishes itself here,
                // whereas jumpPage leaves finish to its caller.
                mSplashContainer.removeAllViews();
                finish();
            }
        });
    }


    /**
     * 显示一个toast
     */
    private void showToast(String msg) {
        ToastUitl.showShort(msg);
    }

}
