/*
 * Wires ExportTextActivity's annotated members to its layout. The constructor looks up the
 * required views, stores the text field in the activity and attaches debouncing click listeners
 * that call clickSave and back. It keeps both clickable views so that unbind can detach their
 * listeners and clear every reference. unbind may run once per binding.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Binds the text field and the save and back controls of ExportTextActivity.
 */
public class ExportTextActivity_ViewBinding implements Unbinder {
  private ExportTextActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public ExportTextActivity_ViewBinding(ExportTextActivity target) {
    // The decor view is the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportTextActivity_ViewBinding(final ExportTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or is not an EditText; the quoted text names the member in
    // that error.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_activity_export_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_export_text_save, "method 'clickSave'");
    saveView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one that was just
    // handled, so one burst of taps saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportTextActivity target = this.target;
    // A second unbind call fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
