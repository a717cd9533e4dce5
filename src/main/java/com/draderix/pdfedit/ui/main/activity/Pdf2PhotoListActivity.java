/*
 * Shows the layout for the PDF-to-photo list and runs the ad call in initView; it has no presenter
 * and no other logic.
 */
package com.draderix.pdfedit.ui.main.activity;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;

public class Pdf2PhotoListActivity extends com.jaydenxiao.common.base.BaseActivity {
  @Override
  public int getLayoutId() {
    return R.layout.activity_pdf2_photo_list;
  } @Override
  public void initPresenter() {
  }
  @Override
  public void initView() {
    XzyAdUtils.INSTANCE.showOther(this);
  }


}
