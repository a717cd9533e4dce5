/*
 * Binds the same way as the other generated bindings: it finds the views in source, stores rvFile
 * on the activity and gives the upload and back views debounced listeners. Those two views are
 * kept here because only unbind uses them.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Binds the file list plus the upload and back buttons. unbind() clears exactly these.
 */
public class Pdf2WordFileListActivity_ViewBinding implements Unbinder {
  private Pdf2WordFileListActivity target;

  private View uploadView;

  private View backView;

  @UiThread
  public Pdf2WordFileListActivity_ViewBinding(Pdf2WordFileListActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdf2WordFileListActivity_ViewBinding(final Pdf2WordFileListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a RecyclerView.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_activity_file_word, "field 'rvFile'", RecyclerView.class);
    // The upload button has no activity field; only its click is routed, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    Pdf2WordFileListActivity target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFile = null;

    // Each listener holds the activity, so both are removed to let the activity be collected.
    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
