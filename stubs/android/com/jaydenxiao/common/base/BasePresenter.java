// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Holds the view, the model and the subscriptions of one screen.
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    /**
     * Attaches the view and the model, then calls onStart.
     */
    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    /**
     * Cancels every subscription still running for this presenter.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
