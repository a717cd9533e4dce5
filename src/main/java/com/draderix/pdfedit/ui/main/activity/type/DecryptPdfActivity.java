/*
 * A remote service does the decryption. The file comes from the picker or the "path" extra, and
 * the user types its password. Confirm uploads both as a multipart form; a "200" reply starts a
 * download of the service's file to a path derived from the input. The path field is read by the
 * confirm check, the upload and the output-name rules. OkHttp runs the network work
 * asynchronously, and every UI change from its callbacks and the download callbacks is posted back
 * with runOnUiThread. The loading dialog stays open from confirm until a failure or the end of the
 * download.
 */
package com.draderix.pdfedit.ui.main.activity.type;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.utils.FileSizeUtil;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.GsonUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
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
 * Uploads the selected file and its password to a remote decrypt service, then downloads the
 * result next to the original with "_加密" replaced by "_解密"; a file read through a copy in the
 * app's own files gets its result in Download/pdf on external storage instead.
 */
public class DecryptPdfActivity extends BaseActivity {

    /**
     * Request code for the picker; onActivityResult handles only results carrying it.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    @BindView(R.id.et_activity_decrypt_pdf_password)
    EditText etPassword;
    @BindView(R.id.btn_activity_decrypt_pdf_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_activity_decrypt_pdf_switch_name)
    TextView tvName;

    private String text;

    /**
     * Set from the intent extra or a pick; read again inside the network callback, so the output
     * name follows whatever the field holds when the reply arrives.
     */
    private String path;//从相册或者文件管理器中获取的文件地址,
    private String outPdfPath;//输出文档的文件地址
    private String fileName;//选择文件的文件名,

    /**
     * Set true on confirm; the upload thread sends only when it is true.
     */
    private boolean isEnter;
    /**
     * A new dialog is made on each confirm; it is kept here so the network and download callbacks
     * can cancel it.
     */
    private LoadingAlertDialog loadingAlertDialog;

    private String mPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decrypt_pdf;
    }

    @OnClick({R.id.iv_activity_back})
    public void clickBack() {
        finish();
    }


    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setVisibility(View.GONE);
        mPath = getIntent().getStringExtra("path");
        // An empty extra counts as none; a real path fills the label and enables confirm with the
        // orange look.
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }

    }

    @OnClick(R.id.btn_activity_decrypt_pdf_confirm)
    public void clickConfirm() {
        if (path != null && !path.equals("")) {
            // A password made only of spaces is treated as empty, and the upload also sends the
            // trimmed text.
            if (etPassword.getText().toString().trim().equals("")) {
                ToastUitl.showShort("密码不同或者为空");
                return;
            }
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            isEnter = true;
            XzyAdUtils.INSTANCE.showOther(this,"click","convert");
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        } else {
            ToastUitl.showShort("未选择文件");
        }
    }

    @OnClick(R.id.rl_activity_decrypt_pdf_switch_one)
    public void clickChooseFile() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 打开系统文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // No type filter is set: any file can be chosen, and it is uploaded as it is.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent2 = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(intent2, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @OnClick(R.id.ll_activity_decrypt_pdf_switch_two)
    public void clickChooseFileTwo() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 打开系统文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent2 = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(intent2, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == CHOOSE_REQUEST_CODE) {
            // Only a missing Intent is screened out; a null URI is passed on to
            // FileUtil.getFilePath.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // A content URI's path is often no real file: its content is then copied.
                    path = FileUtil.getFilePath(mContext, uri);
                } catch (Exception e) {
                    // When resolving fails, path keeps its earlier value.
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }
                fileName = getFileName(path);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(fileName);
                ToastUitl.showShort("正在加载文档，请稍后");
            }
        }
    }

    /**
     * 上传文件和密码进行解密，成功后下载解密后的文档
     */
    private void getFileText() {
        // Cancelable, so the user can dismiss it; dismissing closes only the dialog, and the
        // request goes on.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            FileSizeUtil.getFileOrFilesSize(path, 2);

            // This thread only builds the request; enqueue hands the I/O to OkHttp's own threads,
            // so this thread ends soon after.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Confirm is set enabled with the orange look as soon as the
                                // thread starts, before any reply arrives.
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        if (isEnter) {
                            File file = new File(path);

                            // The file is read from disk while the body is written out, not at
                            // this point.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            // The file part carries the file's on-disk name, extension included,
                            // and the password part carries the trimmed text from etPassword.
                            MultipartBody body = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    //根据后台的实际要求传递参数
                                    .addFormDataPart("file", new File(path).getName(), requestFile)
                                    .addFormDataPart("password", etPassword.getText().toString().trim())
                                    .build();

                            Request request = new Request.Builder()
                                    .url(Api.getHost("https://api.pdfservice.example") + "/pdf/decrypt")
                                    .post(body)
                                    .build();

                            // Connect, read and write may each take up to 300 seconds, so a slow
                            // server conversion does not time out early; a new client is built on
                            // each confirm.
                            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)//设置连接超时时间
                                    .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build();
                            okHttpClient.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    //***失败
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUitl.showShort("服务器通讯失败");
                                        }
                                    });
                                    // A failed call also closes the dialog, next to the toast.
                                    if (loadingAlertDialog != null) loadingAlertDialog.cancel();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // A body that is no bean (an error page, say) is shown as a
                                    // failed conversion below.
                                    String json = response.body().string();
                                    // Parsing runs on OkHttp's thread; only the finished bean is
                                    // handed to the UI thread.
                                    BaseDataListBean dataListBean = GsonUtil.parseJsonToBean(json, BaseDataListBean.class);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Success needs a non-null bean whose code is the
                                            // string "200"; anything else shows the server's
                                            // message, or a generic failure when parsing gave no
                                            // bean.
                                            if (dataListBean != null && dataListBean.getCode() != null && dataListBean.getCode().equals("200")) {

                                                //*******调取下载******
                                                // A name without "_加密" gets "_解密" added, so the
                                                // original is never written over.
                                                String decryptPath = path.replace("_加密", "_解密");
                                                // "/sdcard/Download/doc_加密.pdf" becomes
                                                // "/sdcard/Download/doc_解密.pdf";
                                                // "/sdcard/a/notes.txt" has no marker and becomes
                                                // "/sdcard/a/notes_解密.pdf", so the extension is
                                                // always ".pdf" on this route.
                                                if (decryptPath.equals(path)) {
                                                    decryptPath = new File(path).getParent() + "/" + getFileName(path) + "_解密.pdf";
                                                }
                                                // An input inside getFilesDir(), such as
                                                // ".../files/report.pdf", keeps only the derived
                                                // name and is sent to external storage, giving
                                                // "Download/pdf/report_解密.pdf" there.
                                                if (path.startsWith(getFilesDir().getPath())) {
                                                    decryptPath = Environment.getExternalStorageDirectory() + "/Download/pdf/" + new File(decryptPath).getName();
                                                }
                                                // The dialog stays open on this branch; downFile's
                                                // callbacks close it when the download ends.
                                                downFile(dataListBean.getData().getYunFilePath(), decryptPath, new File(decryptPath).getName());
                                            } else {
                                                // On this branch the dialog is closed right after
                                                // the toast.
                                                ToastUitl.showShort(dataListBean != null ? "" + dataListBean.getMsg() : "转换失败");
                                                if (loadingAlertDialog != null)
                                                    loadingAlertDialog.cancel();
                                            }


                                        }
                                    });
                                }
                            });
                        }

                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Downloads url to path (the parameter shadows the field), then has the media scanner index
     * that file.
     */
    private void downFile(String url, String path, String fileName) {
        // Its callbacks post to runOnUiThread, so the toasts, the broadcast and the dialog run on
        // the main thread whatever thread DownloadUtil calls them from.
        DownloadUtil.get().download(this, url, path, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DecryptPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();

                        // Uses the path argument, i.e. the file just written, so the media scanner
                        // indexes the decrypted copy and not the input.
                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        DecryptPdfActivity.this.sendBroadcast(intent);
                        if (loadingAlertDialog != null) loadingAlertDialog.cancel();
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
                        Toast.makeText(DecryptPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) loadingAlertDialog.cancel();
                    }
                });

            }

        });

    }


    /**
     * 创建文件
     *
     * @param path 文件路径
     * @param name 文件名称
     */
    public String createFile(String path, String name) {
        // As in CharPdfActivity, for "/sdcard/out" and "a.pdf" it returns "/sdcard/out/a.pdf",
        // even when the folder or the file could not be made.
        String dir_path = String.format("%s", path);
        String file_path = String.format("%s/%s", dir_path, name);
        try {
            File dir = new File(dir_path);
            if (!dir.exists()) {// 判断文件是否存在，不存在时则创建文件夹
                dir.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", dir_path);
            Log.e("file_path", file_path);
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same rule as in CharPdfActivity: the text between the last "/" and the last ".", the whole
     * name when it has no ".", or null without a "/".
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        // For "/sdcard/a/doc_加密.pdf" start is the last "/" and end the ".", giving "doc_加密"; the
        // output name for an input without the marker is built from this result.
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }
}
