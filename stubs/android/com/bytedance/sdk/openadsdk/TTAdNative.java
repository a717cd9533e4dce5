// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Loads ads for one screen. There are no ads here: every load fails.
 */
public class TTAdNative {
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
        listener.onSplashLoadFail(new CSJAdError());
    }
}
