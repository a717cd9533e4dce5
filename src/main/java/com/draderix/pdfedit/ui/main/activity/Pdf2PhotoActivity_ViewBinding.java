/*
 * Binds Pdf2PhotoActivity's views. The constructor finds the confirm button, name text, icon and
 * delete icon by id and casts each into the activity's field. It then attaches debounced clicks to
 * the confirm button, the delete icon, the back view and the chooser row. unbind releases both the
 * fields and the listeners in one call.
 */
package com.draderix.pdfedit.ui.main.activity;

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

public class Pdf2PhotoActivity_ViewBinding implements Unbinder {
  private Pdf2PhotoActivity target;

  /**
   * Kept only so that unbind can remove their click listeners; the back view and chooser row have
   * no field in the activity.
   */
  private View btnConfirmView;
  private View ivDeleteView;
  private View backView;
  private View switchOneView;

  @UiThread
  public Pdf2PhotoActivity_ViewBinding(Pdf2PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdf2PhotoActivity_ViewBinding(final Pdf2PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_photo_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_photo_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_word2_pdf_file_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_word2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    // One click runs both handlers in order: clickBack calls finish, and back calls it again.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_pdf2_photo_switch_one, "method 'clickChooseFile'");
    switchOneView = view;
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
    Pdf2PhotoActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvName = null;
    target.ivIcon = null;
    target.ivDelete = null;

    // Clearing each listener releases the anonymous classes that hold the activity, and nulling
    // the views drops these references.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
  }
}
