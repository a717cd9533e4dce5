/*
 * Fetches the "more" office list for OfficeMoreContract. It calls getOfficeMoreList on the
 * getDefault(1) service with Api.getCacheControl() and the caller's map. The bean is passed
 * through unchanged, and the RxSchedulers io_main transformer is applied last.
 */
package com.draderix.pdfedit.ui.main.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.OfficeMoreContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeMoreModel implements OfficeMoreContract.Model {


    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> param) {
        return Api.getDefault(1)
                .getOfficeMoreList(Api.getCacheControl(), param)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
