package com.draderix.pdfedit.ui.mine.contract;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * File upload screens: a file alone, or a file with form fields.
 */
public interface FileContract {

    interface Model extends BaseModel {
        Observable<BaseDataListBean> upFile(MultipartBody.Part file);

        Observable<BaseDataListBean> upFileMap(Map<String, RequestBody> param, MultipartBody.Part file);
    }

    interface View extends BaseView {
        void returnUpFile(BaseDataListBean data);

        void returnUpFileMap(BaseDataListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void upFile(MultipartBody.Part file);

        public abstract void upFileMap(Map<String, RequestBody> param, MultipartBody.Part file);
    }
}
