/*
 * Binds vp_activity_new_add_type to the fragment's vpAddType and fails at construction if the
 * layout lacks that id. unbind clears the field, and a second unbind throws because target is
 * already null.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class NewAddTypeFragment_ViewBinding implements Unbinder {
  private NewAddTypeFragment target;

  @UiThread
  public NewAddTypeFragment_ViewBinding(NewAddTypeFragment target, View source) {
    this.target = target;

    target.vpAddType = Utils.findRequiredViewAsType(source, R.id.vp_activity_new_add_type, "field 'vpAddType'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAddType = null;
  }
}
