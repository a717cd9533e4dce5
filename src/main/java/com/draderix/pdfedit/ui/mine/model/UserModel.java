/*
 * Builds the Observables behind UserContract's requests. Each method takes a service from
 * Api.getDefault by host index and calls the endpoint of the same name with Api.getCacheControl()
 * and the caller's map. It then maps the reply to itself and ends with RxSchedulers.io_main(), so
 * the presenter can subscribe to the result directly. The methods share no state and may be called
 * in any order; each call returns a new Observable.
 */
package com.draderix.pdfedit.ui.mine.model;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserModel implements UserContract.Model {
    // Account, user info, question and contact requests use host index 1, like SplashModel's user
    // info; pay status, plans, VIP privileges and orders use host index 3, like its pay status.

    @Override
    public Observable<BaseDataListBean> getLoginInfo(Map<String, Object> param) {
        // Login goes to host index 1; the param map is handed to the endpoint as is, with no keys
        // added.
        return Api.getDefault(1)
                .getLoginInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        // The map step returns the bean unchanged, so the reply, including any
                        // null fields, reaches the presenter exactly as the endpoint emitted it.
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> param) {
        // Member logoff also uses host index 1; the result type stays BaseDataListBean.
        return Api.getDefault(1)
                .getLoginOffMemberInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> param) {
        // Registration uses host index 1 and the same identity map as login.
        return Api.getDefault(1)
                .getRegisterInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> param) {
        // Questions are fetched from host index 1.
        return Api.getDefault(1)
                .getQuestionInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getContactInfo(Map<String, Object> param) {
        // Contact info comes from host index 1 with the same cache-control value as every other
        // request here.
        return Api.getDefault(1)
                .getContactInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> param) {
        // User information uses host index 1, the last of the six requests on that host.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> param) {
        // Plans switch to host index 3 and to BaseWordListBean, so both map and compose carry that
        // type parameter.
        return Api.getDefault(3)
                .getPayMealsInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> param) {
        // VIP privileges use host index 3 and BaseWordListBean, like the plan list.
        return Api.getDefault(3)
                .getVipJurisdictionInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> param) {
        // Both payment-order requests go to host index 3 and return BaseDataListBean.
        return Api.getDefault(3)
                .getPayForAliInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> param) {
        // getPayForWxInfo differs from getPayForAliInfo only in the endpoint called.
        return Api.getDefault(3)
                .getPayForWxInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> param) {
        // Pay status uses host index 3; each call builds a new Observable, so checking the status
        // again means calling this again.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), param)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean bean) {
                        // Like the other call methods, this returns its input, so the compose type
                        // matches the endpoint's.
                        return bean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
