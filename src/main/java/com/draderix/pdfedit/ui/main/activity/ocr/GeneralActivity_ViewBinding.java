/*
 * Connects a GeneralActivity to its layout. The constructor looks up five views into the
 * activity's fields and puts debounced click listeners on four controls, and each listener calls
 * back into the activity. This object keeps those four clicked views. unbind() reverses both
 * steps, and it is the only code here that clears the activity's fields. Binding must come after
 * the layout exists and before any of these fields or clicks are used, and a second unbind() is
 * rejected.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Binds GeneralActivity's image, text and choice views and routes its four clicks (confirm,
 * camera, album, back). unbind() undoes every assignment made here.
 */
public class GeneralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); nulling it is what makes a second unbind() throw.
   */
  private GeneralActivity target;

  /**
   * The views that carry listeners are kept here so unbind() can detach them; of the four, only
   * the confirm button is also a field of the activity.
   */
  private View btnConfirmView;

  private View cameraView;

  private View albumView;

  private View backView;

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails at bind time rather than at first use.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_general_photo, "field 'ivPhoto'", ImageView.class);
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_activity_general_text, "field 'svText'", ScrollView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_activity_general_text, "field 'tvText'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_activity_general_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_general_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_general_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind()
    // removes it. The debouncing base drops further debounced clicks until its re-enable step runs
    // on the main looper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_general_camera, "method 'clickCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_general_album, "method 'clickAlbum'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlbum();
      }
    });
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
    GeneralActivity target = this.target;
    // A repeated call finds target already null and throws here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.svText = null;
    target.tvText = null;
    target.llChoose = null;
    target.btnConfirm = null;

    // Detaching the listeners releases their reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
