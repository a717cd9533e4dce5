/*
 * Asks for its text as soon as the view is set up. initView builds a map holding appCode and
 * passes it to requestText, and the presenter delivers the answer to returnQuestionInfo, which
 * puts the content in tvContent or shows the server's message. requestText is the point a subclass
 * overrides to send the same map to another presenter call; ContactActivity does so and routes its
 * answer back into returnQuestionInfo.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

/**
 * 常见问题 (FAQ) screen: shows the text the server returns for this app. Only returnQuestionInfo and error tips
 * are handled; the other callbacks are empty.
 */
public class QuestionActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_question_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initPresenter() {
        // Pairs the presenter with this view and model. The request sent from initView goes
        // through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pdf_edit");
        // Going through requestText lets a subclass change which request is sent while keeping
        // this setup.
        requestText(map);
    }

    /**
     * Asks the server for this screen's text; the answer comes back to returnQuestionInfo.
     */
    protected void requestText(Map<String, Object> map) {
        mPresenter.getQuestionInfo(map);
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseBean) {
        // The text is filled only when the code is "200" and data is non-null. Otherwise the
        // server's msg is toasted and the text is left unchanged.
        if (baseBean.getCode().equals("200") && baseBean.getData() != null) {
            tvContent.setText(baseBean.getData().getContent());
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
        // Presenter errors appear as a short toast. The content text keeps whatever it showed
        // before.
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
    public void returnVipJurisdictionInfo(BaseWordListBean baseBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseBean) {

    }
}
