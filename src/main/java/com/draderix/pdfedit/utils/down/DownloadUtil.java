/*
 * Streams an HTTP GET response body to a file through one shared OkHttp client, reporting
 * whole-percent progress and a final result to an OnDownloadListener. get() lazily creates the
 * single instance, and download enqueues the call, so it returns at once and the callbacks arrive
 * later. Each call ends with exactly one onDownloadSuccess or onDownloadFailed.
 */
package com.draderix.pdfedit.utils.down;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file with OkHttp. The listener is called on OkHttp's background thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        // The read timeout limits each wait for data rather than the whole transfer, so 300 s
        // allows slow servers on large files; connecting may take up to 60 s.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized so that two threads making the first call at the same time cannot build two
     * clients.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads url into saveFilePath (the full path of the file; its folder is created when
     * missing). fileName is the name shown for the file.
     */
    public void download(Context context, String url, final String saveFilePath, final String fileName,
                         final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // A null or malformed url.
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveFilePath);
                boolean ok = false;
                // Closing the body in try-with-resources releases the connection whether the copy
                // succeeds, throws, or the status is not 2xx.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body leaves ok false, so it is reported as a
                    // failure and no file is written.
                    if (response.isSuccessful() && body != null) {
                        File dir = file.getParentFile();
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        // contentLength is -1 when the server sends no length, for example with
                        // chunked transfer; then no progress is reported, only the final result.
                        long total = body.contentLength();
                        long sum = 0;
                        byte[] buf = new byte[8192];
                        int len;
                        int lastProgress = -1;
                        try (InputStream is = body.byteStream();
                             FileOutputStream fos = new FileOutputStream(file)) {
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                if (total > 0) {
                                    // The product is computed in long before dividing, so large
                                    // files cannot overflow: 5,000 of 20,000 bytes gives 25.
                                    int progress = (int) (sum * 100 / total);
                                    // Reports only changes of the whole percentage, not every 8 KB
                                    // chunk.
                                    if (progress != lastProgress) {
                                        lastProgress = progress;
                                        listener.onDownloading(progress);
                                    }
                                }
                            }
                            fos.flush();
                        }
                        // Set only after the whole stream has been copied and flushed; any
                        // exception, whether from creating the file, from reading, or thrown by
                        // the listener, leaves it false.
                        ok = true;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                if (ok) {
                    listener.onDownloadSuccess();
                } else {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        /** 下载成功 */
        void onDownloadSuccess();

        /** 下载进度，0-100 */
        void onDownloading(int progress);

        /** 下载失败 */
        void onDownloadFailed();
    }
}
