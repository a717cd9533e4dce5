/*
 * Ties together a model that returns the office list as an rx Observable, a presenter method
 * taking the same parameter map, and a view method that receives the resulting BaseWordListBean.
 */
package com.draderix.pdfedit.ui.main.contract;

import com.draderix.pdfedit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Office home list.
 */
public interface OfficeContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> param);
    }

    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> param);
    }
}
