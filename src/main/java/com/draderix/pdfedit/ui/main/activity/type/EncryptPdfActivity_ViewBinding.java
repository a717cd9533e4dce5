/*
 * Binds EncryptPdfActivity's views and clicks in ButterKnife's binding style. The constructor
 * resolves four required fields under source: the confirm button, the password field, the
 * repeat-password field and the name label. It also attaches debouncing listeners that forward
 * taps on the confirm, back and two picker views to the activity. Those four clicked views are
 * kept here so that unbind can remove their listeners. unbind also nulls the activity's bound
 * fields, and it may run only once.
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

public class EncryptPdfActivity_ViewBinding implements Unbinder {
  private EncryptPdfActivity target;

  private View btnConfirmView;

  private View backView;

  private View chooseOneView;

  private View chooseTwoView;

  @UiThread
  public EncryptPdfActivity_ViewBinding(EncryptPdfActivity target) {
    // Searching from the decor view requires setContentView to have run first, otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncryptPdfActivity_ViewBinding(final EncryptPdfActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view serves both as the btnConfirm field and as the click source, so it is
    // looked up once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_activity_encrypt_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_encrypt_pdf_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Repeat taps arriving before the previous click has finished are dropped, so a double tap
    // starts one encryption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_encrypt_pdf_password, "field 'etPassword'", EditText.class);
    // The repeat-password field is bound like etPassword, and clickConfirm compares the two of
    // them.
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_activity_encrypt_pdf_repassword, "field 'etRePassword'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_encrypt_pdf_switch_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single tap runs clickBack and then back.
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_encrypt_pdf_switch_one, "method 'clickChooseFile'");
    chooseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_encrypt_pdf_switch_two, "method 'clickChooseFileTwo'");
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
    EncryptPdfActivity target = this.target;
    // Clearing target before the views makes a repeated unbind throw instead of touching listeners
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.tvName = null;

    // The listeners capture the activity, so detaching them releases it from the view hierarchy.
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
