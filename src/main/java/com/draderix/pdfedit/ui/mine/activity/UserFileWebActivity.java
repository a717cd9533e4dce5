package com.draderix.pdfedit.ui.mine.activity;

import com.draderix.pdfedit.R;

/**
 * 用户协议 (user agreement) screen: PrivateFileWebActivity's screen with the user agreement page
 * shipped in assets (user.html).
 */
public class UserFileWebActivity extends PrivateFileWebActivity {

    @Override
    protected void showPage() {
        tvTitle.setText(R.string.mine_user_web);
        webView.loadUrl("file:///android_asset/user.html");
    }
}
