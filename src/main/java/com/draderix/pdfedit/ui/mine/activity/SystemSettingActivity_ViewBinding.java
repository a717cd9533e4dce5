/*
 * Looks up the settings screen's views by id under a root view, stores three TextViews in the
 * activity's fields, and makes three views call the activity's clickLogoff, clickClearCache and
 * back methods. The binding keeps its own references to the clickable views. This lets unbind()
 * clear both the activity's fields and the listeners without looking anything up again.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Connects SystemSettingActivity's fields and click handlers to its layout. unbind() undoes this
 * once.
 */
public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target is what makes a second unbind() throw.
   */
  private SystemSettingActivity target;

  /**
   * The three clickable views are kept only so unbind() can detach their listeners.
   */
  private View tvLogoffView;

  private View clearCacheView;

  private View backView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_activity_system_setting_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_activity_system_setting_version, "field 'tvVersion'", TextView.class);
    // One lookup serves both the tvLogoff field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_system_setting_logoff, "field 'tvLogoff' and method 'clickLogoff'");
    target.tvLogoff = Utils.castView(view, R.id.tv_activity_system_setting_logoff, "field 'tvLogoff'", TextView.class);
    tvLogoffView = view;
    // DebouncingOnClickListener ignores a click that comes before its reset has run on the main
    // thread, so clickLogoff is not re-entered by a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogoff();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_system_setting_cache, "method 'clickClearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearCache();
      }
    });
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
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvVersion = null;
    target.tvLogoff = null;

    // Detaching the listeners drops the anonymous listeners, each of which holds the activity.
    tvLogoffView.setOnClickListener(null);
    tvLogoffView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
