/*
 * Wraps the XzyAd SDK so the app can start it once and then request ad events by slot name. init
 * reads a channel code from manifest meta-data, configures and starts the SDK, and records the
 * outcome in isSdkReady. showAdWithCallback calls XzyAd.adEvent only when that flag and the SDK's
 * own readiness are both true. Every show helper goes through showAdWithCallback, and many of them
 * use a shared callback that ignores results. VIP users skip every slot except those in notAdKey,
 * and pay forwards a stored amount string to the SDK.
 */
package com.draderix.pdfedit.utils.ad

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.draderix.pdfedit.R
import com.draderix.pdfedit.global.MyApplication
import com.lorreria.adsdk.XzyAd
import com.lorreria.adsdk.XzyAdManager
import com.lorreria.adsdk.config.AdEventOptions
import com.lorreria.adsdk.config.XzyAdConfig

object XzyAdUtils {
    private const val TAG = "XzyAdUtils"
    private const val TIMEOUT_MS = 5000L // 5秒超时
    private val handler = Handler(Looper.getMainLooper())

    /** SDK 是否初始化成功 */
    internal var isSdkReady = false

    // 回调接口
    interface AdCallback {
        fun onSuccess()
        fun onFail(code: Int, msg: String?)
        /**
         * showAdWithCallback calls this when a VIP user's ad is skipped.
         */
        fun onTimeout()
    }

    interface InitCallback {
        fun onSuccess()
        fun onFail(code: Int, msg: String?)
    }


    /**
     * Slots listed here still reach the SDK for VIP users.
     */
    val notAdKey = listOf("click")
    // 初始化 SDK
    fun init(callback: InitCallback? = null) {
        val context = MyApplication.context
        val xzyChannel = getXzyChannel(context)
        // The application context is used, so no Activity is held here, and the code from
        // getXzyChannel is passed as the SDK channel.
        XzyAd.init(
            context,
            xzyChannel,
            XzyAdConfig.XzyAdConfigBuilder()
                .withLogEnabled(true)
                .withTagEnabled(false)
                .withConfigName("ad_config.json")
                .withSplashBgResId(R.drawable.cover)
                .build()
        )

        XzyAd.start(object : XzyAdManager.InitCallback {
            override fun success() {
                isSdkReady = true
                Log.d(TAG, "广告 SDK 初始化成功，渠道=$xzyChannel")
                callback?.onSuccess()
            }

            override fun fail(errorCode: Int, message: String?) {
                isSdkReady = false
                Log.e(TAG, "广告 SDK 初始化失败: code=$errorCode, msg=$message")
                callback?.onFail(errorCode, message)
            }
        })
    }

    /** 检查是否已准备好 */
    fun isReady(): Boolean = isSdkReady && XzyAd.isReady()


    /**
     * Default callback for helpers that take none: every outcome is dropped.
     */
    private val showAdCallback = object : AdCallback {
        override fun onSuccess() {

        }
        override fun onFail(code: Int, msg: String?) {

        }

        override fun onTimeout() {

        }
    }

    fun showAdWithCallback(activity: Activity, slot: String, tag: String, callback: AdCallback) {

        // Example: a VIP user with slot "home" gets onTimeout and no SDK call, while slot "click"
        // only logs a warning and continues down the normal path.
        if (MyApplication.getVip()){
            if(!notAdKey.contains(slot)){
               Log.w(TAG, "用户开通Vip 跳过广告: slot=$slot")
                callback.onTimeout()
               return


           }
            Log.w(TAG, "没有广告  需要上报的key  不许跳过: slot=$slot")
        }

        // Code 6 marks the not-ready case, which keeps it apart from -2 for a failed result below.
        if (!isReady()) {
            Log.w(TAG, "SDK 未初始化，跳过广告展示: slot=$slot")
            callback.onFail(6, "SDK 未初始化")
            return
        }

        val eventOptions = AdEventOptions()
        // The SDK reports one boolean: true maps to onSuccess and false to onFail(-2, ...), so
        // callers see both outcomes through the same callback.
        eventOptions.adEventCallBack =
            AdEventOptions.AdEventCallBack { result ->
                if (result) {
                    Log.d(TAG, "广告激励结果  成功: slot=$slot, tag=$tag")
                    callback.onSuccess()
                } else {
                    Log.e(TAG, "广告激励结果  失败: slot=$slot, tag=$tag")
                    callback.onFail(-2, "展示失败")
                }
            }

        Log.d(TAG, "开始展示广告: slot=$slot, tag=$tag")
        XzyAd.adEvent(activity, slot, tag, eventOptions)
    }

    fun showFirst(activity: Activity, tag: String) {
        showAdWithCallback(activity, "first", tag, showAdCallback)
    }

    /**
     * Uses the slot name "first" as the tag.
     */
    fun showFirst(activity: Activity) {
        showFirst(activity, "first")
    }

    fun showHome(activity: Activity) {
        showAdWithCallback(activity, "home", "home", showAdCallback)
    }

    /** 开屏广告 */
    fun showColdStartAd(activity: Activity, callback: AdCallback) {
        // Takes the caller's callback, unlike the helpers above, so the caller can react to the
        // outcome.
        showAdWithCallback(activity, "clod_start", "clod_start", callback)
    }

    fun showHotStartAd(activity: Activity, callback: AdCallback) {
        showAdWithCallback(activity, "hot_start", "hot_start", callback)
    }

    /** other */
    fun showOtherAd(activity: Activity, tag: String,
                    callback: AdCallback
    ) {
        showAdWithCallback(activity, "other", tag, callback)
    }

    fun showOtherAd(activity: Activity, tag: String ) {
        showOtherAd(activity, tag, showAdCallback)
    }

    /**
     * Lets the caller pick any slot key, but results go to the shared callback and are dropped.
     */
    fun showOther(activity: Activity, key:String,tag: String) {
        showAdWithCallback(activity, key, tag, showAdCallback)
    }

    fun showMe(activity: Activity, ) {
        showAdWithCallback(activity, "me", "me", showAdCallback)
    }

    fun showTimer(activity: Activity) {
        showAdWithCallback(activity, "timer", "timer", showAdCallback)
    }


    /**
     * Must be set before pay() is called, because an empty value makes pay return without calling
     * the SDK.
     */
    var pay_sum = ""
    fun pay() {
        if (pay_sum.isEmpty()) return
        Log.i(TAG, "pay: $pay_sum");
        XzyAd.payment(pay_sum)
    }

    // 私有方法：获取 Xzy SDK 渠道编号
    private fun getXzyChannel(context: Context): String {
        val defaultMarketString = "null"
        val defaultChannel = "5" // 默认渠道 5

        // Starts as the text "null", so an exception or missing entry falls through to
        // defaultChannel.
        var channel = defaultMarketString

        try {
            // 读取 AndroidManifest中的 UMENG_CHANNEL
            val applicationInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key makes getString return null, which also becomes "null".
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL") ?: defaultMarketString
        } catch (e: Exception) {
            // 忽略，使用默认渠道
        }

        Log.d(TAG, "获取渠道 = $channel")

        // Matching is case-insensitive: "XiaoMi" gives "3", "huawei" gives defaultChannel "5", and
        // any other or missing value also gives "5".
        return when (channel.lowercase()) {
            "huawei", "xiaomi", "oppo", "vivo", "rongyao" -> {
                // 你的映射逻辑
                when (channel.lowercase()) {
                    "huawei" -> defaultChannel
                    "xiaomi" -> "3"
                    "oppo" -> "1"
                    "vivo" -> "2"
                    "rongyao" -> "4"
                    else -> defaultChannel
                }
            }
            else -> defaultChannel
        }
    }

    fun showOther(activity: Activity) {
    }
}
