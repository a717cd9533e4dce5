/*
 * Connects GeneralPhotoActivity's two list fields and its export and copy handlers to views found
 * under a root view, and undoes this in unbind. The required lookups throw, naming the quoted
 * field or method, when an id is missing from the layout. Clicks go through debouncing listeners,
 * so quick repeated taps do not fire a handler twice.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class GeneralPhotoActivity_ViewBinding implements Unbinder {
  private GeneralPhotoActivity target;

  /**
   * Kept so unbind can remove the export button's listener.
   */
  private View view7f0900a0;

  private View view7f0901a6;

  @UiThread
  public GeneralPhotoActivity_ViewBinding(GeneralPhotoActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralPhotoActivity_ViewBinding(final GeneralPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rvText = Utils.findRequiredViewAsType(source, R.id.rv_general_photo_text, "field 'rvText'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_general_photo_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_general_export, "method 'clickExport'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_copy, "method 'clickCopy'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralPhotoActivity target = this.target;
    // Unbinding can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.rvText = null;
    target.rvPic = null;

    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
