// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK: it shows no ads.
package com.lorreria.adsdk;

public class XzyAdManager {
    /**
     * Answer of XzyAd.start.
     */
    public interface InitCallback {
        void success();

        void fail(int errorCode, String message);
    }
}
