/*
 * Provides the four requests the splash flow needs as Observables: common settings, the splash
 * advert, pay status and user information. Each calls the matching Api service method with
 * Api.getCacheControl() and the caller's parameter map. Each hands the response bean through
 * unchanged and applies the RxSchedulers io_main transformer, so SplashPresenter only has to
 * subscribe.
 */
package com.draderix.pdfedit.ui.main.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.main.contract.SplashContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> param) {
        // The settings request is served by getCommonUpdateInfo on the service obtained with
        // getDefault(1).
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> param) {
        // The advert request is served by getSplashAdvert, also on getDefault(1).
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> param) {
        // Pay status is the only splash request here that passes 3 to getDefault; the other three
        // pass 1.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> param) {
        // User information comes back as the same BaseDataListBean type as the other splash calls.
        // The presenter tells the results apart only by which view callback it fires.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
