// Stand-in for the AppUpdate library (com.azhon.appupdate); not the real library: a small
// replacement that downloads the new apk with OkHttp; it shows no notification and does not
// install.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the apk at the apk URL to download path / apk name on a background thread.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager manager;

    private String apkName;
    private String apkUrl;
    private String downloadPath;

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * The icon of the download notification (none is shown here).
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /**
     * Starts the download; throws (on the caller's thread) when the apk URL is missing or no
     * http(s) URL.
     */
    public void download() {
        final Request request = new Request.Builder().url(apkUrl).build();
        final File target = new File(downloadPath, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(request, target);
            }
        }, "apk-download").start();
    }

    private static void fetch(Request request, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "download failed: HTTP " + response.code() + " " + request.url());
                return;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            Log.i(TAG, "downloaded " + request.url() + " to " + target);
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + request.url(), e);
        }
    }
}
