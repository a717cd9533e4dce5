/*
 * Connects SwitchSuccessExcelActivity's file and share buttons, its title text and its back
 * control to views under source, and routes their clicks to clickPdfFile, clickShare and back.
 * unbind sets the fields to null and removes the three listeners.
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

/**
 * Binds the file, share and back controls of SwitchSuccessExcelActivity and connects their click
 * handlers.
 */
public class SwitchSuccessExcelActivity_ViewBinding implements Unbinder {
  private SwitchSuccessExcelActivity target;

  private View btnFileView;

  private View btnShareView;

  private View backView;

  @UiThread
  public SwitchSuccessExcelActivity_ViewBinding(SwitchSuccessExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSuccessExcelActivity_ViewBinding(final SwitchSuccessExcelActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnFile field and the click handler, so the error text names
    // both. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_file, "field 'btnFile' and method 'clickPdfFile'");
    target.btnFile = Utils.castView(view, R.id.btn_activity_switch_success_enter_file, "field 'btnFile'", Button.class);
    btnFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_share, "field 'btnShare' and method 'clickShare'");
    target.btnShare = Utils.castView(view, R.id.btn_activity_switch_success_enter_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // Only a field is set here, with no listener, so unbind just sets it to null and keeps no view
    // reference for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_switch_success_file_name, "field 'tvTitle'", TextView.class);
    // back has no field. The view is kept in backView only so that unbind can remove its listener.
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
    SwitchSuccessExcelActivity target = this.target;
    // Throws on a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFile = null;
    target.btnShare = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from calling into the activity once it is unbound.
    btnFileView.setOnClickListener(null);
    btnFileView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
