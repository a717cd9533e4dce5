/*
 * Declares the three MVP roles for the main screen's two requests. The model returns rx
 * Observables for the application-info upload and the update check. The presenter exposes matching
 * methods that take the same parameter maps, and the view receives each result bean through its
 * return method.
 */
package com.draderix.pdfedit.ui.main.contract;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Main screen: reports the installed application and asks for an app update.
 */
public interface HomeContract {

    interface Model extends BaseModel {
        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> param);

        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> param);
    }

    interface View extends BaseView {
        void returnApplicationInfo(BaseWordListBean data);

        void returnAppUpdateInfo(BaseDataListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void putApplicationInfo(Map<String, Object> param);

        public abstract void getAppUpdateInfo(Map<String, Object> param);
    }
}
