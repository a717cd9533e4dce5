/*
 * Lets the user choose a PDF, type a password twice and write an AES-128 encrypted copy into
 * Download/pdf on external storage. The source path comes either from the "path" intent extra read
 * in initView or from the system chooser, whose result onActivityResult turns into path and
 * fileName. clickConfirm checks the file and both passwords, sets isEnter and calls getFileText.
 * getFileText runs iText's PdfStamper on a new thread and posts toasts and button changes back
 * with runOnUiThread. A shared LoadingAlertDialog is shown before the work and cancelled once
 * encryption succeeds or fails. The class also holds helpers for downloading a file, tiling
 * watermark text over pages and building an embedded Chinese font.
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
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class EncryptPdfActivity extends BaseActivity {


    /**
     * These view fields are filled by EncryptPdfActivity_ViewBinding and are null again after its
     * unbind.
     */
    @BindView(R.id.tv_activity_encrypt_pdf_switch_name)
    TextView tvName;
    @BindView(R.id.et_activity_encrypt_pdf_password)
    EditText etPassword;
    @BindView(R.id.et_activity_encrypt_pdf_repassword)
    EditText etRePassword;
    @BindView(R.id.btn_activity_encrypt_pdf_confirm)
    Button btnConfirm;

    /**
     * Both picker buttons use this request code, and onActivityResult reacts only to results that
     * carry it.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;


    private String path;//pdf文件的绝对路径


    private String fileName;  //pdf名


    /**
     * Set to true only in clickConfirm and never reset; the worker thread in getFileText encrypts
     * only while it is true.
     */
    private boolean isEnter;//是否点击了确认按钮


    /**
     * Holds the raw "path" extra and is used only to seed path in initView.
     */
    private String mPath;

    private String outPdfPath;

    private String text;

    /**
     * Replaced with a new dialog on each getFileText call, then cancelled by the worker or by the
     * download callbacks.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encrypt_pdf;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * clickBack and back are bound to the same back view; the binding calls clickBack and then
     * back on a single tap.
     */
    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        finish();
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
        // A missing or empty extra leaves path null, so clickConfirm refuses to run until a file
        // is picked.
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            // With a preselected file the screen is ready at once: the confirm button is enabled
            // and given the orange style.
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    @OnClick(R.id.btn_activity_encrypt_pdf_confirm)
    public void clickConfirm() {
        // The file is checked before the passwords, so a missing file is the error reported first.
        if (path == null || path.equals("")) {
            ToastUitl.showShort("未选择文件");
            return;
        }
        // The blank test trims the password, but the match test compares the raw text. "abc " and
        // "abc" are therefore rejected as different, while "abc " typed in both fields passes and
        // is later encrypted as "abc".
        if (etPassword.getText().toString().trim().equals("") || !etPassword.getText().toString().equals(etRePassword.getText().toString())) {

            ToastUitl.showShort("密码不同或者为空");
            return;
        }


        // fileName is recomputed from path so the label names the file that is about to be
        // encrypted.
        fileName = getFileName(path);
        tvName.setVisibility(View.VISIBLE);

        tvName.setText(fileName);
        isEnter = true;
        XzyAdUtils.INSTANCE.showOther(this, "click", "convert");

        ToastUitl.showShort("正在转换 请稍等");


        // Hands the work to a background thread, so this method returns before encryption
        // finishes.
        getFileText();
    }

    @OnClick(R.id.rl_activity_encrypt_pdf_switch_one)
    public void clickChooseFile() {

        // The chooser is started only inside the permission-granted callback.
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Any MIME type is accepted, so a non-PDF can be picked; PdfReader then throws and
                // the outer catch in getFileText reports the failure.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent2 = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(intent2, CHOOSE_REQUEST_CODE);
            }
        });
    }


    /**
     * Same picker flow as clickChooseFile, reached from the second layout area; its result also
     * arrives under CHOOSE_REQUEST_CODE.
     */
    @OnClick(R.id.ll_activity_encrypt_pdf_switch_two)
    public void clickChooseFileTwo() {

        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent2 = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(intent2, CHOOSE_REQUEST_CODE);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is handled whenever the returned intent is non-null, whatever resultCode is;
        // a result with no intent keeps the earlier selection.
        if (requestCode == CHOOSE_REQUEST_CODE && intent != null) {
            Uri uri = intent.getData();

            try {
                // A content URI's path is often no real file: its content is then copied.
                path = FileUtil.getFilePath(mContext, uri);
            } catch (Exception e) {
                // When the lookup throws, the assignment never happens, so path keeps its previous
                // value.
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }


            // getFileName returns null when the path has no "/", leaving the label and output name
            // without a real name; a name without "." is kept whole.
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            ToastUitl.showShort("正在加载文档，请稍后");


        }
    }


    private void getFileText() {

        // Each run builds a fresh dialog and overwrites the field's reference.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");

        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            FileSizeUtil.getFileOrFilesSize(path, 2);

            // Encryption runs off the main thread; the toasts and button changes it makes are
            // posted through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String suffix = "_加密";
                        // Example: path "/sdcard/Books/report.pdf" gives fileName "report", so the
                        // output is report_加密.pdf inside Download/pdf under external storage.
                        String outPdfName = fileName + suffix;
                        // createFile makes the folder and an empty target first; an existing file
                        // with that name is reused and then overwritten by the stamper's
                        // FileOutputStream.
                        String outPdfPath = createFile(Environment.getExternalStorageDirectory() + "/Download/pdf", outPdfName + ".pdf");

                        // The confirm button is re-enabled and restyled as soon as the target path
                        // exists, before encryption completes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        if (isEnter) {
                            FileInputStream is = new FileInputStream(new File(path));
                            PdfReader reader = new PdfReader(is);
                            // The stamper copies the reader's pages into the output stream,
                            // applying the changes requested before close.
                            PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(outPdfPath));

// 表单压平
                            stamper.setFormFlattening(true);

// 设置密码
                            try {
                                // The same trimmed password serves as both user and owner
                                // password, the permission mask allows printing only, and
                                // ENCRYPTION_AES_128 selects 128-bit AES.
                                stamper.setEncryption(etPassword.getText().toString().trim().getBytes(), etPassword.getText().toString().trim().getBytes(),
                                        PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                                // stamper.close() is where the encrypted file is actually written,
                                // so it comes before the dialog is dismissed and success reported.
                                // If an exception occurs before this point, the stamper, reader
                                // and input stream stay open.
                                stamper.close();
                                // The reader is closed after the stamper, which still reads pages
                                // from it while closing.
                                reader.close();

                                if (loadingAlertDialog != null) {
                                    loadingAlertDialog.cancel();
                                }


                                // The media-scan broadcast registers the new file so other apps
                                // that list media can see it.
                                File file1 = new File(outPdfPath);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file1);
                                intent.setData(uri);
                                sendBroadcast(intent);


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("加密成功");
                                    }
                                });
                            } catch (Exception e) {
                                // Failures while encrypting or closing land here, and the output
                                // may remain as an empty or partial file.
                                if (loadingAlertDialog != null) {
                                    loadingAlertDialog.cancel();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("加密失败");
                                    }
                                });
                            }
                        }


                    } catch (Exception e) {
                        // The source could not be opened or read as a PDF.
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        runOnUiThread(() -> ToastUitl.showShort("加密失败"));
                    }
                }
            }).
                    start();
        }
    }

    /**
     * Downloads url to saveFilePath through DownloadUtil. Success and failure both post a toast to
     * the UI thread and cancel the loading dialog if one exists; success also triggers a media
     * scan of the saved file.
     */
    private void downFile(String url, String saveFilePath, String fileName) {
        DownloadUtil.get().download(this, url, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uri.fromFile(file) 要保存的文件位置

                        File file1 = new File(saveFilePath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file1);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        Toast.makeText(EncryptPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(EncryptPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });

            }
        });
    }

    /**
     * Returns dirPath + "/" + fileName whether or not the folder or file could be created; errors
     * are only printed.
     */
    public String createFile(String dirPath, String fileName) {

        String path, dir_name, file_name;

        dir_name = String.format("%s", dirPath); // 存放文件目录
        file_name = String.format("%s/%s", dir_name, fileName); // 文件目录 + 文件名

        path = file_name; // 存放文件完整路径
        try {
            File dir = new File(dir_name);
            if (!dir.exists()) {
                // mkdir creates only the last folder level, so the parent of dirPath must already
                // exist.
                dir.mkdir();
            }

            File file = new File(file_name);
            Log.e("dir_path", dir_name);
            Log.e("file_path", file_name);
            // createNewFile leaves an existing file untouched, so its old content stays until the
            // caller overwrites it.
            file.createNewFile();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //截取文件名称(无后缀)
    public String getFileName(String pathandname) {
        // Example: "/sdcard/a.b/report.v2.pdf" cuts from after the last slash to the last dot,
        // giving "report.v2". For "/sdcard/a.b/notes" the last dot lies before the slash, so end
        // is the length and the result is "notes".
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }
    }

    /**
     * 添加水印
     *
     * @param srcFile  源路径
     * @param destFile 添加水印后存放的目标路径
     * @param text     水印文字
     */

    public void waterMark(String srcFile, String destFile, String text) {
        // Copies srcFile to destFile with text tiled diagonally over every page and asks viewers
        // to hide their toolbar and menu bar; any error is only printed.
        PdfReader pdfReader;
        PdfStamper pdfStamper;
        BaseFont font;
        PdfGState gs;
        Rectangle pageRect;
        PdfContentByte waterMark;
        try {
            //PDF文档读取对象
            pdfReader = new PdfReader(srcFile);

            //PDF文档解析、写出对象
            pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(destFile));
            pdfStamper.setViewerPreferences(PdfWriter.HideToolbar | PdfWriter.HideMenubar);

            //设置中文格式
            font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            //设置透明度
            gs = new PdfGState();
            gs.setFillOpacity(0.3f); //设置透明度为0.3
            gs.setStrokeOpacity(0.4f);//设置边线的透明度
            //循环对每页插入水印
            int count = pdfReader.getNumberOfPages();
            new TextView(MyApplication.getAppContext()).setText(text);
            // iText numbers pages from 1, so the loop covers 1 through count inclusive.
            for (int i = 1; i < count + 1; i++) {
                pageRect = pdfReader.getPageSizeWithRotation(i);
                //get the PdfContentByte object
                waterMark = pdfStamper.getOverContent(i);
                //开始写入水印
                waterMark.saveState();
                // set Transparency
                waterMark.setGState(gs);
                waterMark.beginText();
                // The STSong-Light font is not embedded, so the PDF viewer must supply it when
                // rendering.
                waterMark.setFontAndSize(font, 15);


                float pageHeight = pageRect.getHeight();
                float xLimit = pageRect.getWidth() + 35;
                // Rows start at y 35 and step 160; columns start at x 50 and step 35 while below
                // width + 35. Each copy is drawn 35 left of and 20 below its grid point, rotated
                // 45 degrees. An A4 page of 595 by 842 points gets 6 rows by 17 columns, 102
                // copies, with x from 15 to 575 and y from 15 to 815.
                for (int z = 35; z < pageHeight; z += 160) {
                    //循环X轴
                    for (int k = 50; k < xLimit; k += 35) {
                        /*
                         * showTextAligned几个参数说明
                         * 1、写入的方式，例如居中、居左 参数
                         * 2、插入的水印文字
                         * 3、x坐标
                         * 4、y坐标
                         * 5、旋转角度 参数
                         */

                        waterMark.showTextAligned(Element.ALIGN_LEFT, text, k - 35, z - 20, 45);
                    }
                }

                // endText pairs with beginText and restoreState with saveState on every page.
                waterMark.endText();
                waterMark.restoreState();
            }
            //记得此处一定要关闭pdfStamper
            pdfStamper.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a 12-point normal font from STSong-Light with the font data embedded; returns null if
     * the base font cannot be created.
     */
    private static Font createChineseFont() {
        BaseFont bf;
        Font fontChinese = null;
        try {
            bf = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.EMBEDDED);
            fontChinese = new Font(bf, 12, Font.NORMAL);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontChinese;
    }


}
