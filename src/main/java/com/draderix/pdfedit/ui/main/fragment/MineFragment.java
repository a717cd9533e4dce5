/*
 * Shows the account page: a user label and description, a VIP row, and links to settings, help,
 * contact and document pages, and it handles login and logout. On each onStart it takes the access
 * token from MyApplication or from the stored "token" preference, then calls refresh. When a token
 * is present, refresh asks the presenter for user info and, if the manifest has a channel, for the
 * pay switches. The presenter answers through returnUserInformationInfo and returnPayStatusInfo,
 * which update the labels, the VIP row and the VIP and payment flags kept in MyApplication. The
 * text "立即登录" in tvUsername also serves as the logged-out marker that the click handlers test.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.mine.activity.ContactActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.MyVipInfoActivity;
import com.draderix.pdfedit.ui.mine.activity.PrivateFileWebActivity;
import com.draderix.pdfedit.ui.mine.activity.QuestionActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.ui.mine.activity.SystemSettingActivity;
import com.draderix.pdfedit.ui.mine.activity.UserFileWebActivity;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.AppUtils;
import com.draderix.pdfedit.utils.DataCleanManager;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.widget.DialogUtil;
import com.draderix.pdfedit.widget.ImageViewPlus;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 我  fragment
 *
 */
public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = "MineFragment";


    @BindView(R.id.iv_plus_fragment_mine_head_logo)
    ImageViewPlus ivHeadLogo;
    @BindView(R.id.tv_fragment_mine_username)
    TextView tvUsername;
    @BindView(R.id.tv_fragment_mine_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    @BindView(R.id.ll_mine_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_mine_private_vip)
    LinearLayout llVip;
    /**
     * Last pay switch set by returnPayStatusInfo. It stays "0" until a reply arrives, which keeps
     * the expiry text in returnUserInformationInfo hidden.
     */
    private String payStatus = "0";
    /**
     * Membership flag. It is 0 until a code "200" user-info reply sets it to 1 or 0 from
     * memberFlag, and showVip branches on it.
     */
    private int isVip;

    private String strMap;

    @Override
    public void initPresenter() {
        // Connects the presenter and model inherited from BaseFragment to this view, so presenter
        // replies reach the return callbacks below.
        this.mPresenter.setVM(this, this.mModel);
    }


    @Override
    protected void initView() {
        try {
            DataCleanManager.getTotalCacheSize(getActivity());
        } catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad call repeats on every view creation, not once per fragment instance.
        XzyAdUtils.INSTANCE.showMe(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    /**
     * 跳转到系统设置
     */
    @OnClick(R.id.ll_fragment_mine_system)
    public void showSystem() {
        Intent intentSetting = new Intent(getActivity(), SystemSettingActivity.class);
        startActivity(intentSetting);
    }

    /**
     * 开通vip
     */
    @OnClick(R.id.ll_mine_private_vip)
    public void showVip() {
        // Checks run in order. Logged in with isVip 1 opens MyVipInfoActivity, and no token opens
        // LoginActivity. Logged in with getOpenVip() false also opens MyVipInfoActivity, and isVip
        // 0 opens RechargeVipActivity. Any other isVip value with VIP open starts nothing.
        if (!MyApplication.access_token.equals("") && isVip == 1) {
            Intent intentVip = new Intent(getActivity(), MyVipInfoActivity.class);
            startActivity(intentVip);
        } else if (MyApplication.access_token.equals("")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if (!MyApplication.getOpenVip()) {
            Intent intentVip = new Intent(getActivity(), MyVipInfoActivity.class);
            startActivity(intentVip);
        } else if (isVip == 0) {
            Intent intentVip = new Intent(getActivity(), RechargeVipActivity.class);
            startActivity(intentVip);
        }
    }

    /**
     * 常见问题
     */
    @OnClick(R.id.ll_mine_recommend)
    public void showQuestion() {
        Intent intentQuestion = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intentQuestion);
    }

    /**
     * 跳转到联系我们
     */
    @OnClick(R.id.ll_mine_contact_qrcode)
    public void showContact() {
        Intent intentContact = new Intent(getActivity(), ContactActivity.class);
        startActivity(intentContact);
    }

    /**
     * 跳转到隐私文件页面
     */
    @OnClick(R.id.ll_mine_private_web)
    public void enterInformation() {
        Intent intentPrivateWeb = new Intent(getActivity(), PrivateFileWebActivity.class);
        startActivity(intentPrivateWeb);
    }

    /**
     * 跳转到用户文件页面
     */
    @OnClick(R.id.ll_mine_user_web)
    public void enterUserWeb() {
        Intent intentUserWeb = new Intent(getActivity(), UserFileWebActivity.class);
        startActivity(intentUserWeb);
    }

    /**
     * 请登录，退出登录时动态变化
     */
    @OnClick(R.id.iv_plus_fragment_mine_head_logo)
    public void enterLogin() {
        // The label text is the only logged-in test here. refresh, logout and a lost session all
        // write this same string, so it must match them exactly.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            // Logged in: the dialog's cancel button only closes it, while confirm ends the
            // session.
            final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();

            TextView cancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Logout clears the in-memory token and the stored "token" preference, so the
                    // next onStart finds no session. isVip and the MyApplication VIP flags keep
                    // their values.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }

    /**
     * 请登录，退出登录时动态变化
     */
    @OnClick(R.id.tv_fragment_mine_username)
    public void enterLogin1() {
        // Same flow as enterLogin, but bound to the username label instead of the head image, so a
        // change to one must be copied to the other.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();

            TextView cancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }

    private void refresh() {
        // No token: reset the labels and empty the stored token so that onStart cannot restore it
        // later.
        if (MyApplication.access_token.equals("")) {
            tvUsername.setText("立即登录");
            tvUserDesc.setText("-");
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            // User info is requested with the token under the key "app_sso_token", and the reply
            // arrives in returnUserInformationInfo.
            mPresenter.getUserInformationInfo(map);

            strMap = "";
            ApplicationInfo info;
            try {
                // The pay-status request needs the UMENG_CHANNEL meta-data from the manifest. If
                // that value is absent, nothing is sent. Any exception, such as missing meta-data,
                // is swallowed and leaves payStatus and the VIP row as they were.
                info = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(),
                        PackageManager.GET_META_DATA);
                if (info == null) {
                    return;
                }
                // 读取渠道号，查询支付开关
                String msg = info.metaData.getString("UMENG_CHANNEL");
                if (msg != null) {
                    HashMap<String, Object> mapGetPay = new HashMap<>();
                    // The request names the app "pdf_edit" and adds the channel and the current
                    // version code; the reply goes to returnPayStatusInfo.
                    mapGetPay.put("appCode", "pdf_edit");
                    mapGetPay.put("channelAbbreviation", msg);
                    mapGetPay.put("appVersionCode", AppUtils.getAppVersionCode());
                    mPresenter.getPayStatusInfo(mapGetPay);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Returns "" for a null bitmap or when writing fails. Otherwise it returns the target path.
     */
    public String savePic(Bitmap bitmap, boolean isShare) {
        if ((bitmap) == null) {
            return "";
        }
        String time;
        //图片名
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        time = sdf.format(d);
        String fileName = null;
        // A share save gets a unique name with a 14-digit timestamp, so every copy is kept. Other
        // saves reuse "qrcode.png" and overwrite the previous file.
        if (isShare) {
            fileName = "qrcode" + time + ".png";
        } else {
            fileName = "qrcode.png";
        }
        //获取系统相册根目录
        File file;
        String f;//图片保存路径
        // The target is the public DCIM folder. If it is not a directory, mkdir is tried once, and
        // a failure there shows up as the IOException below, which returns "".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        //文件夹
        file = new File(path);
        if (!file.isDirectory()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        f = file + "/" + fileName;
        //将图片保存到本地文件夹
        try {
            // An IOException from opening, flushing or closing the stream returns "" before any
            // media scan.
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            return "";
        }
        // Only shared images are sent to the media scanner, so only they appear in the gallery.
        if (isShare) {
            //通知系统相册刷新, 保存到相册
            Uri uri = Uri.fromFile(new File(f));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return f;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void returnLoginInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean dataListBean) {

    }

    /**
     * 返回用户信息
     *
     * @param dataListBean
     */
    @Override
    public void returnUserInformationInfo(BaseDataListBean dataListBean) {
        // Codes "500" and "201" drop the session as logout does: the token, the stored token and
        // the labels. Other codes leave isVip unchanged.
        if (dataListBean.getCode().equals("500") || dataListBean.getCode().equals("201")) {
            MyApplication.access_token = "";
            tvUsername.setText("立即登录");
            tvUserDesc.setText("-");
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else if (dataListBean.getCode().equals("200")) {
            // A memberFlag of 1 means member, and any other value is stored as 0, in both
            // MyApplication.isVip and the field.
            if (dataListBean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
                isVip = 1;
            } else {
                MyApplication.isVip = 0;
                isVip = 0;
            }
        }

        // This block runs for every code, including "500" and "201", so a reply that still carries
        // a phone number puts it back in the label. An exception here, such as null data, is
        // swallowed. The expiry text appears only when payStatus is "1", which needs a pay-status
        // reply with switch "1" to have been handled already.
        try {
            if (dataListBean.getData().getPhonenumber() != null) {
                tvUsername.setText(dataListBean.getData().getPhonenumber());
                if (dataListBean.getData().getVipExpirationTime() != null) {
                    if (payStatus.equals("1")) {
                        tvUsername.setText(dataListBean.getData().getPhonenumber());
                        tvUserDesc.setText("会员到期时间：" + dataListBean.getData().getVipExpirationTime());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean dataListBean) {

    }

    /**
     * 获取支付状态
     *
     * @param dataListBean
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean dataListBean) {
        // Any paySwitch other than "0" counts as on: "1" and "2" both show the VIP row and set
        // openVip to 1, but only "1" lets the expiry text appear. The ali and wx switches follow
        // the same rule.
        if (dataListBean.getData().getPaySwitch().equals("0")) {
            payStatus = dataListBean.getData().getPaySwitch();
            MyApplication.openVip = 0;
            llVip.setVisibility(View.GONE);
        } else {
            payStatus = dataListBean.getData().getPaySwitch();
            llVip.setVisibility(View.VISIBLE);
            MyApplication.openVip = 1;
        }

        if (dataListBean.getData().getAliSwitch().equals("0")) {
            MyApplication.aliSwitch = false;
        } else {
            MyApplication.aliSwitch = true;
        }

        if (dataListBean.getData().getWxSwitch().equals("0")) {
            MyApplication.wxSwitch = false;
        } else {
            MyApplication.wxSwitch = true;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // There are three cases. A token in memory leads straight to refresh. Otherwise a token
        // saved in the "token" preference is restored first. With neither, refresh takes its
        // logged-out branch and the labels are reset.
        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
            } else {
                //未登录   不填充
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvUserDesc.setText("-");
            }
        }

    }


}
