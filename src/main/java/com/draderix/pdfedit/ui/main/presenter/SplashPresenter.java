/*
 * Drives the splash screen's four requests through SplashModel and reports each to the view. Each
 * subscription shows a loading message when it starts and hands a result to its own return method.
 * Loading is stopped after either a result or an error tip. Each subscription is added to
 * mRxManage, so the requests can run side by side and finish in any order.
 */
package com.draderix.pdfedit.ui.main.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.main.contract.SplashContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class SplashPresenter extends SplashContract.Presenter {

    /**
     * Adds nothing beyond the base onStart. The Subscriber.onStart overrides inside each request
     * are a separate method, called when that request is subscribed.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> param) {
        // All four splash requests share one pattern: show loading, deliver data or show the
        // error as a tip, then stop loading. Run together, the first answer hides loading while
        // others may still be pending.
        mRxManage.add(mModel.getSettingCommonInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    // This subscriber onStart is called on subscribe, before the response, so the
                    // loading text is visible for the whole request.
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean startDataListBean) {
                        // Common settings go to returnCommonData, which runs before loading is
                        // stopped.
                        mView.returnCommonData(startDataListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        // Calling stopLoading after the tip means a failed settings request does
                        // not leave the loading message on screen.
                        mView.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void getSplashAdvertInfo(Map<String, Object> param) {
        // The advert request follows the same steps, and its result goes to
        // returnSplashAdvertData.
        mRxManage.add(mModel.getSplashAdvertInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean startDataListBean) {
                        mView.returnSplashAdvertData(startDataListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopLoading();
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
        // Pay status is fetched on the same pattern. The model sends this one through
        // getDefault(3), but the presenter treats it like the other three.
        mRxManage.add(mModel.getPayStatusInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean dataListBean) {
                        // returnPayStatusInfo runs before stopLoading, so its handling still sees
                        // loading displayed.
                        mView.returnPayStatusInfo(dataListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopLoading();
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
        // User info follows the same loading rule.
        mRxManage.add(mModel.getUserInformationInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean dataListBean) {
                        // The user information bean is delivered to returnUserInformationInfo, and
                        // only then is loading stopped.
                        mView.returnUserInformationInfo(dataListBean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
