// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// The application object, reachable from anywhere through getAppContext().
package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
