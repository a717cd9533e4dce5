// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK: it shows no ads, sends
// nothing and charges nothing.
package com.lorreria.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorreria.adsdk.config.AdEventOptions;
import com.lorreria.adsdk.config.XzyAdConfig;

public class XzyAd {
    private static boolean sReady;

    /**
     * Takes the context, channel and configuration; nothing is contacted.
     */
    public static void init(Context context, String channel, XzyAdConfig config) {
    }

    /**
     * Starts the SDK: always succeeds.
     */
    public static void start(XzyAdManager.InitCallback callback) {
        sReady = true;
        callback.success();
    }

    public static boolean isReady() {
        return sReady;
    }

    /**
     * An ad slot event: no ad is shown; the event's callback answers with success as a shown ad
     * does when it closes: on the main thread, 5 s after the event.
     */
    public static void adEvent(Activity activity, String slot, String tag, AdEventOptions options) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> options.getAdEventCallBack().onResult(true), 5000);
    }

    /**
     * Reports a payment amount; does nothing here.
     */
    public static void payment(String sum) {
    }
}
