// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK.
package com.lorreria.adsdk.config;

/**
 * Options of one ad event: the callback that receives its result.
 */
public class AdEventOptions {
    public interface AdEventCallBack {
        /**
         * @param result true when the ad event went through
         */
        void onResult(boolean result);
    }

    private AdEventCallBack adEventCallBack;

    public AdEventCallBack getAdEventCallBack() {
        return adEventCallBack;
    }

    public void setAdEventCallBack(AdEventCallBack adEventCallBack) {
        this.adEventCallBack = adEventCallBack;
    }
}
