/*
 * The "more" list follows the same pattern. The model's Observable emits a BaseWordListBean, the
 * presenter takes the request's parameter map, and returnOfficeMoreList hands the bean to the
 * view.
 */
package com.draderix.pdfedit.ui.main.contract;

import com.draderix.pdfedit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * The "more" office list.
 */
public interface OfficeMoreContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> param);
    }

    interface View extends BaseView {
        void returnOfficeMoreList(BaseWordListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeMoreList(Map<String, Object> param);
    }
}
