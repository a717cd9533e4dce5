/*
 * Fills an editable field from the "text_string" extra in initView, and clickSave writes whatever
 * the field holds at that moment to a new UTF-8 .txt file in the app-specific external Download
 * folder. After a successful write it asks the media scanner to index the file and toasts the full
 * path. The back control only finishes the screen.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the recognised text of the "text_string" extra in an editable field and saves it as a
 * .txt file in the app's external Download folder.
 */
public class ExportTextActivity extends BaseActivity {

    @BindView(R.id.et_activity_export_text)
    EditText etText;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_text;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // When the extra is absent, the field keeps whatever the layout gives it.
        String text = getIntent().getStringExtra("text_string");
        if (text != null) {
            etText.setText(text);
            // Puts the cursor after the last character, so typing continues at the end of the
            // recognised text.
            etText.setSelection(etText.getText().length());
        }
    }

    /**
     * Writes the field's current text (UTF-8) to ".../files/Download/文字识别_yyyyMMddHHmmss.txt"
     * and toasts the path.
     */
    @OnClick(R.id.btn_activity_export_text_save)
    public void clickSave() {
        String text = etText.getText().toString();
        // Whitespace-only text counts as empty: for "  \n" nothing is written and no file is
        // created.
        if (text.trim().equals("")) {
            ToastUitl.showShort("没有可以保存的文字");
            return;
        }
        // The 14-digit timestamp has one-second resolution, so two saves in the same second share
        // a name, and FileOutputStream replaces the earlier file's content.
        String name = "文字识别_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".txt";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // Try-with-resources closes the writer and its stream even when write throws. The explicit
        // UTF-8 keeps the Chinese text's encoding independent of the platform default.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            // Returning here skips both the scan broadcast and the success toast.
            ToastUitl.showShort("保存失败");
            return;
        }
        // The scan broadcast lets other apps' media queries see the new .txt file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        ToastUitl.showLong("已保存到：" + file.getAbsolutePath());
    }
}
