/*
 * Defines the MVP roles for the account, VIP and pay screens. The Presenter has one abstract
 * method per Model request, named like it and taking a parameter map, and the View receives each
 * reply through a return… callback. Two replies, plans and VIP privileges, travel as
 * BaseWordListBean; the rest travel as BaseDataListBean.
 */
package com.draderix.pdfedit.ui.mine.contract;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Account, VIP and pay screens.
 */
public interface UserContract {

    /**
     * Each request returns an Observable of the reply bean; its result only arrives once something
     * subscribes.
     */
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getLoginInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getContactInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> param);

        /**
         * Plans and VIP privileges use BaseWordListBean, so a change of type must be made in
         * Model, Presenter and View together.
         */
        Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> param);

        Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> param);
    }

    /**
     * Each callback receives one reply bean as the presenter got it from the Model.
     */
    interface View extends BaseView {
        void returnLoginInfo(BaseDataListBean data);

        void returnLoginOffMemberInfo(BaseDataListBean data);

        void returnRegisterInfo(BaseDataListBean data);

        void returnRegisterVerifyInfo(BaseDataListBean data);

        void returnChangePasswordInfo(BaseDataListBean data);

        void returnQuestionInfo(BaseDataListBean data);

        void returnContactInfo(BaseDataListBean data);

        void returnUserInformationInfo(BaseDataListBean data);

        void returnPayMealsInfo(BaseWordListBean data);

        void returnVipJurisdictionInfo(BaseWordListBean data);

        void returnPayForAliInfo(BaseDataListBean data);

        void returnPayForWxInfo(BaseDataListBean data);

        void returnPayStatusInfo(BaseDataListBean data);
    }

    /**
     * Each method takes the parameter map for the Model call of the same name; all return void, so
     * the result reaches the View, not the caller.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getLoginInfo(Map<String, Object> param);

        public abstract void getLoginOffMemberInfo(Map<String, Object> param);

        public abstract void getRegisterInfo(Map<String, Object> param);

        public abstract void getQuestionInfo(Map<String, Object> param);

        public abstract void getContactInfo(Map<String, Object> param);

        public abstract void getUserInformationInfo(Map<String, Object> param);

        public abstract void getPayMealsInfo(Map<String, Object> param);

        public abstract void getVipJurisdictionInfo(Map<String, Object> param);

        /**
         * The two payment-order requests differ only in the endpoint and the View callback.
         */
        public abstract void getPayForAliInfo(Map<String, Object> param);

        public abstract void getPayForWxInfo(Map<String, Object> param);

        public abstract void getPayStatusInfo(Map<String, Object> param);
    }
}
