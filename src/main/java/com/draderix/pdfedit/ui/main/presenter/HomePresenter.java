/*
 * Runs the home screen's two requests through HomeModel and reports to the view. Subscribing shows
 * a loading message, and a result goes to the view's matching return method followed by
 * stopLoading. An error message is shown as a tip. Each subscription is added to mRxManage
 * alongside the presenter's other subscriptions.
 */
package com.draderix.pdfedit.ui.main.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.HomeContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void putApplicationInfo(Map<String, Object> param) {
        // The request starts here at subscribe, so mModel, mView, mContext and mRxManage must
        // already be set on the presenter.
        mRxManage.add(mModel.putApplicationInfo(param)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean homeBean) {
                       // The view gets the data before stopLoading, so returnApplicationInfo runs
                       // while loading is still shown.
                       mView.returnApplicationInfo(homeBean);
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
    public void getAppUpdateInfo(Map<String, Object> param) {
        mRxManage.add(mModel.getAppUpdateInfo(param)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean homeBean) {
                        mView.returnAppUpdateInfo(homeBean);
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
