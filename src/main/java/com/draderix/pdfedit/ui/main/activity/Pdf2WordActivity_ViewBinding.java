/*
 * The constructor finds each required view in source, casts it to the field's type and stores it
 * on the activity. Clickable views also get a DebouncingOnClickListener that calls the activity's
 * method, and those views are kept in this object's fields. unbind depends on those kept views and
 * on target being non-null, so it can run only once.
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
import com.draderix.pdfedit.widget.print.RichEditText;

/**
 * Binds Pdf2WordActivity's views and routes its four clicks (confirm, delete, back, choose file)
 * to its methods. unbind() undoes every assignment made here.
 */
public class Pdf2WordActivity_ViewBinding implements Unbinder {
  private Pdf2WordActivity target;

  /**
   * Kept only so unbind can remove its listener; the same view also sits in target.btnConfirm.
   */
  private View btnConfirmView;

  private View ivDeleteView;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View backView;

  private View chooseFileView;

  @UiThread
  public Pdf2WordActivity_ViewBinding(Pdf2WordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdf2WordActivity_ViewBinding(final Pdf2WordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and the text
    // names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // A debouncing listener drops a second click that comes before the main thread has handled the
    // first, so a double tap runs clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // The delete icon both fills ivDelete and sends its clicks to deleteFileChange, so its view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    // These three views only fill fields and get no listener, so no view reference is kept for
    // them.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_word2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_word2_pdf_file_name, "field 'tvName'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    // Looked up with findRequiredView only, with no cast, because no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_manager_choose, "method 'clickChooseFile'");
    chooseFileView = view;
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
    Pdf2WordActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.richEditText = null;

    // The listeners reference target, so leaving them set would keep the finished activity
    // reachable from its views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseFileView.setOnClickListener(null);
    chooseFileView = null;
  }
}
