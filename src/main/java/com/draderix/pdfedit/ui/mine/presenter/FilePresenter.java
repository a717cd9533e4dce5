package com.draderix.pdfedit.ui.mine.presenter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.mine.contract.FileContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FilePresenter extends FileContract.Presenter {
    @Override
    public void upFile(MultipartBody.Part file) {
        mRxManage.add(mModel.upFile(file)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnUpFile(bean);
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
    public void upFileMap(Map<String, RequestBody> param, MultipartBody.Part file) {
        mRxManage.add(mModel.upFileMap(param, file)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean bean) {
                        mView.returnUpFileMap(bean);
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
