/*
 * Binds WordListActivity's RecyclerView field and connects the upload button and back icon to
 * onViewClicked and back through debounced listeners. It keeps those two views so unbind can
 * detach their listeners. unbind clears the bindings and throws if called again.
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

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  private View uploadView;

  private View backView;

  @UiThread
  public WordListActivity_ViewBinding(WordListActivity target) {
    // Searches from the window's decor view, so any id in the activity layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the view is absent or not a RecyclerView.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_activity_file_word, "field 'rvFile'", RecyclerView.class);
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
    WordListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFile = null;

    // Removing the listeners releases the anonymous listeners, which each capture target.
    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
