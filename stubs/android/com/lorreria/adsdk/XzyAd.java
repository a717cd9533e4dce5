// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK: it shows no ads, sends
// nothing and charges nothing.
package com.lorreria.adsdk;

import android.app.Activity;
import android.content.Context;

import com.lorreria.adsdk.config.AdEventOptions;
import com.lorreria.adsdk.config.XzyAdConfig;

public class XzyAd {
    private static Context sContext;
    private static String sChannel;
    private static XzyAdConfig sConfig;
    private static boolean sReady;

    /**
     * Keeps the context, channel and configuration for start.
     */
    public static void init(Context context, String channel, XzyAdConfig config) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sChannel = channel;
        sConfig = config;
    }

    /**
     * Starts the SDK: succeeds once init has been called, else fails.
     */
    public static void start(XzyAdManager.InitCallback callback) {
        if (sContext == null) {
            sReady = false;
            if (callback != null) {
                callback.fail(-1, "XzyAd.init not called");
            }
            return;
        }
        sReady = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isReady() {
        return sReady;
    }

    /**
     * An ad slot event: no ad is shown; the event's callback answers at once with success so the
     * app goes on.
     */
    public static void adEvent(Activity activity, String slot, String tag, AdEventOptions options) {
        if (options != null && options.getAdEventCallBack() != null) {
            options.getAdEventCallBack().onResult(true);
        }
    }

    /**
     * Reports a payment amount; does nothing here.
     */
    public static void payment(String sum) {
    }
}
