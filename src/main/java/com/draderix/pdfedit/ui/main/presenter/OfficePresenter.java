/*
 * Loads the office home list through OfficeModel for the view. Subscribing shows a loading
 * message, and a received bean is handed to returnOfficeList before loading is stopped. An error
 * message reaches the view through showErrorTip. The subscription is registered with mRxManage.
 */
package com.draderix.pdfedit.ui.main.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class OfficePresenter extends OfficeContract.Presenter {
    @Override
    public void getOfficeList(Map<String, Object> param) {
        mRxManage.add(mModel.getOfficeList(param)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseWordListBean homeBean) {
                        // returnOfficeList sees the bean before stopLoading, so anything it does
                        // runs while loading is still displayed.
                        mView.returnOfficeList(homeBean);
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
