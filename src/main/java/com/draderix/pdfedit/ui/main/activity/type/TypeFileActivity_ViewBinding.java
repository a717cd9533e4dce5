/*
 * Attaches a TypeFileActivity to its views. The search field, the list and the cancel text go into
 * the activity's fields. The cancel text and the back icon get debounced listeners that call
 * cancelFilter() and clickBack(). unbind() clears those fields and listeners and may run only
 * once.
 */
package com.draderix.pdfedit.ui.main.activity.type;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

/**
 * Binds the search field, the file list and the cancel and back controls of TypeFileActivity.
 * unbind() clears exactly these.
 */
public class TypeFileActivity_ViewBinding implements Unbinder {
  private TypeFileActivity target;

  /**
   * Kept so unbind() can reach the two clicked views; the back icon is not a field of the
   * activity.
   */
  private View tvCancelView;

  private View backView;

  @UiThread
  public TypeFileActivity_ViewBinding(TypeFileActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeFileActivity_ViewBinding(final TypeFileActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_fragment_history, "field 'editText'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_history, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the listener, so tvCancel and tvCancelView refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_fragment_cancel, "field 'tvCancel' and method 'cancelFilter'");
    target.tvCancel = Utils.castView(view, R.id.tv_fragment_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFilter();
      }
    });
    // If iv_activity_back is missing from the layout, this throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any view is cleared, so a repeated call fails at the check above.
    this.target = null;

    target.editText = null;
    target.rvList = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
