// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Keeps a screen's subscriptions so they can be cancelled together.
package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * Unsubscribes everything added so far; later adds still work.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
