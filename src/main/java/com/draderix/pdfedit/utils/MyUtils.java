package com.draderix.pdfedit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 杂项工具。
 */
public class MyUtils {

    private MyUtils() {
    }

    /**
     * Today's date as yyyy-MM-dd; it salts the daily app_check_token.
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The versionCode of the installed app, or 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getPackageCode(Context context) {
        PackageInfo info = AppUtils.getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
