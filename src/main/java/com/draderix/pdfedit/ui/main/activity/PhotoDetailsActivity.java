/*
 * initView reads the two extras and starts downPhoto only when both are non-empty. downPhoto shows
 * a loading dialog and starts the download. Each download callback moves to the UI thread with
 * runOnUiThread before it touches the dialog or the views, and runOnUiThread runs the code at once
 * if it is already on that thread. The loadingAlertDialog field is shared by downPhoto and both
 * callbacks.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import file_manager.view.LoadingAlertDialog;

import java.io.File;

/**
 * Result screen of the PDF-to-image conversion. It reads "photo_body" (the address of the image
 * on the server) and "file_path" (where to keep it) from the launching intent, downloads the
 * image to that path and shows it.
 */
public class PhotoDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_activity_photo_details_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_activity_photo_details_path)
    TextView tvPath;

    private String photoUrl;
    private String filePath;
    /**
     * Set only inside downPhoto, so it stays null when initView stops early.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this, "share_file");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        photoUrl = getIntent().getStringExtra("photo_body");
        filePath = getIntent().getStringExtra("file_path");
        // Both extras are needed. If either is missing or empty, the screen shows a toast and
        // stays without an image, and no dialog is opened.
        if (photoUrl == null || photoUrl.equals("") || filePath == null || filePath.equals("")) {
            ToastUitl.showShort("获取图片失败");
            return;
        }
        downPhoto();
    }

    /**
     * Downloads the image to filePath; on success it is scanned into the gallery and shown.
     */
    private void downPhoto() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在加载图片...");
        // Cancelable, so the user can close the dialog with back. The download still runs and the
        // callbacks call cancel on the closed dialog.
        loadingAlertDialog.setCancelable(true);
        // The name passed is the last part of filePath; for example, ".../out/page1.png" gives
        // "page1.png".
        DownloadUtil.get().download(this, photoUrl, filePath, new File(filePath).getName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        File file = new File(filePath);
                        // The media scanner broadcast makes the saved file show up in the gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        // The image is loaded from the downloaded local file, not from photoUrl.
                        Glide.with(PhotoDetailsActivity.this).load(file).into(ivPhoto);
                        tvPath.setText("已保存到：" + filePath);
                        Toast.makeText(PhotoDetailsActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        // A failure is not retried, so the image view stays empty until the screen
                        // is opened again.
                        Toast.makeText(PhotoDetailsActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
