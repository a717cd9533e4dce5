/*
 * Defines four parallel requests for the start screens. Each has a model method returning an rx
 * Observable of BaseDataListBean, a presenter method taking the same parameter map, and a view
 * callback receiving that bean. The contract sets no order among the four.
 */
package com.draderix.pdfedit.ui.main.contract;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Start screens: common settings, splash advert, pay switches and the user's VIP state.
 */
public interface SplashContract {

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> param);
    }

    /**
     * Each callback pairs by name with a model method: common settings, splash advert, pay status
     * and user information.
     */
    interface View extends BaseView {
        void returnCommonData(BaseDataListBean data);

        void returnSplashAdvertData(BaseDataListBean data);

        void returnPayStatusInfo(BaseDataListBean data);

        void returnUserInformationInfo(BaseDataListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getSettingCommonInfo(Map<String, Object> param);

        public abstract void getSplashAdvertInfo(Map<String, Object> param);

        public abstract void getPayStatusInfo(Map<String, Object> param);

        public abstract void getUserInformationInfo(Map<String, Object> param);
    }
}
