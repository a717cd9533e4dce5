/*
 * Launch screen that shows the app name and, on a first run, a privacy agreement dialog before
 * moving on to SplashActivity. If the agreement flag is already saved it goes straight on.
 * Otherwise, accepting saves the flag and continues, and cancelling closes this screen. The two
 * bracketed titles in the dialog text become tappable links to the user agreement and privacy
 * policy pages, and an error tip from the presenter also continues to SplashActivity.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.global.AppConstant;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.contract.SplashContract;
import com.draderix.pdfedit.ui.main.model.SplashModel;
import com.draderix.pdfedit.ui.main.presenter.SplashPresenter;
import com.draderix.pdfedit.ui.mine.activity.PrivateFileWebActivity;
import com.draderix.pdfedit.ui.mine.activity.UserFileWebActivity;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.widget.DialogUtil;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * description ：app启动页面
 */
public class InitActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Filled by InitActivity_ViewBinding from the layout whose id getLayoutId returns.
     */
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;

    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    /**
     * dialogPrivate keeps the first-run agreement dialog so the button handlers can cancel it.
     */
    private Dialog dialogNoPrivate, dialogPrivate; // 弹框

    @Override
    public int getLayoutId() {
        // The window flags are set here, before the layout id is returned, to make the screen
        // fullscreen; a null background removes the window's default drawable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_init;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);// 开启顶部状态栏

        tvName.setText("Copyright © 2025 " + getAppName(this));
        tvCenterName.setText(getAppName(this));

        try {
            // The same flag gates SDK start-up in MyApplication.onCreate.
            if (!PreferenceUtils.getBoolean(MyApplication.context, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false)) {
                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();

                TextView tvDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvCancel = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);

                // Android N and later take the mode flag, older versions use the single-argument
                // call, and both get the same text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDesc.setText(Html.fromHtml("<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br> <font color='#D81B60'>《隐私政策》</font><br><br>", Html.FROM_HTML_MODE_LEGACY
                    ));
                } else {
                    tvDesc.setText(Html.fromHtml("<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                            "  用户隐私政策主要包含以下内容：<br><br>\n" +
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br> <font color='#D81B60'>《隐私政策》</font><br><br>"));
                }
                // Indices are taken from the rendered text, so the HTML tags no longer count
                // toward the offsets.
                int indexUser = tvDesc.getText().toString().indexOf("《用户协议》", 0);
                int indexPrivate = tvDesc.getText().toString().indexOf("《隐私政策》", 0);
                SpannableString sp = new SpannableString(tvDesc.getText().toString());
                // Each span covers 6 characters, the length of a bracketed title such as 《用户协议》:
                // two brackets plus four characters. A start index of 120, for example, marks
                // characters 120 to 125.
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        InitActivity.this.startActivity(new Intent(InitActivity.this, UserFileWebActivity.class));
                    }
                }, indexUser, indexUser + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        InitActivity.this.startActivity(new Intent(InitActivity.this, PrivateFileWebActivity.class));
                    }
                }, indexPrivate, indexPrivate + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDesc.setText(sp);
                // LinkMovementMethod is what makes the clickable spans respond to taps.
                tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

                // Cancelling does not save the flag, so the dialog shows again on the next launch.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                        InitActivity.this.finish();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is saved first so later launches skip the dialog. The SDK
                        // start-up in MyApplication.onCreate is not rerun here and waits for the
                        // next process start.
                        PreferenceUtils.putBoolean(MyApplication.context, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, true);
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                        initX5browser();
                        enterSplashActivity();
                    }
                });

            } else {
                // The agreement is already saved, so this screen continues without showing
                // anything.
                enterSplashActivity();
            }
        } catch (Exception e) {
        }
    }

    public void initX5browser() {
    }

    /**
     * Request code 1 continues to SplashActivity whatever the grant results; other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                enterSplashActivity();
                break;
        }
    }


    /**
     * 获取app名称
     *
     * @param context 上下文
     * @return 当前应用的名称
     */
    public synchronized static String getAppName(Context context) {
        // Reads the label resource id from the package's application info and resolves it as a
        // string. Any failure gives null, including a labelRes of 0 when the label is not a
        // resource, because getString(0) throws.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 进入启动页
     */
    private void enterSplashActivity() {
        // Passing 0 and 0 removes the switch animation; if this path throws, the start is tried
        // again without it. This method does not finish the current screen.
        try {
            startActivity(new Intent(InitActivity.this, SplashActivity.class));
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            startActivity(new Intent(InitActivity.this, SplashActivity.class));
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * An error from the presenter still moves on to SplashActivity, so a failed call does not hold
     * up the launch.
     */
    @Override
    public void showErrorTip(String msg) {
        enterSplashActivity();
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnCommonData(BaseDataListBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean bean) {

    }

}
