/*
 * Lets the user choose a document and stamps their typed text as a semi-transparent diagonal
 * watermark grid over every page, writing the result as a new file under the external Download/pdf
 * folder. A source path arrives either as the "path" intent extra in initView or from the system
 * file chooser in onActivityResult, and both set path and fileName. clickConfirm validates those
 * fields and the watermark text, sets isEnter, then calls getFileText, which checks the size,
 * creates the output file and runs waterMark on a worker thread. The shared loadingAlertDialog is
 * dismissed and a toast posted on both success and failure.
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

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.utils.FileSizeUtil;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import file_manager.view.LoadingAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Holds the selection as fields that the UI thread writes and the worker thread in getFileText
 * later reads.
 */
public class MarketPdfActivity extends BaseActivity {

    @BindView(R.id.tv_activity_market_pdf_switch_name)
    TextView tvName;
    @BindView(R.id.et_activity_market_pdf_password)
    EditText etWatermark;
    @BindView(R.id.btn_activity_market_pdf_confirm)
    Button btnConfirm;

    /**
     * Raw "path" extra from the launching intent; it is copied into path only when it is non-null
     * and non-empty.
     */
    private String mPath;
    /**
     * Current source file path, set by initView or onActivityResult and read by clickConfirm,
     * getFileText and the worker thread.
     */
    private String path;
    /**
     * Shared by both chooser buttons, so onActivityResult handles their results in a single case.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    private String fileName;
    private String outPdfPath;                  //输出文件路径
    private LoadingAlertDialog loadingAlertDialog;
    /**
     * Set to true by clickConfirm; the worker in getFileText stamps and saves only while it is
     * true.
     */
    private boolean isEnter;
    private String text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_pdf;
    }


    /**
     * Bound to the same view as back; the generated binding calls clickBack first and then back.
     */
    @OnClick(R.id.iv_activity_back)
    public void clickBack(){
        finish();
    }
    @OnClick(R.id.iv_activity_back)
    public void back(){
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //广告
        XzyAdUtils.INSTANCE.showOtherAd(this,"market");
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);

        // The name stays hidden unless a usable path was passed in, in which case it is shown and
        // the confirm button turns orange and enabled.
        tvName.setVisibility(View.GONE);
        mPath = getIntent().getStringExtra("path");
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    @OnClick(R.id.btn_activity_market_pdf_confirm)
    public void clickConfirm() {
        if (path == null || path.equals("")) {
            ToastUitl.showShort("未选择文件");
            return;
        }
        if (etWatermark.getText().toString().trim().equals("")) {
            ToastUitl.showShort("密码不同或者为空");
            return;
        }
        fileName = getFileName(path);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(fileName);

        // Must be set before getFileText, because the worker skips the stamping branch entirely
        // while isEnter is false.
        isEnter = true;

        //广告
        XzyAdUtils.INSTANCE.showOther(this,"click","convert");
        ToastUitl.showShort("正在转换 请稍等");
        getFileText();
    }

    @OnClick({R.id.rl_activity_market_pdf_switch_one})
    public void clickChooseFile() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");//无类型限制
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooser = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(chooser, CHOOSE_REQUEST_CODE);
            }
        });
    }


    @OnClick({R.id.ll_activity_market_pdf_switch_two})
    public void clickChooseFileTwo() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");//无类型限制
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooser = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(chooser, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST_CODE:
                // When no intent or URI comes back, nothing changes and any earlier selection
                // stays in path.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        // A content URI's path is often no real file: its content is then copied.
                        path = FileUtil.getFilePath(mContext, uri);
                    } catch (Exception e) {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                        return;
                    }
                    // A null or empty resolved path keeps the new choice from replacing fileName,
                    // though path itself has already been overwritten.
                    if (path == null || path.equals("")) {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                        return;
                    }
                    // getFileName returns null when the path has no "/", so tvName can
                    // show empty text.
                    fileName = getFileName(path);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    ToastUitl.showShort("正在加载文档，请稍后");
                }
                break;
        }
    }

    //添加水印并保存
    private void getFileText() {
        // The dialog is created fresh on each call and stored in the field so the worker thread
        // and downFile callbacks can cancel it.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        // Cancelable lets the user dismiss the dialog; the worker thread keeps running regardless.
        loadingAlertDialog.setCancelable(true);

        if (path == null) {
            return;
        }
        // The size is read through FileSizeUtil with unit flag 2; any reading above 1000 stops
        // here, before any thread or output file is created.
        if (FileSizeUtil.getFileOrFilesSize(path, 2) > 1000) {
            ToastUitl.showShort("选择的文件不能超过1mb，请重试");
            if (loadingAlertDialog != null) {
                loadingAlertDialog.cancel();
            }
            return;
        }
        // The PDF read, stamping and file write run off the main thread; UI changes go back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String pdfPath = Environment.getExternalStorageDirectory() + "/Download/pdf";
                    // For a fileName of "report" the output becomes <external
                    // storage>/Download/pdf/report_水印.pdf.
                    String fileNamePdf = fileName + "_水印";
                    // This local shadows the outPdfPath field, which stays unset.
                    String outPdfPath = createFile(pdfPath, fileNamePdf + ".pdf");
                    // Re-enables the confirm button on the UI thread before stamping starts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnConfirm.setEnabled(true);
                            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                        }
                    });
                    if (isEnter) {
                        // Reads the EditText from the worker thread.
                        waterMark(path, outPdfPath, etWatermark.getText().toString());
                        File file = new File(outPdfPath);
                        // Asks the media scanner to index the new file so other apps listing media
                        // can see it.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scannerIntent.setData(Uri.fromFile(file));
                        MarketPdfActivity.this.sendBroadcast(scannerIntent);

                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }

                        // Recorded only after waterMark returns; a failed stamping throws past
                        // it to the catch below.
                        FeatureAccessManager.INSTANCE.saveUsedKey("Market");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUitl.showShort("加水印成功");
                            }
                        });

                    }

                } catch (Exception e) {
                    // Failure path: the dialog is closed from this worker thread and the failure
                    // toast is posted to the UI thread.
                    if (loadingAlertDialog != null) {
                        loadingAlertDialog.cancel();
                    }
                    runOnUiThread(() -> ToastUitl.showShort("加水印失败"));
                }
            }
        }).start();
    }


    /**
     * Opens the source with PdfReader, stamps every page through PdfStamper into targetPath, and
     * rethrows any failure as IllegalStateException so the caller's catch reports it.
     */
    public void waterMark(String filePath, String targetPath, String watermarkText) {
        try {
            PdfReader pdfReader = new PdfReader(filePath);
            PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(targetPath));
            pdfStamper.setViewerPreferences(PdfWriter.HideToolbar | PdfWriter.HideMenubar);
            // STSong-Light with UniGB-UCS2-H can render Chinese text; NOT_EMBEDDED leaves the font
            // out of the output, so viewers supply it.
            BaseFont font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);// 中文字体
            PdfGState gs = new PdfGState();
            // Fill opacity 0.3 lets the page content show through the text.
            gs.setFillOpacity(0.3f);// 透明度
            gs.setStrokeOpacity(0.4f);// 画笔透明度
            // iText numbers pages from 1, so the loop runs i = 1 up to and including the page
            // count.
            int total = pdfReader.getNumberOfPages() + 1;
            TextView textView = new TextView(MyApplication.getAppContext());
            textView.setText(watermarkText);
            for (int i = 1; i < total; i++) {
                // Uses the rotation-aware size so the tile grid covers the page as it is
                // displayed.
                Rectangle pagesize = pdfReader.getPageSizeWithRotation(i);
                float pageWidth = pagesize.getWidth();
                float pageHeight = pagesize.getHeight();
                PdfContentByte content = pdfStamper.getOverContent(i);// 在内容上方加水印
                // saveState and restoreState keep the opacity change confined to this page's
                // watermark drawing.
                content.saveState();
                content.setGState(gs);
                content.beginText();
                content.setFontAndSize(font, 20);
                int interval = -20;
                int height = 160;
                // Rows start at y = 35 and step 160 while below the page height; columns start at
                // j = 85, step 70 and are drawn at x = j - 70. For a 595×842 page that gives 6
                // rows (y 15 to 815) by 9 columns (x 15 to 575), 54 copies per page.
                for (int m = 35; m < pageHeight; m = m + height) {
                    for (int j = 85; j < pageWidth + 70; j = j + 70) {
                        // The 45 rotates each tile diagonally; y
                        // is shifted down by 20 from the row position.
                        content.showTextAligned(Element.ALIGN_LEFT, watermarkText,
                                j - 70, m + interval, 45);
                    }
                }
                content.endText();
                content.restoreState();
            }
            // Closing the stamper writes the output; without it targetPath is left incomplete.
            pdfStamper.close();// 关闭
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("watermark failed", e);
        }
    }

    /**
     * Downloads through DownloadUtil to saveFilePath; both outcomes hop to the UI thread, show a
     * toast and close loadingAlertDialog, and success also triggers a media scan.
     */
    private void downFile(String url, final String saveFilePath, String saveFileName) {
        DownloadUtil.get().download(this, url, saveFilePath, saveFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(saveFilePath);
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scannerIntent.setData(Uri.fromFile(file));
                        MarketPdfActivity.this.sendBroadcast(scannerIntent);

                        Toast.makeText(MarketPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }

            // Progress updates are ignored.
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MarketPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });

    }

    //创建文件
    public String createFile(String dir_path, String file_name) {
        // Joins dir_path and file_name with "/"; failures are only logged, and the path is
        // returned either way.
        String dir = String.format("%s", dir_path);
        String file_path = String.format("%s/%s", dir, file_name);
        try {
            //在指定的文件夹中创建文件
            File file_dir = new File(dir);
            if (!file_dir.exists()) {
                // mkdir creates only the last directory level and its result is not checked.
                file_dir.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", dir);
            Log.e("file_path", file_path);
            // An existing file is left untouched here; the FileOutputStream in waterMark later
            // truncates and rewrites it.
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
     * Returns the part between the last "/" and the last "."; for "/a/b/report.pdf" that is
     * "report", and the whole name when it has no dot.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        // A dot that sits before the last slash is ignored, so "/a.b/c" gives "c" and not a
        // cut-off name.
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }
}
