/*
 * Looks up LoginActivity's views in its decor view, writes three of them into the activity's
 * fields, and attaches a debounced click listener to five views, each listener calling one
 * activity method. The clicked views are kept in fields so that unbind can detach their listeners.
 * unbind also sets the activity's fields to null and throws if it is called a second time. Every
 * lookup is a required one, so a layout that lacks any of these ids makes the constructor fail.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Connects LoginActivity's fields and click handlers to its layout. unbind() undoes this once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View backView;

  private View userWebView;

  private View privateWebView;

  private View registerView;

  private View confirmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The whole window is the search root, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The type is checked as well as the id: a view with this id that is not an EditText fails
    // here, not at first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password, "field 'etPassword'", EditText.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    // Kept only so that unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "method 'clickUserWeb'");
    userWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_private_web, "method 'clickPrivateWeb'");
    privateWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_register, "method 'clickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    // Debouncing keeps a quick double tap from sending two login requests.
    view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickLogin'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then setting it to null first means a second unbind reaches the exception
    // below instead of working on fields that are already cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LoginActivity code that runs later sees null views.
    target.etPhone = null;
    target.etPassword = null;
    target.cbLogin = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    userWebView.setOnClickListener(null);
    userWebView = null;
    privateWebView.setOnClickListener(null);
    privateWebView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
