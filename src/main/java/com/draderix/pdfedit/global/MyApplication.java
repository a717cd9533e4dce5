/*
 * Sets up process-wide state when the app starts and keeps it in public static fields that other
 * screens read and write. onCreate restores the saved login token and clears stored access counts.
 * It starts crash reporting, analytics and ads only once the agreement flag has been saved; before
 * that it only pre-initialises analytics. It then registers lifecycle callbacks that count started
 * activities and request a hot-start ad when the count rises from zero. The vip helpers turn
 * integer switches into booleans, and getToken turns a raw token into a lowercase MD5 hex string.
 */
package com.draderix.pdfedit.global;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.draderix.pdfedit.utils.ChannelUtil;
import com.draderix.pdfedit.utils.EncryptUtils;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.ad.CsjUtils;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

/**
 * description ：应用
 */
public class MyApplication extends BaseApplication {

    /**
     * 全局上下文
     */
    public static Context context;
    /**
     * Empty means no login; GsonResponseBodyConverter also resets it to empty when a response
     * carries code 500.
     */
    public static String access_token = "";
    public static String device_token = ""; // 手机设备号
    public static String language = "0"; // 翻译接口要用的目标语言

    public static boolean wxSwitch = true; // 控制微信登录的开关
    public static boolean aliSwitch = true; // 控制阿里登录的开关

    /**
     * Both switches use 1 for on and any other value for off, as read by getVip and getOpenVip.
     */
    public static int isVip = 0; // 标识用户是否是vip
    public static int openVip = 0; // 标识app是否开启收费的开关

    public static boolean openAppFirst = true;// 是否第一次打开应用;
    public static boolean isOpenAd;// 是否显示广告;

    /**
     * While true, onActivityStarted skips the hot-start ad, and onActivityResumed clears it again.
     */
    public static boolean isFromFilePicker = false; // 用来标记是否从文件选择器选择文件

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Restores the token saved under the key "token", or empty when nothing was saved.
        access_token = PreferenceUtils.getString(this, "token", "");
        FeatureAccessManager.INSTANCE.clearAllKeys(); // 清除掉之前存储的访问统计

        // InitActivity writes this flag when the user accepts the agreement, so on a first run
        // these SDKs do not start until the process is next created.
        if (PreferenceUtils.getBoolean(context, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false)) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true);
            CsjUtils.INSTANCE.init(this); // 广告

            // Reaching this branch means the agreement was already accepted, so this is no longer
            // the first open.
            openAppFirst = false;
            initX5browser();
        } else {
            UMConfigure.preInit(this, AppConstant.UMENG_APPKEY_VALUE, ChannelUtil.getChannel(this)); //预初始化
        }

        // 注册Activity生命周期回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // isFirstLaunch flips to false on the first activity creation; activityStartCount is
            // started minus stopped activities, so zero means none is currently started.
            private boolean isFirstLaunch = true; // 是否是第一次启动
            private int activityStartCount = 0; // 用来计数Activity的启动情况

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activity被创建，可能是冷启动
                if (isFirstLaunch) {
                    Log.d("XzyAdUtils", "应用冷启动");
                    isFirstLaunch = false;
                }
            }

            // The count is tested before the increment, so the ad request fires on the step from
            // zero started activities to one, once a creation has been seen and no file-picker
            // return is pending. Example: count 0, isFirstLaunch false and isFromFilePicker false
            // give an ad request; the count becomes 1, and further starts skip the check.
            @Override
            public void onActivityStarted(Activity activity) {
                // Activity开始启动，检查是否处于热启动状态
                if (activityStartCount == 0 && !isFirstLaunch &&  !isFromFilePicker) {
                    // 应用从后台切换到前台，即热启动
                    Log.d("XzyAdUtils", "应用热启动" + isFromFilePicker);
                    // All three callbacks are empty, so the outcome of the ad request changes no
                    // state here.
                    XzyAdUtils.INSTANCE.showHotStartAd(activity, new XzyAdUtils.AdCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail(int code, @Nullable String message) {

                        }

                        @Override
                        public void onTimeout() {

                        }
                    });
                }
                activityStartCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 当Activity恢复时，如果来自文件选择，将其重置为false，以便下次启动时正常触发热启动广告
                if (isFromFilePicker) {
                    // onActivityResumed runs after onActivityStarted, so the flag has already
                    // suppressed this start's ad before it is cleared.
                    isFromFilePicker = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Activity暂停时，不需要更改任何标志位
            }


            @Override
            public void onActivityStopped(Activity activity) {
                // Activity停止，减少计数
                activityStartCount--;
                // Back at zero, every started activity has stopped; the next start from zero is
                // where the ad check runs.
                if (activityStartCount == 0) {
                    // 所有Activity都已停止，应用进入后台
                    Log.d("XzyAdUtils", "应用进入后台" + isFromFilePicker);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // 系统可能会调用此方法来保存Activity的状态
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Activity被销毁时调用
            }
        });
    }


    public void initX5browser() {
    }

    public static boolean getVip() {
        return isVip == 1;
    }

    public static boolean getOpenVip() {
        return openVip == 1;
    }

    /**
     * Hashes netToken with MD5 and lowercases the hex. An empty input returns two spaces instead
     * of a hash, and netToken must not be null because equals is called on it.
     */
    public static String getToken(String netToken) {
        String token = EncryptUtils.encryptMD5ToString(netToken);
        if (netToken.equals("")) return "  ";
        return token.toLowerCase();
    }
}
