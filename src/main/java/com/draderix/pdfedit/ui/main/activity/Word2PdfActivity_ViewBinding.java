/*
 * Connects Word2PdfActivity's views to its fields and click handlers, and later removes those
 * connections. The constructor looks up each view by id under a root view and stores five of them
 * in the activity's fields. It attaches debounced listeners that call clickConfirm,
 * deleteFileChange, back and clickChooseFile. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind can only follow construction and can run only once.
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

public class Word2PdfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private Word2PdfActivity target;

  /**
   * This view and the three below are held only so unbind can remove their click listeners.
   */
  private View btnConfirmView;

  private View ivDeleteView;

  private View backView;

  private View chooseFileView;

  @UiThread
  public Word2PdfActivity_ViewBinding(Word2PdfActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Word2PdfActivity_ViewBinding(final Word2PdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message quotes the description string.
    // A layout that lacks any of these views therefore fails here rather than leaving a null field
    // for later.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debounced listener ignores further taps until the main thread's next pass, so a quick
    // double tap calls clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_word2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_word2_pdf_file_name, "field 'tvName'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    // back and clickChooseFile have no matching field, so these views only get a listener and a
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_word2_pdf_choose_file, "method 'clickChooseFile'");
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
    Word2PdfActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Removing the listeners
    // below stops the views from holding the anonymous listeners, which capture target.
    target.btnConfirm = null;
    target.ivDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.richEditText = null;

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
