/*
 * Wires RechargeVipActivity's views to its fields and click handlers, then undoes that wiring in
 * unbind. The constructor looks up each view under a root view, casts it and assigns it to the
 * activity, and attaches a debouncing click listener to the clickable ones that forwards to the
 * matching activity method. Every view that gets a listener is also kept in this object's own
 * fields, because unbind needs them to detach the listeners after the activity's fields are
 * nulled. The target field links the two phases: it is non-null after construction and null after
 * unbind, so a second unbind call fails.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class RechargeVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it and also checks it to detect a repeated call.
   */
  private RechargeVipActivity target;

  /**
   * Raw references to each view that received a click listener, kept only so unbind can remove it;
   * the back, login and confirm views have no activity field, so these are the only references to
   * them.
   */
  private View llMoneyOneView;

  private View llMoneyTwoView;

  private View llMoneyThreeView;

  private View tvLoginUserView;

  private View llWxPayView;

  private View llAliPayView;

  private View ivTipsView;

  private View backView;

  private View loginView;

  private View confirmView;

  @UiThread
  public RechargeVipActivity_ViewBinding(RechargeVipActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // hierarchy can be found; the content view must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils throws IllegalStateException, with the quoted description
   * in the message, if an id is missing from source or the view has the wrong class, so a layout
   * change that drops or retypes one of these ids fails when binding rather than later.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(final RechargeVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for views that need a field
    // but no click handler.
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_recharge_tips, "field 'rvTips'", RecyclerView.class);
    // For views that need both a field and a handler, the untyped view is fetched once, cast for
    // the field, stored raw for unbind and then given the listener; the description names both the
    // field and the method so an error points at each.
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne' and method 'clickMoneyOne'");
    target.llMoneyOne = Utils.castView(view, R.id.ll_activity_recharge_money_one, "field 'llMoneyOne'", LinearLayout.class);
    llMoneyOneView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // this option reaches clickMoneyOne once; the anonymous listener captures target, so the view
    // keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyOne();
      }
    });
    // The second and third price options follow the same pattern, each routed to its own handler.
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo' and method 'clickMoneyTwo'");
    target.llMoneyTwo = Utils.castView(view, R.id.ll_activity_recharge_money_two, "field 'llMoneyTwo'", LinearLayout.class);
    llMoneyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree' and method 'clickMoneyThree'");
    target.llMoneyThree = Utils.castView(view, R.id.ll_activity_recharge_money_three, "field 'llMoneyThree'", LinearLayout.class);
    llMoneyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyThree();
      }
    });
    // The price text and the per-option title, Delete and Tip labels only receive fields, so
    // unbind just nulls them and has no listener to remove.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one, "field 'tvMoneyOne'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.tvMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three, "field 'tvMoneyThree'", TextView.class);
    target.tvMoneyOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_title, "field 'tvMoneyOneTitle'", TextView.class);
    target.tvMoneyTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_title, "field 'tvMoneyTwoTitle'", TextView.class);
    target.tvMoneyThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_title, "field 'tvMoneyThreeTitle'", TextView.class);
    target.tvMoneyOneDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_delete, "field 'tvMoneyOneDelete'", TextView.class);
    target.tvMoneyTwoDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_delete, "field 'tvMoneyTwoDelete'", TextView.class);
    target.tvMoneyThreeDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_delete, "field 'tvMoneyThreeDelete'", TextView.class);
    target.tvMoneyOneTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_one_tip, "field 'tvMoneyOneTip'", TextView.class);
    target.tvMoneyTwoTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_two_tip, "field 'tvMoneyTwoTip'", TextView.class);
    target.tvMoneyThreeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money_three_tip, "field 'tvMoneyThreeTip'", TextView.class);
    // tvLoginUser is both a field and a click source that forwards to clickUserWeb.
    view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "field 'tvLoginUser' and method 'clickUserWeb'");
    target.tvLoginUser = Utils.castView(view, R.id.tv_activity_login_user_web, "field 'tvLoginUser'", TextView.class);
    tvLoginUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_date, "field 'tvDeadline'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_name, "field 'tvUsername'", TextView.class);
    // Each payment-method row calls its own handler; this class only routes the click.
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_wx, "field 'llWxPay' and method 'clickWxPay'");
    target.llWxPay = Utils.castView(view, R.id.ll_mine_pay_wx, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_ali, "field 'llAliPay' and method 'clickAliPay'");
    target.llAliPay = Utils.castView(view, R.id.ll_mine_pay_ali, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_more_tips, "field 'ivTips' and method 'clickMoreTips'");
    target.ivTips = Utils.castView(view, R.id.iv_recharge_more_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreTips();
      }
    });
    // Views bound only for a method: there is no activity field, so the raw view is kept here just
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_pay_login, "method 'clickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_recharge_buy_confirm, "method 'clickMoneyConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    RechargeVipActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree it no longer uses.
    target.rvTips = null;
    target.llMoneyOne = null;
    target.llMoneyTwo = null;
    target.llMoneyThree = null;
    target.tvMoney = null;
    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.tvMoneyThree = null;
    target.tvMoneyOneTitle = null;
    target.tvMoneyTwoTitle = null;
    target.tvMoneyThreeTitle = null;
    target.tvMoneyOneDelete = null;
    target.tvMoneyTwoDelete = null;
    target.tvMoneyThreeDelete = null;
    target.tvMoneyOneTip = null;
    target.tvMoneyTwoTip = null;
    target.tvMoneyThreeTip = null;
    target.tvLoginUser = null;
    target.tvDeadline = null;
    target.tvUsername = null;
    target.llWxPay = null;
    target.llAliPay = null;
    target.ivTips = null;

    // Removing each listener breaks the chain from view to listener to activity; the raw fields
    // are used here because the activity fields were already nulled above and three of these views
    // never had one.
    llMoneyOneView.setOnClickListener(null);
    llMoneyOneView = null;
    llMoneyTwoView.setOnClickListener(null);
    llMoneyTwoView = null;
    llMoneyThreeView.setOnClickListener(null);
    llMoneyThreeView = null;
    tvLoginUserView.setOnClickListener(null);
    tvLoginUserView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
