/*
 * Collects a phone number and password, requires the agreement box, and sends a login request
 * through the presenter wired in initPresenter. The answer arrives later in returnLoginInfo. The
 * phone is copied into the field phone when the request is sent and read again when the answer
 * comes, so the saved username is the number that was sent, not whatever the box holds by then.
 * From here the user can also open the two agreement pages and the register screen.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;

/**
 * Login screen (phone and password). On success the token is kept in MyApplication.access_token
 * and in the "token" preference, the phone in the "username" preference, and the screen closes.
 * Only the login result and error tips are handled; the other callbacks are empty.
 */
public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.et_activity_login_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_login_password)
    EditText etPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;

    /**
     * Empty until the first login tap. returnLoginInfo saves it as the username preference.
     */
    private String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Pairs the presenter with this view and the model. clickLogin's request goes through
        // mPresenter, and its answer comes back to this view's callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Shows this app's extra ad, passing the placement name "login".
        XzyAdUtils.INSTANCE.showOtherAd(this, "login");
        StatusBarUtil.setStatusBarMode(LoginActivity.this, true, R.color.white);
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(LoginActivity.this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(LoginActivity.this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_register)
    public void clickRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin() {
        // As on the register screen, nothing is sent until the agreement box is checked.
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        // Surrounding spaces are trimmed away. An empty box is not rejected here; it is sent as an
        // empty phonenumber.
        phone = etPhone.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        // The same appCode value is sent by the VIP and FAQ screens in this package.
        map.put("appCode", "pdf_edit");
        map.put("phonenumber", phone);
        // The password goes out as RegisterActivity sends it: MD5 through MyApplication.getToken,
        // flagged by isEncrypt "1".
        map.put("isEncrypt", "1");
        map.put("password", MyApplication.getToken(etPassword.getText().toString().trim()));
        mPresenter.getLoginInfo(map);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Failures reported by the presenter appear as a short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseBean) {
        // Only the code string "200" counts as success. Any other code shows the server's msg and
        // leaves the screen open, so the user can try again.
        if (baseBean.getCode().equals("200")) {
            // The token is kept in memory as well as in preferences. Other screens read
            // MyApplication.access_token: MyVipInfoActivity sends it as app_sso_token, and
            // SystemSettingActivity tests it for emptiness.
            MyApplication.access_token = baseBean.getData().getToken();
            PreferenceUtils.putString(MyApplication.context, "token", MyApplication.access_token);
            PreferenceUtils.putString(MyApplication.context, "username", phone);
            ToastUitl.showShort("登录成功");
            finish();
        } else {
            ToastUitl.showShort(baseBean.getMsg());
        }
    }

    /**
     * The contract requires every callback, but this screen only sends the login request, so the
     * remaining callbacks stay empty.
     */
    @Override
    public void returnRegisterInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseBean) {

    }
}
