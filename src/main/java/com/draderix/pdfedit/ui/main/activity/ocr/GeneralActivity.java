/*
 * Runs in one of two modes chosen once in initView. In text mode ("pdfview"), confirm forwards
 * infoText without a network call. In image mode, the camera and album pickers set the shared path
 * field through onActivityResult, and showPhoto previews it. Confirm checks that the file exists
 * and calls recognize. recognize posts the file as multipart to the OCR endpoint on OkHttp's
 * worker thread. Both callbacks hop back to the UI thread to close the loading dialog and either
 * toast or open GeneralPhotoActivity. The camera needs cameraPath to be set before the capture
 * intent starts, because the result is read from that file.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.GsonUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import file_manager.view.LoadingAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文字识别. The "type" extra picks what it shows:
 * "pdfview" - the text of a PDF given in "info_text" (its file in "path"), passed on as the result;
 * "photo" - the image at "path";
 * "char" - a photo the user takes with the camera or picks from the gallery.
 * An image's text comes from the OCR service; the result opens GeneralPhotoActivity with
 * "text_string" and "path".
 */
public class GeneralActivity extends BaseActivity {

    /**
     * These two codes route the results in onActivityResult and must stay distinct.
     */
    public static final int CAMERA_REQUEST_CODE = 102;
    public static final int ALBUM_REQUEST_CODE = 103;

    @BindView(R.id.iv_activity_general_photo)
    ImageView ivPhoto;
    @BindView(R.id.sv_activity_general_text)
    ScrollView svText;
    @BindView(R.id.tv_activity_general_text)
    TextView tvText;
    @BindView(R.id.ll_activity_general_choose)
    LinearLayout llChoose;
    @BindView(R.id.btn_activity_general_confirm)
    Button btnConfirm;

    /**
     * A null type, or any value other than "pdfview" and "char", gets image mode without the
     * picker buttons.
     */
    private String type;
    /**
     * The image (or, for "pdfview", the PDF) the screen works on.
     */
    private String path;
    /**
     * Only set in "pdfview" mode; otherwise it stays null and clickConfirm never reads it.
     */
    private String infoText;
    /**
     * Where the camera writes the photo it takes.
     */
    private String cameraPath;
    /**
     * Replaced on each recognize call; the callbacks cancel whichever dialog is current.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this, "char");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        type = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");
        // The constant comes first, so a missing "type" extra does not throw.
        if ("pdfview".equals(type)) {
            infoText = getIntent().getStringExtra("info_text");
            ivPhoto.setVisibility(View.GONE);
            llChoose.setVisibility(View.GONE);
            svText.setVisibility(View.VISIBLE);
            tvText.setText(infoText);
            btnConfirm.setText("导出文字");
        } else {
            svText.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            // Only "char" lets the user take or pick the photo here.
            llChoose.setVisibility("char".equals(type) ? View.VISIBLE : View.GONE);
            // An absent or empty path leaves the image blank until the user takes or picks a
            // photo.
            if (path != null && !path.equals("")) {
                showPhoto(path);
            }
        }
    }

    @OnClick(R.id.btn_activity_general_camera)
    public void clickCamera() {
        PermissionUtils.requestCameraPermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The millisecond timestamp gives each shot its own file in the app-specific
                // pictures folder.
                File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ocr_" + System.currentTimeMillis() + ".jpg");
                // Stored before launch because the capture result carries no file path;
                // onActivityResult reads this field.
                cameraPath = photo.getAbsolutePath();
                // The authority must match the provider declared in the manifest.
                Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photo);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write the photo through the content URI without access to
                // the folder itself.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Thrown when no installed app handles image capture.
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    ToastUitl.showShort("没有可用的相机");
                }
            }
        });
    }

    @OnClick(R.id.btn_activity_general_album)
    public void clickAlbum() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // GET_CONTENT with the openable category asks for a URI whose content can be
                // opened as a stream, and the chooser lets the user pick which app supplies it.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), ALBUM_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera writes to cameraPath; a cancelled shot leaves it empty or missing.
            if (resultCode == RESULT_OK && cameraPath != null && new File(cameraPath).length() > 0) {
                path = cameraPath;
                showPhoto(path);
            }
        } else if (requestCode == ALBUM_REQUEST_CODE && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // If the lookup throws, path is unchanged. If it returns null, showPhoto's new
                // File(null) throws, the toast shows and path stays null until the next pick.
                path = FileUtil.getFilePath(mContext, uri);
                showPhoto(path);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到图片路径，请重试");
            }
        }
    }

    /**
     * "pdfview" passes its text on to the result screen; the other types send the image to the OCR
     * service.
     */
    @OnClick(R.id.btn_activity_general_confirm)
    public void clickConfirm() {
        if ("pdfview".equals(type)) {
            if (infoText == null || infoText.trim().equals("")) {
                ToastUitl.showShort("没有识别到文字");
                return;
            }
            Intent intent = new Intent(this, GeneralPhotoActivity.class);
            intent.putExtra("text_string", infoText);
            intent.putExtra("path", path);
            startActivity(intent);
            return;
        }
        // The existence check also catches a file deleted after it was picked.
        if (path == null || path.equals("") || !new File(path).exists()) {
            ToastUitl.showShort("请先拍照或选择图片");
            return;
        }
        XzyAdUtils.INSTANCE.showOther(this, "click", "convert");
        recognize();
    }

    /**
     * Uploads the image as the form part "file"; the reply's data holds the text.
     */
    private void recognize() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在识别...");
        // Dismissing only hides the dialog; the call keeps running, and its callback can still
        // open the result screen.
        loadingAlertDialog.setCancelable(true);
        // Captured now, so a photo picked while the request runs does not change which path
        // reaches the result screen.
        final String imagePath = path;
        File file = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url(Api.getHost("https://api.pdfservice.example") + "/ocr/general")
                .post(requestBody)
                .build();
        // A fresh client per call allows 60 s to connect, 60 s between written chunks and 120 s
        // between bytes read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why
        // dialog, toast and startActivity go through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        ToastUitl.showShort("服务器通讯失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here because string() blocks on the network, which must not
                // happen on the UI thread. The HTTP status is never checked; the bean's code
                // decides success.
                final BaseDataListBean bean = GsonUtil.parseJsonToBean(response.body().string(), BaseDataListBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        // A null bean or null data yields null text before any branch is chosen.
                        String text = bean == null || bean.getData() == null ? null : bean.getData().getText();
                        // For example, code "500" with a msg shows that msg; code "200" with text
                        // "  " shows 没有识别到文字 instead of opening the result.
                        if (bean == null || !"200".equals(bean.getCode())) {
                            ToastUitl.showShort(bean != null && bean.getMsg() != null ? bean.getMsg() : "识别失败");
                        } else if (text == null || text.trim().equals("")) {
                            ToastUitl.showShort("没有识别到文字");
                        } else {
                            Intent intent = new Intent(GeneralActivity.this, GeneralPhotoActivity.class);
                            intent.putExtra("text_string", text);
                            intent.putExtra("path", imagePath);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void showPhoto(String imagePath) {
        // Glide loads and decodes off the main thread and sets the image into ivPhoto when ready.
        Glide.with(this).load(new File(imagePath)).into(ivPhoto);
    }
}
