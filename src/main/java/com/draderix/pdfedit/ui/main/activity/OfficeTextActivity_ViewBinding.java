/*
 * Connects OfficeTextActivity's fields to its layout. The constructor looks up the back arrow and
 * the text view by id, casts them, and hooks a debounced click on the back arrow to back(). unbind
 * nulls these fields and removes the listener.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class OfficeTextActivity_ViewBinding implements Unbinder {
  private OfficeTextActivity target;

  private View ivBackView;

  @UiThread
  public OfficeTextActivity_ViewBinding(OfficeTextActivity target) {
    // The whole window is searched, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeTextActivity_ViewBinding(final OfficeTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that come before the main thread's next pass, so a
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_activity_office_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeTextActivity target = this.target;
    // Throws on a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvText = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
