// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Loads ads for one screen. There are no ads here: every load fails.
 */
public class TTAdNative {
    /** Error code passed when no ad is available. */
    public static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError);
    }

    /**
     * Answers onSplashLoadFail at once.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (listener != null) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
        }
    }
}
