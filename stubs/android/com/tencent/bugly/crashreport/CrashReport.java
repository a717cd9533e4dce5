// Stand-in for the Bugly crash report SDK (com.tencent.bugly.crashreport); not the real SDK: it
// collects and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
