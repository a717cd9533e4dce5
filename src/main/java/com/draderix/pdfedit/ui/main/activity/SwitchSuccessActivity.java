/*
 * Shows the outcome of saving a PDF. The path and base name come from intent extras, the name
 * appears with ".pdf" appended, and the buttons open the file or share it through FileProvider and
 * the system share sheet. A "share_file" ad is requested before the extras are read.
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

public class SwitchSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_activity_switch_success_file_name)
    TextView tvTitle;

    @BindView(R.id.btn_activity_switch_success_enter_file)
    Button btnFile;
    @BindView(R.id.btn_activity_switch_success_enter_share)
    Button btnShare;

    /**
     * Both are set only in initView; when an extra is missing the field stays null, and for the
     * name no title is set.
     */
    private String path, fileName;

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
        // equals is called on path, so a non-null path is required; an empty one only shows the
        // toast.
        if (!path.equals("")) {
            Uri sendUri;
            File file = new File(path);
            // Throws IllegalArgumentException when the file is outside the paths configured for
            // the "<package>.fileprovider" provider.
            sendUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            new Share2.Builder(this).setContentType("*/*").setShareFileUri(sendUri).build().shareBySystem();

        } else {
            ToastUitl.showShort("获取路径失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_success;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this, "share_file");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        path = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("file_name");
        // For example, a "file_name" of "scan" is shown as "scan.pdf".
        if (fileName != null) {
            tvTitle.setText(fileName + ".pdf");
        }
    }

}
