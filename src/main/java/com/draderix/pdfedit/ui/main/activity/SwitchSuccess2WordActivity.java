/*
 * Shows the outcome of saving a .docx document. The path and base name arrive as intent extras,
 * and the name is displayed with ".docx" appended. Two buttons open the file through
 * DocumentOpener or hand it to the system share sheet via FileProvider. The path read once in
 * initView is the only input both actions use.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.DocumentOpener;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import gdut.bsx.share2.Share2;

import java.io.File;

public class SwitchSuccess2WordActivity extends BaseActivity {

    @BindView(R.id.tv_activity_switch_success_file_name)
    TextView tvTitle;

    @BindView(R.id.btn_activity_switch_success_enter_file)
    Button btnFile;
    @BindView(R.id.btn_activity_switch_success_enter_share)
    Button btnShare;

    /**
     * path is the absolute file both buttons act on; it stays null when the "path" extra is
     * absent.
     */
    private String path, text, fileName;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_switch_success_enter_file)
    public void clickPdfFile() {
        DocumentOpener.openFile(this, path);
    }

    @OnClick(R.id.btn_activity_switch_success_enter_share)
    public void clickShare() {
        // Only an empty path gets the failure toast, so path must be non-null when share is
        // tapped.
        if (!path.equals("")) {
            Uri sendUri;
            File file = new File(path);
            // The authority "<package>.fileprovider" must match a provider declared for this app,
            // and the file must sit under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            sendUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            new Share2.Builder(this).setContentType("*/*").setShareFileUri(sendUri).build().shareBySystem();

        } else {
            ToastUitl.showShort("获取路径失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_success2_word;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this, "share_file");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        path = getIntent().getStringExtra("path");
        text = getIntent().getStringExtra("text");
        fileName = getIntent().getStringExtra("file_name");
        if (fileName != null) {
            // Shows the name with ".docx", the saved file's ending, appended. For example,
            // "report" is shown as "report.docx". No title is set when the extra is absent.
            tvTitle.setText(fileName + ".docx");
        }
    }
}
