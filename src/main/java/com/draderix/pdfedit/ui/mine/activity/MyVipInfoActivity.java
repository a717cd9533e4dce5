/*
 * Sets up a four-column grid for the privilege list. Then, on every onStart, it asks the presenter
 * for two things: the user information, sent with the current token, and this app's privilege
 * list. The answers arrive separately. returnUserInformationInfo fills the phone and expiry texts,
 * and returnVipJurisdictionInfo refills datasIntroduction, the list the adapter was built on. The
 * recharge button is shown or hidden once in initView, from MyApplication.getOpenVip().
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.bean.OfficeDataBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的会员: the account (phone), the VIP expiry and the VIP privileges, with a way on to
 * RechargeVipActivity while charging is switched on. Only the user information and privilege
 * results and error tips are handled; the other callbacks are empty.
 */
public class MyVipInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_my_vip_phone)
    TextView tvPhone;
    @BindView(R.id.tv_activity_my_vip_date)
    TextView tvDeadline;
    @BindView(R.id.rv_activity_my_vip_info)
    RecyclerView rvInfo;
    @BindView(R.id.btn_activity_my_vip_recharge)
    Button btnRecharge;

    /**
     * Built once in initView. Each privilege answer only notifies it; the adapter is never
     * replaced.
     */
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * The adapter holds this list object. Updates therefore change it in place with clear and
     * addAll; a new list is never assigned.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }

    @Override
    public void initPresenter() {
        // Requests from onStart go through mPresenter, and their answers come back to this view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        rvInfo.setNestedScrollingEnabled(false);
        // Four privileges per row: for example, ten items fill rows of 4, 4 and 2.
        rvInfo.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvInfo.setAdapter(mAdapterIntroduction);

        // With charging switched off there is nothing to buy.
        btnRecharge.setVisibility(MyApplication.getOpenVip() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also after coming back from RechargeVipActivity, so a new expiry shows at once.
        HashMap<String, Object> map = new HashMap<>();
        // When logged out the token is an empty string, and the request is still sent with that
        // value.
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);

        // Sent right after the first request. Each answer updates only its own views, so the order
        // in which the two arrive does not change what is shown.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("appCode", "pdf_edit");
        mPresenter.getVipJurisdictionInfo(map1);
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_my_vip_recharge)
    public void clickRecharge() {
        startActivity(RechargeVipActivity.class);
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseBean) {
        // A success code with null data also takes the else branch and shows the server's msg.
        if (baseBean.getCode().equals("200") && baseBean.getData() != null) {
            // A null field leaves its text as it was, either the layout's text or the value from
            // an earlier onStart.
            if (baseBean.getData().getPhonenumber() != null) {
                tvPhone.setText(baseBean.getData().getPhonenumber());
            }
            if (baseBean.getData().getVipExpirationTime() != null) {
                tvDeadline.setText(baseBean.getData().getVipExpirationTime());
            }
        } else {
            ToastUitl.showShort(baseBean.getMsg());
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseBean) {
        // Clearing first makes each onStart replace the list instead of appending to it. Every
        // answer is applied whatever its code, and null data leaves the grid empty.
        datasIntroduction.clear();
        if (baseBean.getData() != null) {
            datasIntroduction.addAll(baseBean.getData());
        }
        mAdapterIntroduction.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors are shown as a short toast.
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
    public void returnLoginOffMemberInfo(BaseDataListBean baseBean) {

    }
}
