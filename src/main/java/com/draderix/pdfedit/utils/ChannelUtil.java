/*
 * Reads one manifest meta-data value through the PackageManager; every failure path, whether an
 * unknown package, no meta-data bundle or an absent key, falls through to the empty string.
 */
package com.draderix.pdfedit.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：清单里 meta-data UMENG_CHANNEL 的值。
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private ChannelUtil() {
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "" when it is missing.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Object value = appInfo.metaData.get(CHANNEL_KEY);
                if (value != null) {
                    // String.valueOf keeps non-string values readable: a channel given as the
                    // number 1001 is stored as an Integer and returned as "1001".
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }
}
