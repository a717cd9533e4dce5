/*
 * Attaches MarketPdfActivity's fields and click handlers to views from its layout and detaches
 * them again on unbind. The constructor finds each required view by id, stores the confirm button,
 * watermark field and name label on the activity, and sets debouncing click listeners that call
 * the activity's handlers. It keeps each clickable view so unbind can clear listeners and fields.
 */
package com.draderix.pdfedit.ui.main.activity.type;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class MarketPdfActivity_ViewBinding implements Unbinder {
  private MarketPdfActivity target;

  private View ivBackView;

  private View btnConfirmView;

  private View rlSwitchOneView;

  private View llSwitchTwoView;

  @UiThread
  public MarketPdfActivity_ViewBinding(MarketPdfActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketPdfActivity_ViewBinding(final MarketPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_activity_market_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_market_pdf_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one tap starts one conversion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.etWatermark = Utils.findRequiredViewAsType(source, R.id.et_activity_market_pdf_password, "field 'etWatermark'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_market_pdf_switch_name, "field 'tvName'", TextView.class);
    // A single back view drives two handlers, run in order: clickBack, then back.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_market_pdf_switch_one, "method 'clickChooseFile'");
    rlSwitchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_market_pdf_switch_two, "method 'clickChooseFileTwo'");
    llSwitchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFileTwo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etWatermark = null;
    target.tvName = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSwitchOneView.setOnClickListener(null);
    rlSwitchOneView = null;
    llSwitchTwoView.setOnClickListener(null);
    llSwitchTwoView = null;
  }
}
