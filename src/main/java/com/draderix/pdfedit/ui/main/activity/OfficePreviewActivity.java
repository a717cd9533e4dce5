/*
 * Shows a screen with a back arrow and a content frame, and keeps the file path from the launching
 * intent's "path" extra. initView runs the ad call, sets the status bar style, binds the views
 * through ButterKnife, and then stores the path. Tapping the back view finishes the activity.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;

public class OfficePreviewActivity extends com.jaydenxiao.common.base.BaseActivity {
  private static final String TAG = "PptActivity";

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.layout_content) FrameLayout layoutContent;
  private Unbinder bind;
  private String path;

  @OnClick(R.id.iv_back)
  public void back() {
    finish();
  }

  private OfficePreviewActivity context;

  @Override
  public int getLayoutId() {
    return R.layout.activity_office_preview;
  }

  @Override
  public void initPresenter() {
  }

  @Override
  public void initView() {
    XzyAdUtils.INSTANCE.showOther(this);
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    // ivBack and layoutContent stay null until this bind, so nothing may touch them before it.
    bind = ButterKnife.bind(this);
    path = getIntent().getStringExtra("path");
    context = this;
  }

  /**
   * Returns the text after the last dot anywhere in the path: "docs/report.docx" gives "docx",
   * while "a.b/file" gives "b/file". Null, empty or dotless input gives "".
   */
  private String getFileType(String path) {
    if (TextUtils.isEmpty(path)) return "";
    int end = path.lastIndexOf('.');
    if (end > -1) {
      return path.substring(end + 1);
    }
    return "";
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
