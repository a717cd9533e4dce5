/*
 * Runs one two-second watch for screen recording and reports a single yes/no result.
 * startMonitoring builds fresh monitors, starts those that take part, sends each one's detection
 * callback into onRecordingDetected, and posts a timeout on the main looper. Whichever comes
 * first, a detection, the timeout or stopMonitoring, calls finishMonitoring. It clears
 * isMonitoring so later triggers are ignored, stops the monitors, drops the callback and activity,
 * and posts the result to the main thread.
 */
package com.lorreria.adsdk.utils.monitor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorreria.adsdk.utils.LogUtils;

/**
 * 屏幕监控管理器
 * 统一管理多种录屏检测方式
 */
public final class ScreenMonitorManager {

    private static final String TAG = "ScreenMonitorManager";
    /**
     * Length of the watch window; if nothing fires before it ends, the timeout reports false.
     */
    private static final long MONITOR_TIMEOUT_MS = 2 * 1000;

    /**
     * Bound to the main looper, so the timeout and the result callback run on the main thread
     * whatever thread started the session.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context appContext;

    // 各类监控器
    private AppRecordingMonitor appRecordingMonitor;
    private DisplayMonitor displayMonitor;
    private ScreenRecordMonitor screenRecordMonitor;
    private ScreenshotMonitor screenshotMonitor;
    private VideoRecordMonitor videoRecordMonitor;

    // 监控状态
    private boolean isMonitoring = false;
    /**
     * Reset on every start and set only by onRecordingDetected, just before the session ends.
     */
    private boolean hasDetectedRecording = false;
    private Runnable timeoutTask = null;
    private Callback callback = null;
    private Activity currentActivity = null;

    public ScreenMonitorManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 完成监听并回调结果
     * @param hasRecording true=检测到录屏，false=未检测到
     */
    private void finishMonitoring(boolean hasRecording) {
        // Makes finishing happen at most once per session, so when a detection and the timeout
        // race, the second caller returns here.
        if (!isMonitoring) return;
        isMonitoring = false;

        // 停止所有监控器
        stopAllMonitors();

        // The posted lambda uses this local copy, so clearing the field and starting a new session
        // cannot redirect this session's result.
        Callback cb = callback;
        callback = null;
        currentActivity = null;
        // 取消未执行的超时任务，避免影响下一次监听
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
        }
        timeoutTask = null;

        if (cb != null) {
            // Posting means onResult never runs while this object's lock is held, and logging the
            // exception keeps it from reaching the looper.
            mainHandler.post(() -> {
                try {
                    cb.onResult(hasRecording);
                } catch (Exception e) {
                    LogUtils.e(TAG, "回调 onResult 异常: " + e.getMessage());
                }
            });
        }
    }

    /**
     * 初始化监控器
     */
    private void initMonitors() {
        // Two monitors come from getInstance; the other three are built anew on every start.
        appRecordingMonitor = AppRecordingMonitor.getInstance();
        displayMonitor = new DisplayMonitor(appContext);
        screenRecordMonitor = ScreenRecordMonitor.getInstance(appContext);
        screenshotMonitor = new ScreenshotMonitor(appContext);
        videoRecordMonitor = new VideoRecordMonitor(appContext);
    }

    /**
     * 当检测到录屏时的回调
     */
    private synchronized void onRecordingDetected(String source) {
        // Drops callbacks that arrive after the session ended and second reports when several
        // monitors fire.
        if (!isMonitoring || hasDetectedRecording) return;

        LogUtils.i(TAG, "检测到录屏，来源: " + source);
        hasDetectedRecording = true;

        // 取消超时任务
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }

        // 结束监听并返回true
        finishMonitoring(true);
    }

    /**
     * 启动所有监控器
     */
    private void startAllMonitors(Activity activity) {
        // 1. 应用级检测
        if (activity != null) {
            // Needs an activity, and only a true report counts as a detection.
            appRecordingMonitor.start(activity, isRecording -> {
                if (isRecording) {
                    onRecordingDetected("AppRecordingMonitor");
                }
            });
        }

        // 2. 多显示屏检测
        displayMonitor.start(hasSecondary -> {
            // Any callback counts, whatever value hasSecondary carries.
            onRecordingDetected("DisplayMonitor");
        });

        // 3. ScreenRecordMonitor检测
        if (screenRecordMonitor.isSupported()) {
            // Started only where isSupported says so; otherwise this source stays silent.
            screenRecordMonitor.start(new ScreenRecordMonitor.Callback() {
                @Override
                public void onRecordingStart() {
                    onRecordingDetected("ScreenRecordMonitor");
                }

                // A stop event never ends the session; only a start event does.
                @Override
                public void onRecordingStop() {
                    // 停止录制不需要处理
                }
            });
        }

        // 4. VideoRecord检测
        videoRecordMonitor.start(info -> {
            // Any reported info counts as a detection.
            onRecordingDetected("VideoRecordMonitor");
        });

        // 5. ScreenshotMonitor不参与判断，不启动
    }

    /**
     * 停止所有监控器
     */
    private void stopAllMonitors() {
        // Each stop has its own try, so a failure in one monitor does not leave the rest running.
        try {
            // Needs currentActivity, so finishMonitoring calls this before clearing it.
            if (currentActivity != null && appRecordingMonitor != null) {
                appRecordingMonitor.stop(currentActivity);
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "停止 AppRecordingMonitor 异常: " + e.getMessage());
        }

        try {
            if (displayMonitor != null) {
                displayMonitor.stop();
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "停止 DisplayMonitor 异常: " + e.getMessage());
        }

        try {
            if (screenRecordMonitor != null) {
                screenRecordMonitor.stop();
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "停止 ScreenRecordMonitor 异常: " + e.getMessage());
        }

        try {
            if (screenshotMonitor != null) {
                screenshotMonitor.stop();
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "停止 ScreenshotMonitor 异常: " + e.getMessage());
        }

        try {
            if (videoRecordMonitor != null) {
                videoRecordMonitor.stop();
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "停止 VideoRecordMonitor 异常: " + e.getMessage());
        }
    }

    /**
     * 是否正在监听中
     */
    public synchronized boolean isMonitoring() {
        return isMonitoring;
    }

    /**
     * 开始监听（2秒）
     * @param activity 当前Activity，用于AppRecordingMonitor
     * @param callback 回调结果
     */
    public synchronized void startMonitoring(Activity activity, Callback callback) {
        // A second start is ignored, and the callback passed with it is never called.
        if (isMonitoring) {
            LogUtils.i(TAG, "已在监听中，跳过重复启动");
            return;
        }

        LogUtils.i(TAG, "开始监听，超时时间: " + MONITOR_TIMEOUT_MS + "ms");

        this.currentActivity = activity;
        this.callback = callback;
        // Set before the monitors start, so a detection reported during startAllMonitors passes
        // the isMonitoring check, because the lock is reentrant on this thread.
        this.isMonitoring = true;
        this.hasDetectedRecording = false;

        // 初始化监控器
        initMonitors();

        // 启动所有监控器
        startAllMonitors(activity);

        // 设置超时任务（2秒后回调false）
        timeoutTask = () -> {
            // The task runs on the main thread, apart from callers, so it takes the same lock as
            // the other state changes.
            synchronized (ScreenMonitorManager.this) {
                // Covers a session already finished, including one ended by a detection inside
                // startAllMonitors before this task was posted.
                if (!isMonitoring) return;

                LogUtils.i(TAG, "超时，未检测到录屏");
                finishMonitoring(false);
            }
        };
        mainHandler.postDelayed(timeoutTask, MONITOR_TIMEOUT_MS);
    }

    /**
     * 停止监听
     */
    public synchronized void stopMonitoring() {
        if (!isMonitoring) return;

        LogUtils.i(TAG, "停止监听");
        // A detection ends the session at once, so a session still running here has none, and this
        // reports false.
        finishMonitoring(hasDetectedRecording);
    }

    /**
     * 获取结果的回调接口
     */
    public interface Callback {
        /**
         * Called at most once per session, on the main thread.
         */
        void onResult(boolean hasRecording);
    }
}
