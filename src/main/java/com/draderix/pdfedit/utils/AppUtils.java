package com.draderix.pdfedit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.draderix.pdfedit.global.MyApplication;

/**
 * 应用信息：版本号、版本名，读自应用自己的 PackageInfo。
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * The versionCode of this app, or -1 when the package info cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo(MyApplication.context);
        return info == null ? -1 : info.versionCode;
    }

    /**
     * The versionName of this app, or "" when the package info cannot be read.
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo(MyApplication.context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * This app's PackageInfo, or null when it cannot be read.
     */
    static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
