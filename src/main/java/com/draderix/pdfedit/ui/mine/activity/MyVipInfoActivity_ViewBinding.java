/*
 * Fills MyVipInfoActivity's four view fields from its decor view and attaches debounced click
 * listeners to the recharge button and the back icon. unbind sets the fields to null, detaches
 * both listeners, and throws IllegalStateException if called again. Every lookup is required, so a
 * missing id fails the constructor.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Connects MyVipInfoActivity's fields and click handlers to its layout. unbind() undoes this once.
 */
public class MyVipInfoActivity_ViewBinding implements Unbinder {
  private MyVipInfoActivity target;

  private View btnRechargeView;

  private View backView;

  @UiThread
  public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipInfoActivity_ViewBinding(final MyVipInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_vip_phone, "field 'tvPhone'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_vip_date, "field 'tvDeadline'", TextView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_activity_my_vip_info, "field 'rvInfo'", RecyclerView.class);
    // One lookup serves both the btnRecharge field and the clickRecharge handler. castView then
    // checks that the view is a Button, so any other view type with this id fails at construction.
    view = Utils.findRequiredView(source, R.id.btn_activity_my_vip_recharge, "field 'btnRecharge' and method 'clickRecharge'");
    target.btnRecharge = Utils.castView(view, R.id.btn_activity_my_vip_recharge, "field 'btnRecharge'", Button.class);
    // Kept so that unbind can detach the listener.
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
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
    MyVipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeat call stops at the exception above.
    this.target = null;

    target.tvPhone = null;
    target.tvDeadline = null;
    target.rvInfo = null;
    target.btnRecharge = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
