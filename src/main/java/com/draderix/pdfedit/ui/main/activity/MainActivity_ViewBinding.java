/*
 * Connects MainActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view, checks its type and assigns it straight into the
 * activity's fields. It also gives the five tab containers debouncing click listeners that call
 * the matching change…Icon method. unbind reverses all of this once: it clears the fields,
 * detaches the listeners and nulls its own references.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View rlOneClickView;

  private View rlThreeClickView;

  private View rlDataClickView;

  private View rlMarketClickView;

  private View rlAddTypeClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, and the error message
    // names the quoted field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_data, "field 'ivData'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_market, "field 'ivMarket'", ImageView.class);
    target.ivAddType = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_add_type, "field 'ivAddType'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_data, "field 'tvData'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_market, "field 'tvMarket'", TextView.class);
    target.tvAddType = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_add_type, "field 'tvAddType'", TextView.class);
    // One lookup serves both the rlOne field and the changeHomeIcon click handler; castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHomeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMineIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_data, "field 'rlData' and method 'changeDataIcon'");
    target.rlData = Utils.castView(view, R.id.rl_main_menu_data, "field 'rlData'", RelativeLayout.class);
    rlDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDataIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_market, "field 'rlMarket' and method 'changeMarketIcon'");
    target.rlMarket = Utils.castView(view, R.id.rl_main_menu_market, "field 'rlMarket'", RelativeLayout.class);
    rlMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMarketIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_add_type, "field 'rlAddType' and method 'changeAddTypeIcon'");
    target.rlAddType = Utils.castView(view, R.id.rl_main_menu_add_type, "field 'rlAddType'", RelativeLayout.class);
    rlAddTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddTypeIcon();
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'llTab'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the check above catches any later call.
    this.target = null;

    target.ivHome = null;
    target.ivMine = null;
    target.ivData = null;
    target.ivMarket = null;
    target.ivAddType = null;
    target.tvHome = null;
    target.tvMine = null;
    target.tvData = null;
    target.tvMarket = null;
    target.tvAddType = null;
    target.rlOne = null;
    target.rlThree = null;
    target.rlData = null;
    target.rlMarket = null;
    target.rlAddType = null;
    target.llTab = null;
    target.flRoot = null;

    // The anonymous listeners capture the activity, so they are detached here before the view
    // references are dropped.
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlThreeClickView.setOnClickListener(null);
    rlThreeClickView = null;
    rlDataClickView.setOnClickListener(null);
    rlDataClickView = null;
    rlMarketClickView.setOnClickListener(null);
    rlMarketClickView = null;
    rlAddTypeClickView.setOnClickListener(null);
    rlAddTypeClickView = null;
  }
}
