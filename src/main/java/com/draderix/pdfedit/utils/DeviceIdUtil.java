/*
 * Returns an identifier for the device: the platform ANDROID_ID when the system gives a non-empty
 * one, otherwise a random UUID kept through PreferenceUtils, so later calls return the same value.
 */
package com.draderix.pdfedit.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识：ANDROID_ID；取不到时用一次生成并保存在偏好里的 UUID。
 */
public class DeviceIdUtil {

    private static final String KEY_DEVICE_ID = "device_unique_id";

    private DeviceIdUtil() {
    }

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String saved = PreferenceUtils.getString(context, KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(saved)) {
            // 32 hex characters: the UUID's 36-character string with its four hyphens removed.
            saved = UUID.randomUUID().toString().replace("-", "");
            // Saved once, so the next call finds it and skips generating a new one.
            PreferenceUtils.putString(context, KEY_DEVICE_ID, saved);
        }
        return saved;
    }
}
