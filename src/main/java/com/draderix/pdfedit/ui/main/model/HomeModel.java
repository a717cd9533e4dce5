/*
 * Supplies the home screen's two network calls to HomeContract as Observables. Each builds the
 * request from the Api service with Api.getCacheControl() and the caller's parameter map. The map
 * step returns the response bean unchanged, and the RxSchedulers io_main transformer is applied
 * last so the presenter can subscribe directly.
 */
package com.draderix.pdfedit.ui.main.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.HomeContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model{
    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> param) {

        // Both home requests pass 3 to Api.getDefault. The app-info upload yields a word-list
        // bean, while the update check yields a data-list bean.
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> param) {
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }


}
