package com.draderix.pdfedit.ui.mine.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.mine.contract.FileContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

public class FileModel implements FileContract.Model {
    @Override
    public Observable<BaseDataListBean> upFile(MultipartBody.Part file) {
        // Host index 1, like the account requests.
        return Api.getDefault(1)
                .upFile(Api.getCacheControl(), file)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> upFileMap(Map<String, RequestBody> param, MultipartBody.Part file) {
        return Api.getDefault(1)
                .upFileMap(Api.getCacheControl(), param, file)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
