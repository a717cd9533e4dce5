package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Connects UserFileWebActivity's title, web view and back button to its layout. unbind() undoes
 * this once.
 */
public class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View backView;

  @UiThread
  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_activity_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'back'");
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
    UserFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
