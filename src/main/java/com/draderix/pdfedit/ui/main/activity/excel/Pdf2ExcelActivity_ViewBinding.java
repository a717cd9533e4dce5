/*
 * Binds Pdf2ExcelActivity's views for ButterKnife. The constructor looks up each required view by
 * id, stores it in the activity's fields, and wires click listeners to clickConfirm,
 * deleteFileChange, back and clickChooseFile. The clickable views are kept in fields so unbind can
 * remove their listeners. Because views are looked up under the given root, construction must
 * happen after the layout is set. unbind may be called only once.
 */
package com.draderix.pdfedit.ui.main.activity.excel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.widget.print.RichEditText;

public class Pdf2ExcelActivity_ViewBinding implements Unbinder {
  private Pdf2ExcelActivity target;

  private View view7f0900a5;

  private View view7f0901b0;

  private View view7f0901b9;

  private View view7f090561;

  @UiThread
  public Pdf2ExcelActivity_ViewBinding(Pdf2ExcelActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdf2ExcelActivity_ViewBinding(final Pdf2ExcelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names if the id is missing from the
    // layout. DebouncingOnClickListener drops a click that comes before it has re-enabled itself
    // after the previous one.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_excel_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_excel_confirm, "field 'btnConfirm'", Button.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_pdf2_excel_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_pdf2_excel_file_delete, "field 'ivDelete'", ImageView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_pdf2_excel_file_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_pdf2_excel_file_name, "field 'tvName'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_pdf2_excel_choose_file, "method 'clickChooseFile'");
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Pdf2ExcelActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the references between the views and the activity.
    target.btnConfirm = null;
    target.ivDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.richEditText = null;

    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
  }
}
