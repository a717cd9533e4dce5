/*
 * Converts a PDF to a Word document through a remote service, saves the result on the device and
 * then opens SwitchSuccess2WordActivity. A file path arrives either as the "path" intent extra,
 * read in initView, or from the system chooser handled in onActivityResult; both store it in mPath
 * and show the file row. A confirm click asks FeatureAccessManager whether the "pdf2word" feature
 * may be used; only then is isEnter set and getFileText run. getFileText uploads the file on a
 * background thread with OkHttp, and on a "200" reply downFile fetches the converted file and
 * starts the result screen. The font panel and selection callbacks forward style changes to
 * richEditText.
 */
package com.draderix.pdfedit.ui.main.activity;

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
import com.draderix.pdfedit.utils.down.FileProviderUtils;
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
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * pdf转word
 */
public class Pdf2WordActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    @BindView(R.id.iv_activity_word2_pdf_file_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_activity_word2_pdf_file_name)
    TextView tvName;

    @BindView(R.id.iv_activity_word2_pdf_file_delete)
    ImageView ivDelete;

    @BindView(R.id.btn_activity_pdf2_word_confirm)
    Button btnConfirm;

    @BindView(R.id.richEditText)
    RichEditText richEditText;

    /**
     * path is the file that gets uploaded, mPath is the file chosen for conversion, and fileName
     * is that file's name without its ending, which also names the output file.
     */
    private String path;
    private String mPath;
    private String fileName;

    @OnClick(R.id.iv_back_title_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_word;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        XzyAdUtils.INSTANCE.showOtherAd(this,"start_conversion");

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Until a file is known, the file row is hidden and the confirm button is grey and
        // disabled.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);

        // 如果首页选择了文件 那么就执行这里
        mPath = getIntent().getStringExtra("path");
        // A missing or empty extra leaves the disabled state from above, so the user must pick a
        // file first.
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
     * Set to true only in onCanEnter and never set back to false, so it stays true for the rest of
     * this activity's life once one confirm click has passed the access check.
     */
    private boolean isEnter;

    /**
     * 删除文件的逻辑
     */
    @OnClick(R.id.iv_activity_word2_pdf_file_delete)
    public void deleteFileChange() {
        // Hides the file row and turns the button back to its disabled "choose a file" state, so a
        // new file must be chosen from the chooser.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setText("");
        tvName.setVisibility(View.GONE);

        btnConfirm.setEnabled(false);
        btnConfirm.setText("请选择文件");
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);

    }

    /**
     * 如果是从首页进来的，那么就有文件路径，如果不是的话，还需要选择文件
     */
    @OnClick(R.id.btn_activity_pdf2_word_confirm)
    public void clickConfirm() {

        // The manager answers through exactly one of three callbacks: conversion may go ahead, a
        // login is needed, or a VIP recharge is needed. The same "pdf2word" key is recorded with
        // saveUsedKey after a successful conversion.
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf2word", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                // 如果首页选择了文件 那么就执行这里
                if (mPath != null && !mPath.equals("")) {
                    // mPath is the path passed in by the launching screen, or the file picked
                    // later.
                    path = mPath;
                    fileName = getFileName(path);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);

                    // Must be set before getFileText, because the upload step inside it runs only
                    // while isEnter is true.
                    isEnter = true;
                    XzyAdUtils.INSTANCE.showOther(Pdf2WordActivity.this, "click", "convert");
                    ToastUitl.showShort("正在转换 请稍等");
                    getFileText();

                } else {
                    ToastUitl.showShort("未选择文件");
                }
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
     * 选择文件的逻辑
     */
    @OnClick(R.id.tv_file_manager_choose)
    public void clickChooseFile() {
        // 智能选择文件
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Any MIME type may be picked from openable sources; the result comes back to
                // onActivityResult under CHOOSE_REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooserIntent = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(chooserIntent, CHOOSE_REQUEST_CODE);
            }
        });
    }

    /**
     * onActivityResult handles only results with this code, so results from pickPicture, which
     * uses code 0, are ignored there.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    /**
     * The presenter's upload results are not used by this screen, so both FileContract.View
     * callbacks are left empty.
     */
    @Override
    public void returnUpFile(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnUpFileMap(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the file chooser that carry a data Uri. A content Uri's path
        // is often no real file: its content is then copied.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null && data.getData() != null) {
            try {
                // FileUtil.getFilePath may throw for a Uri it cannot resolve; the toast then asks
                // for a retry, and the method returns before mPath or the views change.
                path = FileUtil.getFilePath(mContext, data.getData());
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }
            // Any path containing ".docx" anywhere is rejected, for example "/x/a.docx" and also
            // "/x/a.docx.pdf"; mPath keeps its earlier value in this branch.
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
            // The file row and an enabled orange button with the start-conversion label show that
            // a confirm click will now convert this file.
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setText(R.string.start_convert);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);

            ToastUitl.showShort("正在加载文档，请稍后");

        }
    }

    /**
     * Replaced by a new dialog on each getFileText call; the network and download callbacks cancel
     * whichever dialog this field holds at that moment.
     */
    LoadingAlertDialog loadingAlertDialog;

    /**
     * 上传文件进行转换，成功后下载结果
     */
    private void getFileText() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        // The user can dismiss the dialog, but dismissing it does not cancel the upload or the
        // download.
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            Log.d("", "getFileText: " + path);
            // Path building and request setup run on a new thread; OkHttp later calls back on its
            // own thread, so every view change below goes through runOnUiThread.
            new Thread(() -> {
                try {
                    // For fileName "report" the output is named "reportTOword" and saved as
                    // ".../DCIM/reportTOword.docx".
                    String outName = fileName + "TOword";
                    String outPath;
                    // On Android 11 (API 30, R) and later the file goes into the app's own
                    // external files directory; before that it goes to the shared external storage
                    // root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outPath = getExternalFilesDir(null).getAbsolutePath() +"/DCIM/" + outName + ".docx";
                    } else {
                        outPath = Environment.getExternalStorageDirectory() + "/DCIM/" + outName + ".docx";
                    }

                    runOnUiThread(() -> {
                        // 在UI线程中更新界面...
                        // 允许生成文档使用
                        btnConfirm.setEnabled(true);
                        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                    });

                    File file = new File(outPath);
                    // 可以在这里创建文件，或者只是将其添加到媒体库索引中
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);

                    // Only onCanEnter sets isEnter: nothing is uploaded until a confirm click has
                    // passed the feature access check.
                    if (isEnter) {
                        // 创建请求体
                        RequestBody fileRequestBody = FileProviderUtils.getFileRequestBody(mContext, path, getIntent().getData());
                        // Multipart form: the file part is named after the last segment of path,
                        // with its ending, and officeType "docx" selects Word output. The check
                        // token is built from a fixed prefix plus MyUtils.getDate(), so its value
                        // follows that date string.
                        RequestBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("app_sso_token", MyApplication.access_token)
                                .addFormDataPart("officeType", "docx")
                                .addFormDataPart("file", new File(path).getName(), fileRequestBody)
                                .addFormDataPart("appCode", "pdf_edit")
                                .addFormDataPart("deviceUniqueCode", DeviceIdUtil.getDeviceId(mContext))
                                .addFormDataPart("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()))
                                .build();

                        // 创建请求
                        Request request = new Request.Builder()
                                .url(Api.getHost("https://api.pdfconvert.example") + "/app/office/pdfConvertOffice")
                                .addHeader("Content-Type", "application/json")
                                .addHeader("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()))
                                .post(body)
                                .build();
                        // A new client is built for each conversion; connecting, reading and
                        // writing may each wait up to 300 seconds before onFailure is called.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(300, TimeUnit.SECONDS) // 设置连接超时时长为300秒
                                .readTimeout(300, TimeUnit.SECONDS) // 设置读取超时时长为300秒
                                .writeTimeout(300, TimeUnit.SECONDS) // 设置写入超时时长为300秒
                                .build();
                        // 发送请求并获取响应
                        client.newCall(request).enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Transport errors such as a timeout or no network land here; the
                                // toast is posted to the UI thread and the dialog is cancelled.
                                Log.e("", "失败    ->  " + e.getMessage());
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
                            public void onResponse(Call call, final Response response) throws IOException {
                                // The whole body is read into one string and parsed by GsonUtil
                                // into BaseDataListBean; that string is also logged in the error
                                // branch.
                                String responseString = response.body().string();
                                final BaseDataListBean bean = GsonUtil.parseJsonToBean(responseString, BaseDataListBean.class);
                                // Only the code string "200" counts as success. No bean, a null code
                                // or any other value goes to the error branch.
                                if (bean != null && bean.getCode() != null && bean.getCode().equals("200")) {
                                    if (loadingAlertDialog != null) {
                                        loadingAlertDialog.cancel();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // getYunFilePath in the reply is the address of the
                                            // converted file. It is saved to outPath, so the name
                                            // passed here is, for example, "reportTOword.docx".
                                            // The feature is recorded as used only after a
                                            // successful conversion reply.
                                            downFile(bean.getData().getYunFilePath(), outPath, new File(outPath).getName());
                                            // 记录功能已使用
                                            FeatureAccessManager.INSTANCE.saveUsedKey("pdf2word");
                                        }
                                    });


                                } else {
                                    Log.i("", "onResponse: " + responseString);
                                    Log.i("", "onResponse: " + bean);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A server message is shown and also passed to
                                            // FeatureAccessManager.onResponseError so that it can
                                            // react to it; without a message only a generic
                                            // failure toast appears.
                                            if(bean != null && bean.getMsg()!=null){
                                                ToastUitl.showShort(bean.getMsg());
                                                FeatureAccessManager.INSTANCE.onResponseError(Pdf2WordActivity.this,bean.getMsg());
                                            }else {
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
                    // Catches exceptions thrown while building the output path and the request on
                    // this thread; exceptions thrown later inside the OkHttp callbacks are not
                    // caught here.
                    runOnUiThread(() -> {
                        loadingAlertDialog.cancel();
                        ToastUitl.showShort("转换失败");
                    });
                }
            }).start();


        }
    }

    /**
     * 下载文件
     *
     */
    final void downFile(String url, String saveFilePath, String fileName) {
        // DownloadUtil saves url to saveFilePath; both result callbacks post their work to the UI
        // thread before they touch views or start an activity.
        DownloadUtil.get().download(this, url, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 可以在这里创建文件，或者只是将其添加到媒体库索引中
                        File file = new File(saveFilePath);
                        // A media scan request for the finished file lets gallery and file apps
                        // list it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        Toast.makeText(Pdf2WordActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        // SwitchSuccess2WordActivity receives the full saved path under "path" and
                        // the saved file's name without its ending under "file_name".
                        Intent switchIntent = new Intent(Pdf2WordActivity.this, SwitchSuccess2WordActivity.class);
                        switchIntent.putExtra("path", saveFilePath);
                        switchIntent.putExtra("file_name", getFileName(saveFilePath));
                        Pdf2WordActivity.this.startActivity(switchIntent);
                    }
                });
            }

            // Progress is not shown; only success and failure change the screen.
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Pdf2WordActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * 尝试使用 itext 库提取 PDF 文本
     *
     * @param filePath
     * @return
     */
    public String readPdfContent(String filePath) {
        // iText numbers pages from 1, so the loop runs i = 1 to pageNum inclusive; for 3 pages it
        // reads pages 1, 2 and 3 and joins their text with no separator. Any IOException gives "".
        String contentPdf = "";
        try {
            PdfReader reader = new PdfReader(filePath);
            int pageNum = reader.getNumberOfPages();//获取pdf文件一共有多少页
            for (int i = 1; i < pageNum + 1; i++) {
                contentPdf += PdfTextExtractor.getTextFromPage(reader, i);
            }
            reader.close();

        } catch (IOException e) {
            contentPdf = "";
        }
        return contentPdf;
    }

    /**
     * For parentPath "/a/b" and fileName "x.doc" the result is "/a/b/x.doc". mkdir creates only
     * the last folder, errors are only printed, and the path is returned even when nothing was
     * created.
     */
    public String createFile(String parentPath, String fileName) {
        String folder_path = String.format("%s", parentPath);
        String file_path = String.format("%s/%s", folder_path, fileName);
        try {
            File folder = new File(folder_path);
            if (!folder.exists()) {
                folder.mkdir();
            }

            File f = new File(file_path);
            Log.e("dir_path", folder_path);
            Log.e("file_path", file_path);
            f.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    // pdf-> word
    private void reportPdf(String parent, String name, String path) {
        // Passes only path on to createPDF.
        createPDF(parent, name, path);
    }

    /**
     * Enables the button with the label "点击转换" and requests a media scan of path; when a confirmed
     * conversion is in progress it also opens the result screen with outPdfPath and fileName.
     */
    private void createPDF(String parent, String name, String path) {
        ToastUitl.showShort("加载成功，点击完成转换");
        btnConfirm.setEnabled(true);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        btnConfirm.setText("点击转换");
        File file = new File(path);
        // 可以在这里创建文件，或者只是将其添加到媒体库索引中
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        if (isEnter) {
            Intent switchIntent = new Intent(Pdf2WordActivity.this, SwitchSuccess2WordActivity.class);
            switchIntent.putExtra("path", outPdfPath);
            switchIntent.putExtra("file_name", fileName);
            startActivity(switchIntent);
        }

        if (mPath != null && btnConfirm.equals("点击转换") && isEnter) {
            Intent switchIntent = new Intent(Pdf2WordActivity.this, SwitchSuccess2WordActivity.class);
            switchIntent.putExtra("path", outPdfPath);
            switchIntent.putExtra("file_name", fileName);
            startActivity(switchIntent);
        }
    }

    private String outPdfPath;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public String getFileName(String pathandname) {

        // The result is the text between the last '/' and the last '.'. For example,
        // "/sdcard/Download/report.pdf" gives "report"; a name without a dot is kept whole. Without
        // a '/' the method returns null.
        int start = pathandname.lastIndexOf("/");
        // The last dot counts only when it comes after the last slash: "/a.b/file" gives end =
        // length and returns "file", while "/a/b.tar.gz" gives "b.tar".
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }

    /**
     * 将txt文本文件内容读取为字符串
     *
     * @param fileName 传入文件的全路径
     * @return
     */
    public String ReadTxtFile(String fileName) {
        // A directory path returns "" at once. Each line gets "\n" appended, including the last
        // one, so a file holding "a\r\nb" gives "a\nb\n". Bytes are decoded with the platform
        // default charset.
        String res = "";
        File file = new File(fileName);
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputStreamReader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputStreamReader);

                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    res += line + "\n";
                }
                // The stream is closed after a full read and on an IOException alike.
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return res;
    }

    /**
     * Each font panel style callback passes its value unchanged to richEditText.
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
     * Left empty, so the panel's insert-image action does nothing on this screen.
     */
    @Override
    public void insertImg() {
    }

    /**
     * Requests an image with code 0; onActivityResult here only reacts to CHOOSE_REQUEST_CODE.
     */
    private void pickPicture() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    @Override
    public void onFontStyleChang(FontStyle fontStyle) {
    }

    @Override
    public void setFontSize(int fontSize) {
        richEditText.setFontSize(fontSize);
    }

    @Override
    public void setFontColor(int color) {
        richEditText.setFontColor(color);
    }

    @Override
    public void onSelect(int selStart, int selEnd) {

    }

    /**
     * The presenter's loading and error callbacks are left empty; conversion progress is shown
     * through loadingAlertDialog and toasts instead.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
