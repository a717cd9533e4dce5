/*
 * Converts one chosen file to PDF by uploading it to a remote conversion service and downloading
 * the result. A file comes either from the "path" extra read in initView or from the system picker
 * in onActivityResult, and these share mPath, path and fileName with clickConfirm. clickConfirm
 * asks FeatureAccessManager for access, sets isEnter, and calls getFileText. getFileText uploads
 * on a background thread; on a "200" reply, downFile saves the PDF and opens the success screen.
 * loadingAlertDialog is shown once per conversion and is cancelled on each failure or download
 * outcome. The font panel callbacks pass styling straight through to richEditText.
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
import com.draderix.pdfedit.ui.main.activity.SwitchSuccess2WordActivity;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccessActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.ui.mine.contract.FileContract;
import com.draderix.pdfedit.ui.mine.model.FileModel;
import com.draderix.pdfedit.ui.mine.presenter.FilePresenter;
import com.draderix.pdfedit.utils.DeviceIdUtil;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.GsonUtil;
import com.draderix.pdfedit.utils.MyUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.draderix.pdfedit.widget.print.FontStylePanel;
import com.draderix.pdfedit.widget.print.RichEditText;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import file_manager.view.LoadingAlertDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
 * The FileContract.View callbacks are left empty here, because this screen uploads through its own
 * OkHttp call rather than through the presenter.
 */
public class Excel2PdfActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    /**
     * Request code for the file chooser; onActivityResult acts only on results carrying this code.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    /**
     * The path that getFileText actually reads and uploads. onActivityResult overwrites it with
     * the resolved pick even when that pick is then rejected as docx, so clickConfirm copies mPath
     * back into it before converting.
     */
    private String path;
    /**
     * The "path" extra from the launching Intent, or the file picked later: clickConfirm converts
     * this value.
     */
    private String mPath;
    /**
     * Base name of the chosen file without directory or extension, from getFileName. It can be
     * null, and string concatenation then turns the output name into "null_excelTOpdf.pdf".
     */
    private String fileName;
    private String text;

    @BindView(R.id.iv_activity_excel2_pdf_file_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_activity_excel2_pdf_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_excel2_pdf_file_name)
    TextView tvName;
    @BindView(R.id.btn_activity_excel2_pdf_confirm)
    Button btnConfirm;

    @BindView(R.id.richEditText)
    RichEditText richEditText;

    /**
     * A new dialog is created for each conversion. Every exit path of the upload and download
     * cancels it when it is non-null.
     */
    private LoadingAlertDialog loadingAlertDialog;
    private String outPdfPath;
    /**
     * Set to true only in onCanEnter and never reset. getFileText skips the upload entirely while
     * it is false.
     */
    private boolean isEnter;

    @OnClick({R.id.iv_back})
    public void back() {
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_excel2_pdf;
    }

    /**
     * The screen starts in the "no file" state: the file row is hidden and the button is grey and
     * disabled. A non-empty "path" extra switches it straight to the ready state.
     */
    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this, "start_conversion");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);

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

    /**
     * Hides the file row and disables the button, but leaves path and mPath untouched. Only the
     * disabled button stops a later conversion of the old file.
     */
    @OnClick({R.id.iv_activity_excel2_pdf_file_delete})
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
     * The callback invoked decides the flow: onCanEnter starts a conversion, while the other two
     * open the login or VIP purchase screens without converting.
     */
    @OnClick({R.id.btn_activity_excel2_pdf_confirm})
    public void clickConfirm() {
        FeatureAccessManager.INSTANCE.canEnterFeature("excel2pdf", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {

                // path and fileName are re-derived from mPath here so that the file converted is
                // the latest accepted pick or the launch extra.
                if (mPath != null && !mPath.equals("")) {
                    path = mPath;
                    fileName = getFileName(path);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    // Must be set before getFileText, because its worker thread checks this flag
                    // to decide whether to upload.
                    isEnter = true;
                    XzyAdUtils.INSTANCE.showOther(Excel2PdfActivity.this, "click", "convert");
                    ToastUitl.showShort("正在转换 请稍等");
                    getFileText();
                } else {
                    ToastUitl.showShort("未选择文件");
                }

            }

            @Override
            public void onNeedLogin() {
                //需要登录
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public void onNeedRechargeVip() {
                //需要充值
                mContext.startActivity(new Intent(mContext, RechargeVipActivity.class));
            }
        });
    }

    @OnClick({R.id.rl_activity_excel2_pdf_choose_file})
    public void clickChooseFile() {
        // After storage permission is granted, this opens a chooser for any openable content type.
        // The result returns to onActivityResult with CHOOSE_REQUEST_CODE.
        PermissionUtils.requestStoragePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setType("*/*");
                i.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooserIntent = Intent.createChooser(i, "请选择要打开的文件");
                startActivityForResult(chooserIntent, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data Intent are checked; resultCode is never looked
        // at.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
            Uri uri = data.getData();
            try {
                // Any exception while turning the Uri into a path aborts with a toast and leaves
                // the earlier selection in mPath.
                path = FileUtil.getFilePath(mContext, uri);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }
            // The match is a plain substring test, so "/x/a.docx.xlsx" is rejected as well. The
            // screen returns to the disabled state, but mPath keeps its previous value.
            if (path.contains(".docx")) {
                ToastUitl.showLong("暂不支持转换docx");
                ivDelete.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
                btnConfirm.setEnabled(false);
                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
                btnConfirm.setText("请重新选择");
                return;
            }
            // 转换时使用所选文件
            mPath = path;
            // For example, "/sdcard/Download/sales.xlsx" shows "sales" in the file row.
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setText(R.string.start_convert);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    /**
     * Shows a cancellable "converting" dialog, then does all file and network work on a new
     * thread. If path is null, no thread starts and the dialog stays up.
     */
    private void getFileText() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String outPath;
                        // On Android 11 and later the PDF goes under the app's own external files
                        // directory; on earlier versions it goes to the shared DCIM folder. For
                        // example, fileName "sales" gives ".../DCIM/sales_excelTOpdf.pdf".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            outPath = getExternalFilesDir(null).getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + (fileName + "_excelTOpdf") + ".pdf";
                        } else {
                            outPath = Environment.getExternalStorageDirectory() + "/DCIM" + "/" + (fileName + "_excelTOpdf") + ".pdf";
                        }

                        // Re-enables the confirm button straight away, before any server reply
                        // arrives.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        // 通知系统图库更新
                        File newFile = new File(outPath);
                        // This scan targets outPath before the PDF has been downloaded there;
                        // downFile scans the same path again once the file exists.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(newFile);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        if (isEnter) {
                            File file = new File(path);
                            //得到的就是upfile对应的RequestBody
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The form carries the session token, the file, a fixed app code, the
                            // device id, and a check token derived from a constant plus
                            // MyUtils.getDate(). The same check token is also sent as a header.
                            MultipartBody multipartBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("app_sso_token", MyApplication.access_token)
                                    //设置的是文件的相关参数
                                    .addFormDataPart("file", new File(path).getName(), body)
                                    .addFormDataPart("appCode", "pdf_edit")
                                    .addFormDataPart("deviceUniqueCode", DeviceIdUtil.getDeviceId(mContext))
                                    .addFormDataPart("app_check_token", MyApplication.getToken("SALT_PLACEHOLDER"
                                            + MyUtils.getDate()))
                                    .build();
                            Request request = new Request.Builder()
                                    .url(Api.getHost("https://api.converter.example") + "/app/office/officeConvertPdf")
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("app_check_token", MyApplication.getToken("SALT_PLACEHOLDER"
                                            + MyUtils.getDate()))
                                    .post(multipartBody)
                                    .build();
                            // A new client is built for each conversion, with 300-second connect,
                            // read and write timeouts, so a slow conversion is not cut off early.
                            OkHttpClient client = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)
                                    .readTimeout(300, TimeUnit.SECONDS)
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build();
                            Call call = client.newCall(request);
                            // enqueue returns at once and runs the callbacks on an OkHttp worker
                            // thread, which is why every view change below goes through
                            // runOnUiThread.
                            call.enqueue(new Callback() {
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

                                    final BaseDataListBean dataListBean = GsonUtil.parseJsonToBean(
                                            response.body().string(), BaseDataListBean.class);

                                    // Success is the string code "200". Anything else, including no
                                    // bean or a missing code, takes the failure branch.
                                    if (dataListBean != null && dataListBean.getCode() != null && dataListBean.getCode().equals("200")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // The feature use is recorded only on a successful
                                                // reply. The dialog stays open because downFile
                                                // cancels it when the download ends.
                                                FeatureAccessManager.INSTANCE.saveUsedKey("excel2pdf");
                                                downFile(dataListBean.getData().getYunFilePath(), outPath, new File(outPath).getName());

                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A server message is both shown and handed to
                                                // FeatureAccessManager.onResponseError. A reply
                                                // without a bean or a message gets the generic
                                                // failure toast instead.
                                                if (dataListBean != null && dataListBean.getMsg() != null) {
                                                    ToastUitl.showShort(dataListBean.getMsg());
                                                    FeatureAccessManager.INSTANCE.onResponseError(Excel2PdfActivity.this, dataListBean.getMsg());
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
                        // Catches exceptions raised on the worker before the request is queued,
                        // for example a null from getExternalFilesDir. It cancels the dialog and
                        // reports failure on the UI thread.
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
     * Fetches the converted file from yunPath into saveFilePath. On success it rescans the file,
     * cancels the dialog and opens SwitchSuccessActivity; on failure it only toasts and cancels.
     * Progress updates are ignored.
     */
    private void downFile(String yunPath, String saveFilePath, String saveFileName) {
        DownloadUtil.get().download(this, yunPath, saveFilePath, saveFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File newFile = new File(saveFilePath);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(newFile);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        Toast.makeText(Excel2PdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        Intent intent = new Intent(Excel2PdfActivity.this, SwitchSuccessActivity.class);
                        intent.putExtra("path", saveFilePath);
                        // For example, ".../DCIM/sales_excelTOpdf.pdf" is passed on as
                        // "sales_excelTOpdf".
                        intent.putExtra("file_name", getFileName(saveFilePath));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Excel2PdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
    }

    /**
     * Joins the extracted text of every page with no separator between pages. Any IOException,
     * including an unreadable file, yields an empty string.
     */
    public String readPdfContent(String path) {
        PdfReader reader = null;
        try {
            reader = new PdfReader(path);
            int n = reader.getNumberOfPages();
            String body = "";
            // iText numbers pages from 1, so the loop runs i = 1..n inclusive.
            for (int i = 1; i < n + 1; i++) {
                body = body + PdfTextExtractor.getTextFromPage(reader, i);
            }
            reader.close();
            return body;

        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Creates a single directory level with mkdir (not mkdirs) and then an empty file. Errors are
     * only printed, and the joined path is returned either way; for example, dir "/a/b" and name
     * "x.pdf" give "/a/b/x.pdf".
     */
    public String createFile(String dir_path, String file_name) {
        String f_path = String.format("%s", dir_path);
        String file_path = String.format("%s/%s", f_path, file_name);
        try {
            File file_path_fl = new File(f_path);
            if (!file_path_fl.exists()) {
                file_path_fl.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", f_path);
            Log.e("file_path", file_path);
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    private void reportPdf(String content, String title, String pdfPath) {
        createPDF(content, title, pdfPath);
    }

    /**
     * Touches btnConfirm, so it must run on the main thread. It resets the button to its ready
     * state, asks the media scanner to index pdfPath, and, once isEnter is set, opens
     * SwitchSuccess2WordActivity with outPdfPath and fileName.
     */
    private void createPDF(String content, String title, String pdfPath) {
        ToastUitl.showShort("加载成功，点击完成转换");
        btnConfirm.setEnabled(true);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        btnConfirm.setText("点击转换");
        File newFile = new File(pdfPath);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(newFile));
        sendBroadcast(mediaScanIntent);
        if (isEnter) {
            Intent intent = new Intent(this, SwitchSuccess2WordActivity.class);
            intent.putExtra("path", outPdfPath);
            intent.putExtra("file_name", fileName);
            startActivity(intent);
        }
        if (mPath != null && btnConfirm.equals("点击转换") && isEnter) {
            Intent intent = new Intent(this, SwitchSuccess2WordActivity.class);
            intent.putExtra("path", outPdfPath);
            intent.putExtra("file_name", fileName);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取文件名称
     */
    public String getFileName(String pathandname) {

        // Takes the text between the last '/' and the last '.': "/sdcard/DCIM/sales.xlsx" gives
        // "sales". It returns null when either character is missing or the last dot comes before
        // the last slash, as in "/a.b/file", so callers must handle null.
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1 && end > start) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }

    /**
     * Reads the file line by line with the platform default charset and appends "\n" after each
     * line. For example, "a\r\nb" becomes "a\nb\n". A directory or a missing file gives an empty
     * string plus a log entry.
     */
    public String ReadTxtFile(String strFilePath) {
        String result = "";
        File ff = new File(strFilePath);
        if (ff.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(ff)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return result;
    }


    @Override
    public void onFontStyleChang(FontStyle fontStyle) {

    }

    @Override
    public void returnUpFile(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnUpFileMap(BaseDataListBean dataListBean) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String Tip) {

    }

    @Override
    public void onSelect(int selectionStart, int selectionEnd) {

    }

    /**
     * The style setters simply forward to richEditText, which applies bold, italic, underline,
     * strike, size and colour itself.
     */
    @Override
    public void setBold(boolean isBold) {
        richEditText.setBold(isBold);
    }

    @Override
    public void setItalic(boolean isItalic) {
        richEditText.setItalic(isItalic);
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        richEditText.setUnderline(isUnderline);
    }

    @Override
    public void setStreak(boolean isStreak) {
        richEditText.setStreak(isStreak);
    }

    @Override
    public void insertImg() {

    }

    /**
     * Opens an image picker with request code 0. onActivityResult handles only
     * CHOOSE_REQUEST_CODE, so a picked image is not processed there.
     */
    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    @Override
    public void setFontSize(int fontSize) {
        richEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int color) {
        richEditText.setFontColor(color);
    }
}
