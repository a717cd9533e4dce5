/*
 * Sets the status bar background colour for an activity's window and, on Android 6.0 and later,
 * makes the bar's icons dark or light.
 */
package com.draderix.pdfedit.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与文字颜色。
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Colours the status bar with colorRes and shows its icons/text dark (isDark, for light
     * colours) or light.
     */
    public static void setStatusBarMode(Activity activity, boolean isDark, int colorRes) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own scrim instead; clearing it and
        // asking to draw the bar background are both needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; on older versions the icons stay
        // light whatever isDark says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
