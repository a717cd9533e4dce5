/*
 * Turns each UserContract request into a subscription that drives the View. Each public method
 * subscribes to the Model Observable of the same name with an RxSubscriber, registers the
 * subscription with mRxManage, and hands the reply to the matching return… callback. mView,
 * mModel, mContext and mRxManage come from BasePresenter and must be set before any method runs,
 * because each method dereferences them at once. Calls are independent: nothing is queued or
 * cancelled, so two calls in a row make two requests and deliver two callbacks.
 */
package com.draderix.pdfedit.ui.mine.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class UserPresenter extends UserContract.Presenter {
    // Every request follows the splash pattern: show loading, deliver the data to the view, then
    // stop loading; errors are only shown as tips.

    @Override
    public void getLoginInfo(Map<String, Object> param) {
        // The subscription is added to mRxManage as soon as it is created, before any reply
        // arrives.
        mRxManage.add(mModel.getLoginInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        // onStart runs inside subscribe on the calling thread before the request
                        // starts, so showLoading touches the View on whatever thread called
                        // getLoginInfo; call it from the UI thread.
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        // The View gets the reply while the loading indicator is still up; if
                        // returnLoginInfo throws, stopLoading is skipped.
                        mView.returnLoginInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // message is the text RxSubscriber passes on failure; it goes to the View
                        // unchanged.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This only delegates, so error handling here is exactly RxSubscriber's.
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getLoginOffMemberInfo(Map<String, Object> param) {
        // Member logoff follows the login flow step for step; the param map is passed to the Model
        // untouched.
        mRxManage.add(mModel.getLoginOffMemberInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text comes from R.string.loading through mContext, so
                        // mContext must be set before subscribing.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        // returnLoginOffMemberInfo gets the reply before the loading indicator is
                        // stopped.
                        mView.returnLoginOffMemberInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the View only gets a tip; returnLoginOffMemberInfo is not
                        // called.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getRegisterInfo(Map<String, Object> param) {
        // For registration, the reply reaches returnRegisterInfo and then loading stops.
        mRxManage.add(mModel.getRegisterInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnRegisterInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getQuestionInfo(Map<String, Object> param) {
        // The question list request uses the same start, reply and error steps as getLoginInfo.
        mRxManage.add(mModel.getQuestionInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        // The bean is passed through without copying or checks.
                        mView.returnQuestionInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getContactInfo(Map<String, Object> param) {
        // For contact info, a failure shows only the error tip, with no call to returnContactInfo.
        mRxManage.add(mModel.getContactInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnContactInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> param) {
        // For user information, the View receives the bean as the Model emitted it, with no checks
        // on its content.
        mRxManage.add(mModel.getUserInformationInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnUserInformationInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Every request uses the same showErrorTip path, so the View cannot tell
                        // from the tip alone which request failed.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getPayMealsInfo(Map<String, Object> param) {
        // The subscriber's type parameter is BaseWordListBean here, matching the Model's plans
        // Observable; with any other type the subscribe call would not compile.
        mRxManage.add(mModel.getPayMealsInfo(param)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        // returnPayMealsInfo runs before stopLoading, as in the other requests.
                        mView.returnPayMealsInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getVipJurisdictionInfo(Map<String, Object> param) {
        // VIP privileges are also typed BaseWordListBean.
        mRxManage.add(mModel.getVipJurisdictionInfo(param)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean bean) {
                        mView.returnVipJurisdictionInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getPayForAliInfo(Map<String, Object> param) {
        // The payment-order requests keep the same loading steps, and the order reply goes to the
        // View as is.
        mRxManage.add(mModel.getPayForAliInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnPayForAliInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other requests, onError only delegates to RxSubscriber.
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getPayForWxInfo(Map<String, Object> param) {
        // getPayForWxInfo mirrors getPayForAliInfo except for the Model call and the View
        // callback.
        mRxManage.add(mModel.getPayForWxInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnPayForWxInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> param) {
        // Each pay-status call shows the loading indicator again, so repeated checks show it once
        // per request.
        mRxManage.add(mModel.getPayStatusInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        // returnPayStatusInfo receives every status reply; the presenter does not
                        // interpret it.
                        mView.returnPayStatusInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
