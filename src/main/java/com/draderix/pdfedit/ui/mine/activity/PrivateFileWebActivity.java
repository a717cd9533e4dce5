package com.draderix.pdfedit.ui.mine.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * Shows the privacy policy page shipped in assets (private.html) in a WebView.
 */
public class PrivateFileWebActivity extends BaseActivity {

    @BindView(R.id.tv_activity_web_title)
    TextView tvTitle;
    @BindView(R.id.wv_activity_web)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        showPage();
    }

    /**
     * Puts this screen's title and page up: the privacy policy.
     */
    protected void showPage() {
        tvTitle.setText(R.string.mine_private_web);
        webView.loadUrl("file:///android_asset/private.html");
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }
}
