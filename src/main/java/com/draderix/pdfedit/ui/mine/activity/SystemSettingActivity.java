/*
 * On entry, shows the cache size and the app version and uses the in-memory token to decide
 * whether to offer account cancellation. Clearing the cache measures the size again at once.
 * Cancellation first asks for confirmation in a dialog, then sends the token through the
 * presenter. On success, returnLoginOffMemberInfo empties the token in memory and the token and
 * username preferences, sets MyApplication.isVip to 0, and closes the screen.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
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
import com.draderix.pdfedit.utils.AppUtils;
import com.draderix.pdfedit.utils.DataCleanManager;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;

/**
 * 系统设置: the cache size and clearing it, the app version, and account cancellation (offered
 * only while logged in). Only the cancellation result and error tips are handled; the other
 * callbacks are empty.
 */
public class SystemSettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_system_setting_cache)
    TextView tvCache;
    @BindView(R.id.tv_activity_system_setting_version)
    TextView tvVersion;
    @BindView(R.id.tv_activity_system_setting_logoff)
    TextView tvLogoff;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initPresenter() {
        // The cancellation request goes through mPresenter, and its answer returns to this view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        showCacheSize();
        // The version name is prefixed with V, so a version name of 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
        // An empty token means logged out: there is no account to cancel.
        tvLogoff.setVisibility(MyApplication.access_token.equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Used both on entry and after clearing. Any exception while measuring shows 0K instead of
     * stopping the screen.
     */
    private void showCacheSize() {
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            tvCache.setText("0K");
        }
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_activity_system_setting_cache)
    public void clickClearCache() {
        DataCleanManager.clearAllCache(this);
        // Measured again after clearing, so the row shows what remains rather than the old size.
        showCacheSize();
        ToastUitl.showShort("清除成功");
    }

    @OnClick(R.id.tv_activity_system_setting_logoff)
    public void clickLogoff() {
        // Nothing is sent until the positive button is tapped. The negative button has a null
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号信息将被删除且无法恢复，确定注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The token is read at the moment of the tap.
                        map.put("app_sso_token", MyApplication.access_token);
                        mPresenter.getLoginOffMemberInfo(map);
                    }
                })
                .show();
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseBean) {
        // Only "200" logs the user out locally. Any other code shows the server's msg and keeps
        // the token, so the user stays logged in.
        if (baseBean.getCode().equals("200")) {
            // The same token and username that LoginActivity stores are emptied here, both in
            // memory and in preferences, and the VIP flag is reset with them.
            MyApplication.access_token = "";
            MyApplication.isVip = 0;
            PreferenceUtils.putString(MyApplication.context, "token", "");
            PreferenceUtils.putString(MyApplication.context, "username", "");
            ToastUitl.showShort("注销成功");
            finish();
        } else {
            ToastUitl.showShort(baseBean.getMsg());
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
        // Presenter errors are toasted. The screen stays open and the login state is left as it
        // was.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseBean) {

    }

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
}
