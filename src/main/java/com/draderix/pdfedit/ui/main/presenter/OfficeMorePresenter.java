/*
 * Loads the "more" office list through OfficeMoreModel and reports it. Loading is shown when the
 * subscription starts, and the bean goes to returnOfficeMoreList before loading stops. A failure's
 * message is shown as an error tip. The subscription is kept in mRxManage.
 */
package com.draderix.pdfedit.ui.main.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.OfficeMoreContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class OfficeMorePresenter extends OfficeMoreContract.Presenter {
    @Override
    public void getOfficeMoreList(Map<String, Object> param) {
        mRxManage.add(mModel.getOfficeMoreList(param)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Subscriber.onStart fires when subscribe is called, before the response,
                        // so the loading text appears first.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean homeBean) {
                        mView.returnOfficeMoreList(homeBean);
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
