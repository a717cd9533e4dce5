package com.draderix.pdfedit.ui.mine.contract;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

/**
 * The conversion screens. They upload their files themselves, so Model and Presenter have no
 * requests; the View keeps the two replies the screens implement.
 */
public interface FileContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnUpFile(BaseDataListBean data);

        void returnUpFileMap(BaseDataListBean data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
    }
}
