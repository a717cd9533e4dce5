/*
 * Connects DecryptPdfActivity's layout to its fields and click handlers using ButterKnife's
 * binding pattern. The constructor looks up each required view under source and stores the confirm
 * button, password field and name label in the activity's fields. It then puts debouncing click
 * listeners on four views, and each listener forwards to an activity method. Those four views are
 * also kept here so that unbind can later detach their listeners. After unbind the three bound
 * fields of the activity are null, and a second unbind throws.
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

public class DecryptPdfActivity_ViewBinding implements Unbinder {
  private DecryptPdfActivity target;

  private View btnConfirmView;

  private View backView;

  private View chooseOneView;

  private View chooseTwoView;

  @UiThread
  public DecryptPdfActivity_ViewBinding(DecryptPdfActivity target) {
    // The lookup starts at the window's decor view, so the activity's layout must already be set
    // when this constructor runs, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecryptPdfActivity_ViewBinding(final DecryptPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.btn_activity_decrypt_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_decrypt_pdf_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // A debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a quick double tap triggers clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_decrypt_pdf_password, "field 'etPassword'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_decrypt_pdf_switch_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap on the back view runs both handlers in this order.
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_decrypt_pdf_switch_one, "method 'clickChooseFile'");
    chooseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_decrypt_pdf_switch_two, "method 'clickChooseFileTwo'");
    chooseTwoView = view;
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
    DecryptPdfActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than touch listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etPassword = null;
    target.tvName = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseOneView.setOnClickListener(null);
    chooseOneView = null;
    chooseTwoView.setOnClickListener(null);
    chooseTwoView = null;
  }
}
