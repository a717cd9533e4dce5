/*
 * Fetches the office home list for OfficeContract. The service from Api.getDefault(1) is called
 * with the cache-control value and the caller's parameters. The response bean is passed on
 * unchanged, and the RxSchedulers io_main transformer is applied before the Observable reaches the
 * presenter.
 */
package com.draderix.pdfedit.ui.main.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel implements OfficeContract.Model {

    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> param) {
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), param)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean officeListBean) {
                        return officeListBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
