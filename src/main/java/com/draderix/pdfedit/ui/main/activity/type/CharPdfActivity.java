/*
 * Lets the user pick a PDF or an image, previews it, and on confirm opens GeneralActivity with it.
 * A PDF first has its text pulled out with iText on a worker thread, which is passed along as
 * "info_text"; an image is passed by path alone. The file arrives either as a "path" extra read in
 * initView or through the system picker. onActivityResult turns the picked URI into a readable
 * file path, copying the content into app storage when the URI's path names no real file. The path
 * field is the state these steps share, and clickConfirm only shows a toast until it is set.
 */
package com.draderix.pdfedit.ui.main.activity.type;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralActivity;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;

public class CharPdfActivity extends BaseActivity {

    /**
     * Request code for the picker launched by both choose handlers; onActivityResult acts only on
     * results that carry it.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    @BindView(R.id.btn_activity_char_pdf_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_activity_char_pdf_switch)
    ImageView ivHead;
    @BindView(R.id.pdfview_activity_char_pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_activity_char_pdf_switch_name)
    TextView tvName;

    private String text;

    /**
     * The one field that confirm and extraction read; set from the intent extra or a pick, and
     * left as it was when a pick fails.
     */
    private String path;//从相册或者文件管理器中获取的文件地址,
    private String outPdfPath;//输出文档的文件地址
    private String fileName;//选择文件的文件名,

    private boolean isEnter;

    /**
     * Raw "path" extra; an empty string is treated like no extra at all.
     */
    private String mPath;
    /**
     * Glide options for the image preview: the memory cache stays on, there is no fade animation,
     * alpha_color shows while loading, and the image is scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_char_pdf;
    }

    @OnClick({R.id.iv_activity_back})
    public void clickBack() {
        finish();
    }


    @Override
    public void initPresenter() {

    }

    /**
     * Bound to the same back view as clickBack; the binding calls clickBack and then this method.
     */
    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this,"char");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The name label stays hidden until a file is known; the block below shows it when the
        // caller passed a path.
        tvName.setVisibility(View.GONE);
        mPath = getIntent().getStringExtra("path");
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            // A path from the caller makes confirm usable at once, with the orange background.
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }

    }

    @OnClick(R.id.btn_activity_char_pdf_confirm)
    public void clickConfirm() {
        // Null and empty both count as no file, which gives the toast instead of starting.
        if (path != null && !path.equals("")) {
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            XzyAdUtils.INSTANCE.showOther(this,"click","convert");
            getFileText();
        } else {
            ToastUitl.showShort("未选择文件");
        }
    }

    @OnClick(R.id.rl_activity_char_pdf_switch_one)
    public void clickChooseFile() {
        // The picker is started from the grant callback, so it opens only after storage permission
        // is granted.
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 打开系统文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");  //选择图片
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent intent2 = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(intent2, CHOOSE_REQUEST_CODE);
            }
        });
    }

    /**
     * Opens the same picker as clickChooseFile from a second view.
     */
    @OnClick(R.id.ll_activity_char_pdf_switch_two)
    public void clickChooseFileTwo() {
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 打开系统文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");  //选择图片
                intent.setType("application/pdf");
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
            // A result with no Intent or no URI is ignored, and path keeps its earlier value.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                try {
                    // For a content URI this is only the URI's path segment, which seldom names a
                    // real file; that is why exists() is checked next.
                    String filePath = uri.getPath();
                    if (filePath != null) {
                        // 检查路径是否可以直接访问
                        if (!new File(filePath).exists()) {
                            // 尝试直接使用 Uri 处理文件
                            File file = FileUtil.copyUriToInternalStorage(mContext, uri);
                            // Any failure here, including a copy that yields no file, goes to the
                            // catch, which shows a toast and returns with path unchanged.
                            path = file.getAbsolutePath();
                        } else {
                            path = filePath;
                        }
                    } else {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                    }
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }

                // When no path segment was found this block runs with the path kept from an
                // earlier pick, if there was one.
                if (path != null) {
                    fileName = getFileName(path);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    File file = new File(path);
                    // PDF versus image is decided by the path's ending: a copy's folder holds the
                    // package name, and so ".pdf", for any pick.
                    if (path.endsWith(".pdf")) {
                        // The PDF preview and the image preview take turns, so exactly one of
                        // pdfView and ivHead is visible.
                        pdfView.fromFile(file)
                                .show();
                        pdfView.setVisibility(View.VISIBLE);
                        ivHead.setVisibility(View.GONE);
                    } else {
                        pdfView.setVisibility(View.GONE);
                        ivHead.setVisibility(View.VISIBLE);
                        // thumbnail(0.5f) shows a half-resolution load first; the application
                        // context ties the request to the app rather than to this activity's
                        // lifecycle.
                        Glide.with(MyApplication.context).load(file).thumbnail(0.5f).apply(options).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks lets Glide carry on with its
                                // default handling: set the drawable, or apply its error handling
                                // on failure.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivHead);
                    }
                } else {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                }
            }
        }
    }

    /**
     * For a PDF the text is extracted on a worker thread, with confirm disabled until it is done;
     * a PDF that cannot be read is told and opens nothing.
     */
    private void getFileText() {
        // The test is case-sensitive, so "A.PDF" takes the image branch.
        if (path.endsWith(".pdf")) {
            // Copied so the worker and the launched intent keep this click's path even if a new
            // pick changes the field meanwhile.
            String pdfPath = path;
            // Disabled so a second extraction cannot start while this one runs; it is re-enabled
            // on the UI thread whatever the outcome.
            btnConfirm.setEnabled(false);
            new Thread(() -> {
                String content = readPdfContent(pdfPath);
                // The result is handled on the main thread because the toast, the button and
                // startActivity all touch the UI.
                runOnUiThread(() -> {
                    btnConfirm.setEnabled(true);
                    if (content == null) {
                        ToastUitl.showShort("文件解析失败");
                        return;
                    }
                    Intent intent = new Intent(CharPdfActivity.this, GeneralActivity.class);
                    intent.putExtra("type", "pdfview");
                    intent.putExtra("path", pdfPath);
                    intent.putExtra("info_text", content);
                    startActivity(intent);
                });
            }).start();
        } else {
            // Images need no extraction, so GeneralActivity gets only the type "photo" and the
            // path.
            Intent intent = new Intent(CharPdfActivity.this, GeneralActivity.class);
            intent.putExtra("type", "photo");
            intent.putExtra("path", path);
            startActivity(intent);
        }
    }

    /**
     * Returns the concatenated text of every page, or null when the file cannot be opened or read;
     * pages are joined with no separator.
     */
    public String readPdfContent(String filePath) {
        try {
            PdfReader reader = new PdfReader(filePath);
            int pdfPages = reader.getNumberOfPages();
            String content = "";
            // iText numbers pages from 1, so for a 3-page file i runs 1, 2, 3.
            for (int i = 1; i < pdfPages + 1; i++) {
                content += PdfTextExtractor.getTextFromPage(reader, i);
            }
            reader.close();
            return content;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 创建文件
     *
     * @param path 文件路径
     * @param name 文件名称
     */
    public String createFile(String path, String name) {
        // For path "/sdcard/out" and name "a.pdf" the result is "/sdcard/out/a.pdf"; that string
        // is returned even when creating the file failed.
        String dir_path = String.format("%s", path);
        String file_path = String.format("%s/%s", dir_path, name);
        try {
            File dir = new File(dir_path);
            if (!dir.exists()) {// 判断文件是否存在，不存在时则创建文件夹
                // mkdir makes only the last folder; when its parent is missing nothing is made,
                // and createNewFile then throws into the catch.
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
     * Returns the part between the last "/" and the last "." ("/sdcard/a/report.pdf" gives
     * "report"), the whole name when it has no "." ("/a.b/file" gives "file"), or null without a
     * "/".
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }
}
