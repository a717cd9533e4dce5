/*
 * Gates entry to features with a per-day set of used feature keys, kept in SharedPreferences
 * together with the date of the last reset. canEnterFeature, saveUsedKey and hasUsedKey each first
 * run checkAndResetDaily, which empties the set when the stored yyyy-MM-dd date differs from
 * today. canEnterFeature lets through the first use of a key on a given day, and a repeat use only
 * for logged-in VIP users. It reports the outcome through one of the three callback methods. A key
 * counts as used only after saveUsedKey has stored it.
 */
package com.draderix.pdfedit.utils.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.draderix.pdfedit.global.MyApplication
import com.draderix.pdfedit.ui.mine.activity.LoginActivity
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

/**
 * 功能入口访问管理器
 * 负责本地 key 的保存、查重、清理，按天自动重置。
 */
object FeatureAccessManager {
    private const val TAG = "FeatureAccessManager"
    private const val PREFS_NAME = "feature_prefs"
    private const val USED_KEY_LIST = "used_feature_keys"
    private const val LAST_DATE = "last_date"

    /**
     * 持久化存储对象，延迟初始化
     */
    private val prefs by lazy {
        MyApplication.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 结果回调接口，外部实现下面 3 个方法统一做跳转
     */
    interface CanEnterFeatureCallback {
        /**
         * 可以进入功能
         */
        fun onCanEnter()
        /**
         * 需要跳转登录
         */
        fun onNeedLogin()
        /**
         * 需要跳转会员充值
         */
        fun onNeedRechargeVip()
    }

    /**
     * 判断是否可以进入功能
     */
    fun canEnterFeature(key: String, callback: CanEnterFeatureCallback) {
        // Resetting first means a key saved yesterday counts as unused today, so the first use
        // each day passes.
        checkAndResetDaily()
        // 会员开关未开启，直接放行
        if (!MyApplication.getOpenVip()) {
            // With the VIP switch off, every key passes, used or not.
            callback.onCanEnter()
            return
        }
        // 首次使用，直接放行
        if (!hasUsedKey(key)) {
            callback.onCanEnter()
            return
        }
        // 重复使用，判断用户状态
        val token = MyApplication.access_token
        // 未登录 → 跳转登录
        if (token.isEmpty()) {
            callback.onNeedLogin()
            return
        }
        // 非会员 → 跳转会员页
        if (!MyApplication.getVip()) {
            callback.onNeedRechargeVip()
            return
        }
        // 已登录+已会员 → 正常放行
        callback.onCanEnter()
    }

    /**
     * 保存功能使用标记
     */
    fun saveUsedKey(key: String) {
        checkAndResetDaily()
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back. For example, stored {a} plus key b writes {a, b}, and saving a again leaves the
        // set unchanged.
        val used = prefs.getStringSet(USED_KEY_LIST, mutableSetOf()) ?: mutableSetOf()
        val newUsed = used.toMutableSet().apply { add(key) }
        prefs.edit()
            .putStringSet(USED_KEY_LIST, newUsed)
            .putString(LAST_DATE, getTodayDate())
            .apply()

        Log.d(TAG, "保存功能 key: $key, 当前已使用列表: $newUsed")
    }

    /**
     * 判断当前功能是否已经使用过
     */
    fun hasUsedKey(key: String): Boolean {
        checkAndResetDaily()
        val used = prefs.getStringSet(USED_KEY_LIST, mutableSetOf()) ?: emptySet()
        Log.d(TAG, "已使用功能列表: $used, 本次查询: $key")
        return used.contains(key)
    }

    /**
     * 清空所有已使用记录
     */
    fun clearAllKeys() {
        // Only the key set is removed; LAST_DATE keeps its stored value.
        prefs.edit().remove(USED_KEY_LIST).apply()
        Log.d(TAG, "已清除所有功能 key")
    }

    /**
     * 自动判断是否新的一天，自动清空使用记录
     */
    private fun checkAndResetDaily() {
        val today = getTodayDate()
        val last = prefs.getString(LAST_DATE, null)
        // Any stored date other than today, earlier or later, or no date at all on first run,
        // counts as a new day.
        if (last == null || last != today) {
            clearAllKeys()
            prefs.edit().putString(LAST_DATE, today).apply()
            Log.d(TAG, "检测到新的一天，已自动清空使用记录")
        }
    }

    private fun getTodayDate(): String {
        // Uses the current date in the default time zone, so the reset happens at local midnight.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    fun onResponseError(activity: Activity, msg: String) {
        // Any other message, or a logged-in VIP user, leads to no navigation.
        if (msg == "免费转换次数已用完") {
            val token = MyApplication.access_token
            // 未登录 → 跳转登录
            if (token.isEmpty()) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                return
            }
            // 非会员 → 跳转会员页
            if (!MyApplication.getVip()) {
                activity.startActivity(Intent(activity, RechargeVipActivity::class.java))
                return
            }
        }
    }
}
