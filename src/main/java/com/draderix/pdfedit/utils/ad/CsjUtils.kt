/*
 * Wraps the ad SDK. init configures and starts the SDK with fixed options, and showSplashAd loads
 * one splash ad into a given container and reports back through a single no-argument callback.
 * init must run before showSplashAd, because showSplashAd fetches the SDK's ad manager. The
 * callback is the caller's only signal: it fires on load failure, on render failure, or when a
 * shown ad closes. It never fires if rendering succeeds while the activity is finishing.
 */
package com.draderix.pdfedit.utils.ad

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

object CsjUtils {
    /**
     * Passed as the load timeout argument of loadSplashAd.
     */
    private const val AD_TIME_OUT = 3000
    private const val APPID = "YOUR_CSJ_APP_ID"
    private const val mCodeId = "YOUR_CSJ_SPLASH_CODE_ID"
    private const val mIsExpress = false

    fun init(context: Context) {
        var config = TTAdConfig.Builder()
            .appId(APPID)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(true)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()
        TTAdSdk.init(context, config)
    }

    fun showSplashAd(activity: Activity, layout: FrameLayout, callBack: () -> Unit) {
        // The requested image size is fixed at 1080 by 1920 whatever the screen size, and the
        // listener below decides when callBack runs.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(
                AdSlot.Builder().setCodeId(mCodeId).setImageAcceptedSize(1080, 1920).build(),
                 object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                        // If the activity is finishing, the ad is dropped and callBack is not
                        // called. A shown ad calls callBack when it closes (skipped or run out).
                        if (layout != null && !activity.isFinishing){
                            // Clears any earlier content so the splash view becomes the
                            // container's only child.
                            layout.removeAllViews()
                            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                                override fun onSplashAdShow(ad: CSJSplashAd) {
                                }
                                override fun onSplashAdClick(ad: CSJSplashAd) {
                                }
                                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                                    callBack()
                                }
                            })
                            ad.showSplashView(layout)
                        }
                    }
                    // Both failure paths call callBack so the caller can move on.
                    override fun onSplashLoadFail(error: CSJAdError) {
                        callBack()
                    }
                    override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                        callBack()
                    }
                    // Loading alone shows nothing; display waits for onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    }
                }, AD_TIME_OUT
            )
    }
}
