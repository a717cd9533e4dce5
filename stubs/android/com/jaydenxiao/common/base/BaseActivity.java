// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Base of the app's screens: sets the layout, binds the views, creates presenter and model.
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity {
    public P mPresenter;
    public M mModel;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = TUtil.getT(this, BaseActivity.class, 0);
        mModel = TUtil.getT(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        this.initPresenter();
        this.initView();
    }

    /**
     * The layout of this screen.
     */
    public abstract int getLayoutId();

    /**
     * Connects the presenter with this view and the model (mPresenter.setVM(this, mModel)).
     */
    public abstract void initPresenter();

    public abstract void initView();

    /**
     * Lets the window draw the status bar background, so its colour can be set.
     */
    public void SetStatusBarColor() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Opens the given screen.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
