// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Base of the app's fragments: inflates the layout, binds the views, creates presenter and model.
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    public P mPresenter;
    public M mModel;
    public Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, BaseFragment.class, 0);
        }
        if (mModel == null) {
            mModel = TUtil.getT(this, BaseFragment.class, 1);
        }
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    /**
     * The layout of this fragment.
     */
    protected abstract int getLayoutResource();

    /**
     * Connects the presenter with this view and the model (mPresenter.setVM(this, mModel)).
     */
    public abstract void initPresenter();

    protected abstract void initView();

    /**
     * Opens the given screen.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
