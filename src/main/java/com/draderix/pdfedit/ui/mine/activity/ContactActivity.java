package com.draderix.pdfedit.ui.mine.activity;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;

import java.util.Map;

/**
 * 联系我们 (contact) screen: QuestionActivity's screen with the contact text the server returns.
 */
public class ContactActivity extends QuestionActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void requestText(Map<String, Object> map) {
        mPresenter.getContactInfo(map);
    }

    @Override
    public void returnContactInfo(BaseDataListBean baseBean) {
        returnQuestionInfo(baseBean);
    }
}
