/*
 * Lets the user pick a file, sends it to a conversion endpoint asking for an xlsx result,
 * downloads that result and opens a success screen. A file path arrives either as the "path"
 * intent extra read in initView or from the picker in onActivityResult, and both store it in
 * mPath. clickConfirm first passes the "pdf2excel" access check, then copies mPath into path and
 * fileName, sets isEnter and calls getFileText. getFileText posts a multipart upload from a worker
 * thread; on a "200" reply, downFile saves the returned file and starts
 * SwitchSuccessExcelActivity. The loading dialog field is shared by the worker thread, the network
 * callbacks and onDestroy. Font-panel callbacks only forward to the rich text view.
 */
package com.draderix.pdfedit.ui.main.activity.excel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.print.FontStyle;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccessExcelActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.ui.mine.contract.FileContract;
import com.draderix.pdfedit.ui.mine.model.FileModel;
import com.draderix.pdfedit.ui.mine.presenter.FilePresenter;
import com.draderix.pdfedit.utils.DeviceIdUtil;
import com.draderix.pdfedit.utils.FileSizeUtil;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.GsonUtil;
import com.draderix.pdfedit.utils.MyUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.draderix.pdfedit.widget.print.FontStylePanel;
import com.draderix.pdfedit.widget.print.RichEditText;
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
 * Most FileContract.View and font-panel methods below are empty; the conversion flow uses only the
 * picker, access check, upload and download methods.
 */
public class Pdf2ExcelActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    // 选择文件的请求码
    public static final int CHOOSE_REQUEST_CODE = 101;
    /**
     * Path of the file sent to the server. initView, onActivityResult and onCanEnter assign it.
     */
    private String path;
    private String text;
    /**
     * Base name of the picked file without its extension; it is shown in tvName and becomes the
     * prefix of the output name.
     */
    private String fileName;
    @BindView(R.id.btn_activity_pdf2_excel_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_activity_pdf2_excel_file_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_activity_pdf2_excel_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_pdf2_excel_file_name)
    TextView tvName;
    private String outPdfPath;
    /**
     * Only onCanEnter assigns it, setting it to true; getFileText uploads only while it is true.
     */
    private boolean isEnter;
    /**
     * A new dialog is created on each getFileText call; the failure paths, the download callbacks
     * and onDestroy cancel it.
     */
    private LoadingAlertDialog loadingAlertDialog;
    /**
     * Path that clickConfirm converts, taken from the intent extra or from the last successful
     * pick.
     */
    private String mPath;

    @BindView(R.id.richEditText)
    RichEditText richEditText;

    /**
     * These loading and error hooks do nothing; progress is shown through loadingAlertDialog
     * instead.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_excel;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Shows the ad placement named "start_conversion" each time the screen is built.
        XzyAdUtils.INSTANCE.showOtherAd(this, "start_conversion");
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Start in the no-file state: the file row is hidden and the button is gray and disabled;
        // the block below reverses this when a path was passed in.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);

        // A caller can preselect a file through the "path" extra; null or empty keeps the no-file
        // state.
        mPath = getIntent().getStringExtra("path");

        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }

    }

    @Override
    public void returnUpFile(BaseDataListBean baseBean) {

    }

    @Override
    public void returnUpFileMap(BaseDataListBean baseBean) {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 删除选择文件，重新支持上传
     */
    @OnClick(R.id.iv_activity_pdf2_excel_file_delete)
    public void deleteFileChange() {
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setText("");
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setText("请选择文件");
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
    }

    /**
     * 文件转换方法
     */
    @OnClick(R.id.btn_activity_pdf2_excel_confirm)
    public void clickConfirm() {

        // FeatureAccessManager decides which one of the three callbacks runs for the key
        // "pdf2excel". After a successful response, the same key is passed to saveUsedKey.
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf2excel", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                // Derives path and fileName from mPath again, so the latest pick is converted.
                // With no file it shows a toast and returns before isEnter is set.
                if (mPath != null && !mPath.equals("")) {
                    path = mPath;
                    fileName = getFileName(path);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                } else {
                    ToastUitl.showShort("未选择文件");
                    return;
                }
                // Must be set before getFileText runs, because the upload there is skipped while
                // isEnter is false.
                isEnter = true;
                XzyAdUtils.INSTANCE.showOther(Pdf2ExcelActivity.this, "click", "convert");
                ToastUitl.showShort("正在转换 请稍等");
                getFileText();
            }

            @Override
            public void onNeedLogin() {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public void onNeedRechargeVip() {
                mContext.startActivity(new Intent(mContext, RechargeVipActivity.class));
            }
        });
    }

    /**
     * 选择文件
     */
    @OnClick(R.id.rl_activity_pdf2_excel_choose_file)
    public void clickChooseFile() {

        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Opens the system chooser for any openable content type. The pick comes back to
                // onActivityResult under CHOOSE_REQUEST_CODE.
                Intent target = new Intent(Intent.ACTION_GET_CONTENT);
                target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 设置类型为任意类型
                target.setType("*/*");
                // 只显示可打开的文件
                target.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent = Intent.createChooser(target, "请选择要打开的文件");
                startActivityForResult(intent, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data intent is tested; when it is null, no state changes.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (data != null) {
                Uri uri = data.getData();

                try {
                    // FileUtil turns the content Uri into a filesystem path. If that throws, a
                    // toast is shown and mPath keeps its previous file.
                    path = FileUtil.getFilePath(mContext, uri);
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }

                if (path != null && !path.equals("")) {
                    // 转换时使用所选文件
                    mPath = path;
                    fileName = getFileName(path);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    btnConfirm.setEnabled(true);
                    btnConfirm.setText(R.string.start_convert);
                    btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                } else {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                }
            }
        }
    }

    /**
     * 上传文件进行转换，成功后下载结果
     */
    private void getFileText() {

        // Cancelable, so the user can dismiss it while the request keeps running.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            FileSizeUtil.getFileOrFilesSize(path, 2);

            // The paths and the request are built on a worker thread; network replies arrive later
            // on OkHttp's own threads.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: picking "/sdcard/Download/report.pdf" gives fileName "report",
                        // so the result is saved as "…/DCIM/report_pdfTOexcel.xlsx".
                        String name = fileName + "_pdfTOexcel";
                        String savePath;
                        // From API 30 on, the file goes under the app-specific external files
                        // directory; below that, it goes under the shared external storage root.
                        // Both branches add "/DCIM/". getExternalFilesDir can return null, and the
                        // resulting exception is handled by the catch below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11
                            savePath = getExternalFilesDir(null).getAbsolutePath() + "/DCIM/" + name + ".xlsx";
                        } else {
                            savePath = Environment.getExternalStorageDirectory() + "/DCIM/" + name + ".xlsx";
                        }

                        // Button changes must run on the main thread, so they are posted there
                        // from this worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        File file = new File(savePath);

                        // Asks the media scanner to index savePath. downFile sends the same
                        // broadcast again once the file has been written.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        intent.setData(contentUri);
                        sendBroadcast(intent);

                        if (isEnter) {
                            File pdfFile = new File(path);
                            RequestBody pdfBody = RequestBody.create(MediaType.parse("multipart/form-data"), pdfFile);
                            // Builds the form fields. officeType "xlsx" selects the output format,
                            // and the file part keeps the picked file's own name. The check token
                            // is derived by MyApplication.getToken from a fixed string plus
                            // MyUtils.getDate().
                            MultipartBody multipartBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("app_sso_token", MyApplication.access_token)
                                    .addFormDataPart("officeType", "xlsx")
                                    .addFormDataPart("file", new File(path).getName(), pdfBody)
                                    .addFormDataPart("appCode", "pdf_edit")
                                    .addFormDataPart("deviceUniqueCode", DeviceIdUtil.getDeviceId(mContext))
                                    .addFormDataPart("app_check_token", MyApplication.getToken("YOUR_APP_CHECK_SALT" + MyUtils.getDate()))
                                    .build();
                            // The request goes to Api.getHost plus "/app/office/pdfConvertOffice".
                            // The same check token is also sent as a header.
                            final Request request = new Request.Builder()
                                    .url(Api.getHost("https://api.pdfedit.example") + "/app/office/pdfConvertOffice")
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("app_check_token", MyApplication.getToken("YOUR_APP_CHECK_SALT" + MyUtils.getDate()))
                                    .post(multipartBody)
                                    .build();

                            // A new client is built for each conversion, with 300-second connect,
                            // read and write timeouts, so a slow server-side conversion does not
                            // hit OkHttp's shorter defaults. Callbacks run off the main thread,
                            // which is why every UI change below goes through runOnUiThread.
                            new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)
                                    .readTimeout(300, TimeUnit.SECONDS)
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build()
                                    .newCall(request).enqueue(new Callback() {
                                        // Network failure: a toast is posted to the main thread
                                        // and the dialog is closed.
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUitl.showShort("服务器通讯失败");
                                                }
                                            });
                                            if (loadingAlertDialog != null) {
                                                loadingAlertDialog.cancel();
                                            }
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {

                                            // Only code "200" counts as success. A body that does
                                            // not parse to a bean takes the failure branch.
                                            String responseData = response.body().string();
                                            // GsonUtil gives back a BaseDataListBean, which the
                                            // next line tests for null, a missing code, or a code
                                            // other than "200".
                                            BaseDataListBean dataListBean = GsonUtil.parseJsonToBean(responseData, BaseDataListBean.class);
                                            if (dataListBean != null && dataListBean.getCode() != null && dataListBean.getCode().equals("200")) {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // getYunFilePath is the remote URL of the converted
                                                        // file. The dialog stays open until downFile's
                                                        // callbacks close it. The file name passed along is
                                                        // the last segment of savePath, for example
                                                        // "report_pdfTOexcel.xlsx".
                                                        downFile(dataListBean.getData().getYunFilePath(), savePath, new File(savePath).getName());
                                                        FeatureAccessManager.INSTANCE.saveUsedKey("pdf2excel");
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A server message is shown as a toast and handed to
                                                        // FeatureAccessManager.onResponseError. Without a
                                                        // message, a generic "转换失败" is shown instead.
                                                        if (dataListBean != null && dataListBean.getMsg() != null) {
                                                            ToastUitl.showShort(dataListBean.getMsg());
                                                            FeatureAccessManager.INSTANCE.onResponseError(Pdf2ExcelActivity.this, dataListBean.getMsg());
                                                        } else {
                                                            ToastUitl.showShort("转换失败");
                                                        }
                                                    }
                                                });

                                                if (loadingAlertDialog != null) {
                                                    loadingAlertDialog.cancel();
                                                }
                                            }
                                        }
                                    });
                        }

                    } catch (Exception e) {
                        // Any exception while building the paths or the request ends here: the
                        // dialog is closed and a failure toast is shown.
                        runOnUiThread(() -> {
                            loadingAlertDialog.cancel();
                            ToastUitl.showShort("转换失败");
                        });
                    }

                }
            }).start();

        }
    }

    /**
     * Downloads url to saveFilePath. On success it rescans the file, closes the dialog and
     * opens the success screen with the path and name. On failure it only toasts and closes the
     * dialog.
     */
    private void downFile(String url, String saveFilePath, String fileName) {
        // DownloadUtil reports through the listener below. Each branch posts its UI work to the
        // main thread.
        DownloadUtil.get().download(this, url, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(saveFilePath);

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        intent.setData(contentUri);
                        sendBroadcast(intent);
                        Toast.makeText(Pdf2ExcelActivity.this, "下载成功", Toast.LENGTH_SHORT).show();

                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }

                        // The success screen receives the full path and the name without its
                        // extension, for example "report_pdfTOexcel".
                        Intent intent1 = new Intent(Pdf2ExcelActivity.this, SwitchSuccessExcelActivity.class);
                        intent1.putExtra("path", saveFilePath);
                        intent1.putExtra("file_name", getFileName(saveFilePath));
                        startActivity(intent1);
                    }
                });

            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Pdf2ExcelActivity.this, "下载失败", Toast.LENGTH_SHORT).show();

                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }

            // Progress updates are ignored; the dialog simply stays open until success or failure.
            @Override
            public void onDownloading(int progress) {
            }
        });
    }

    /**
     * Joins the two arguments with "/", for example ("/a/b", "x.xlsx") gives "/a/b/x.xlsx". It
     * creates the directory with mkdir, which makes one level only, then creates an empty file.
     * Errors are printed and the path is returned anyway.
     */
    public String createFile(String dir_path, String filename) {
        String dirPath = String.format("%s", dir_path);
        String filePath = String.format("%s/%s", dirPath, filename);
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdir();
            }
            File myFile = new File(filePath);
            Log.e("dir_path", dirPath);
            Log.e("file_path", filePath);
            myFile.createNewFile();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window when a request is
        // still pending.
        if (loadingAlertDialog != null) {
            loadingAlertDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * 根据文件路径截取文件名称
     */
    public String getFileName(String filePath) {
        String fileName = null;
        // The end index is the last dot only if it comes after the last slash, so dots in folder
        // names are ignored. "/x/report.pdf" gives "report", "/a.b/report" gives "report", and a
        // path with no "/" gives null.
        int lastSlashIndex = filePath.lastIndexOf("/");
        int lastDotIndex = filePath.lastIndexOf(".") > lastSlashIndex ? filePath.lastIndexOf(".") : filePath.length();

        if (lastSlashIndex != -1) {
            fileName = filePath.substring(lastSlashIndex + 1, lastDotIndex);
        }

        return fileName;
    }

    /**
     * No image insertion or font-style handling is done on this screen.
     */
    @Override
    public void insertImg() {

    }

    @Override
    public void onFontStyleChang(FontStyle fontStyle) {

    }



    /**
     * This and the other style setters pass the panel's choice straight to richEditText.
     */
    @Override
    public void setBold(boolean bold) {
        richEditText.setBold(bold);
    }

    @Override
    public void setItalic(boolean italic) {
        richEditText.setItalic(italic);
    }

    @Override
    public void setUnderline(boolean underline) {
        richEditText.setUnderline(underline);
    }

    @Override
    public void setStreak(boolean streak) {
        richEditText.setStreak(streak);
    }

    /**
     * Opens an image picker with request code 0; onActivityResult acts only on
     * CHOOSE_REQUEST_CODE, so this result gets no handling.
     */
    private void pickPicture() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 所有图片类型
        intent.setType("image/*");
        startActivityForResult(intent, 0);

    }

    @Override
    public void setFontSize(int fontSize) {
        richEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int fontColor) {
        richEditText.setFontColor(fontColor);
    }

    /**
     * Selection changes in the rich text view are not acted on here.
     */
    @Override
    public void onSelect(int selectionStart, int selectionEnd) {

    }
}
