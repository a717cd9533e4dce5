/*
 * Wires SwitchSuccess2WordActivity to its layout. The file and share buttons are found, cast and
 * stored on the activity, each bound view gets a debounced listener that calls the matching click
 * method, and unbind undoes it all. The three view fields keep the clicked views because the back
 * view has no activity field, and unbind needs every view to remove its listener.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class SwitchSuccess2WordActivity_ViewBinding implements Unbinder {
  private SwitchSuccess2WordActivity target;

  /**
   * Stays set only between the constructor and unbind, which clears it after detaching the
   * listener.
   */
  private View view7f0900ac;

  private View view7f0900ad;

  private View view7f0901b9;

  @UiThread
  public SwitchSuccess2WordActivity_ViewBinding(SwitchSuccess2WordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSuccess2WordActivity_ViewBinding(final SwitchSuccess2WordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the type and reports the
    // field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_file, "field 'btnFile' and method 'clickPdfFile'");
    target.btnFile = Utils.castView(view, R.id.btn_activity_switch_success_enter_file, "field 'btnFile'", Button.class);
    view7f0900ac = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap opens the file once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_share, "field 'btnShare' and method 'clickShare'");
    target.btnShare = Utils.castView(view, R.id.btn_activity_switch_success_enter_share, "field 'btnShare'", Button.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_switch_success_file_name, "field 'tvTitle'", TextView.class);
    // back() has no field, so the view is found only to attach the click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0901b9 = view;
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
    SwitchSuccess2WordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFile = null;
    target.btnShare = null;
    target.tvTitle = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
