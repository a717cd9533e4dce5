// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// A subscriber that hands results to _onNext and errors, as a message, to _onError.
package com.jaydenxiao.common.baserx;

import android.content.Context;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    /** Shown for a request that did not reach the server or got no usable answer. */
    static final String SERVER_ERROR = "服务器通讯失败";

    protected Context mContext;

    /**
     * showDialog: whether to show a progress dialog; the callers ask for none, and none is shown.
     */
    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    /**
     * An ApiException gives its own message; a failed connection or HTTP error gives
     * "服务器通讯失败"; anything else gives its own message.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String message;
        if (e instanceof ApiException) {
            message = e.getMessage();
        } else if (e instanceof IOException || e instanceof HttpException) {
            message = SERVER_ERROR;
        } else {
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        _onError(message);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
