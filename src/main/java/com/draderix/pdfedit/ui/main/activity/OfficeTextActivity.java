/*
 * Shows text passed in the intent's "text" extra in one TextView under a back arrow. The "path"
 * extra is read too but only stored. Views are bound in initView and released in onDestroy, before
 * the superclass teardown.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;

public class OfficeTextActivity extends com.jaydenxiao.common.base.BaseActivity {
  private static final String TAG = "PptActivity";

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_activity_office_text) TextView tvText;
  private Unbinder bind;
  private String path;

  @OnClick(R.id.iv_back)
  public void back() {
    finish();
  }

  private OfficeTextActivity context;

  @Override
  public int getLayoutId() {
    return R.layout.activity_office_text;
  }

  @Override
  public void initPresenter() {
  }

  @Override
  public void initView() {
    XzyAdUtils.INSTANCE.showOther(this);
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    bind = ButterKnife.bind(this);
    path = getIntent().getStringExtra("path");
    String textContent = getIntent().getStringExtra("text");
    context = this;
    // A missing "text" extra gives null, which the TextView shows as empty text.
    tvText.setText(textContent);
  }


  @Override
  protected void onDestroy() {
    // bind is null if initView never ran, and the check keeps that case from throwing.
    if (bind != null) bind.unbind();
    super.onDestroy();
  }
}
