/*
 * Registration screen that checks the user's input and sends a sign-up request through the
 * UserPresenter. clickRegister requires the agreement checkbox and matching passwords, reads a
 * channel name from the app's manifest meta-data, and builds a parameter map for
 * mPresenter.getRegisterInfo. The reply comes back through returnRegisterInfo, which shows the
 * server message and closes the screen only when the code is "200". Most of the other
 * UserContract.View callbacks are empty.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.DeviceIdUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View{

    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;
    /**
     * The phone and password inputs are typed as TextView; only getText is called on them, so that
     * base type is enough.
     */
    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;
    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;
    /**
     * Agreement checkbox; clickRegister sends nothing while it is unchecked.
     */
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    private String verifyCode="";
    private String strMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // The presenter's results come back through the UserContract.View methods below, such as
        // returnRegisterInfo and showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Requests the ad registered under the "register" key, then sets the status bar using the
        // white color resource.
        XzyAdUtils.INSTANCE.showOtherAd(this,"register");
        StatusBarUtil.setStatusBarMode(RegisterActivity.this,true,R.color.white);
    }

    /**
     * Opens the user agreement page; clickPrivateWeb below opens the privacy policy page the same
     * way.
     */
    @OnClick({R.id.tv_activity_register_user_web})
    public void clickUserWeb() {
        startActivity(new Intent(RegisterActivity.this, UserFileWebActivity.class));
    }

    @OnClick({R.id.tv_activity_register_private_web})
    public void clickPrivateWeb() {
        startActivity(new Intent(RegisterActivity.this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.iv_activity_register_back)
    public void back(){
        finish();
    }

    @OnClick({R.id.btn_activity_register_confirm})
    public void clickRegister() {
        // Checked first, so an unchecked box stops the flow before the passwords are compared; the
        // toast asks the user to accept the privacy policy and user agreement.
        if(!cbLogin.isChecked()){
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        // Compares trimmed text, so "abc " and "abc" count as equal and the trimmed value is what
        // gets sent; two empty fields also pass this check.
        if(tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {
            try {
                // 读取application节点数据，绑定的ApplicationInfo信息存放在这里

                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info == null) {
                    return;
                }
                // If the meta-data bundle is missing, this line throws and control goes to the
                // catch branch with its fixed channel; if the bundle exists but has no channel
                // entry, channel is null and no request is sent.
                String channel = info.metaData.getString("UMENG_CHANNEL");
                if(channel!=null){
                    strMap="";
                    // Request map: fixed app code, device id, trimmed phone number, channel,
                    // isEncrypt flag "1", and both passwords passed through MyApplication.getToken
                    // instead of the raw text.
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("appCode","pdf_edit");
                    map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(RegisterActivity.this));
                    map.put("phonenumber",tvPhone.getText().toString().trim());
                    map.put("channelAbbreviation",channel);
                    map.put("isEncrypt","1");
                    map.put("password", MyApplication.getToken(tvPassword.getText().toString().trim()));
                    map.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                    mPresenter.getRegisterInfo(map);
                }
            } catch (Exception e) {
                // 读取渠道失败时使用默认渠道
                strMap="";
                // Same map as above except the channel is a fixed string; any exception thrown
                // inside the try block leads here.
                HashMap<String,Object> map = new HashMap<>();
                map.put("appCode","pdf_edit");
                map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(RegisterActivity.this));
                map.put("phonenumber",tvPhone.getText().toString().trim());
                map.put("channelAbbreviation","huawei");
                map.put("isEncrypt","1");
                map.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
                map.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                mPresenter.getRegisterInfo(map);
            }

        }else{
            // On a mismatch the toast says the two passwords differ, and the fields keep their
            // text.
            ToastUitl.showShort("两次的密码不同");
        }

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors appear as a short toast; showLoading and stopLoading are empty, so no
        // progress indicator is shown.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseBean) {
        // Success is the string code "200"; for any other code the server's message is still
        // shown, but the screen stays open for another attempt.
        if(baseBean.getCode().equals("200")){
            ToastUitl.showShort(baseBean.getMsg());
            finish();
        }else{
            ToastUitl.showShort(baseBean.getMsg());
        }
    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataListBean baseBean) {
        baseBean.getData();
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
