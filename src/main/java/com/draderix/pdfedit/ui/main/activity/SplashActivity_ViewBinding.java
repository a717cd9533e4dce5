/*
 * Attaches SplashActivity's five bound view fields to views looked up by id, and detaches them
 * again. The one-argument constructor searches the window's decor view, and unbind may run only
 * once per binding.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view holds the content, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type;
    // the quoted field name goes into that message.
    target.rlAdvert = Utils.findRequiredViewAsType(source, R.id.rl_activity_splash_advert, "field 'rlAdvert'", RelativeLayout.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_activity_splash_advert, "field 'ivAdvert'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_next, "field 'tvNext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvCenterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdvert = null;
    target.ivAdvert = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvCenterName = null;
  }
}
