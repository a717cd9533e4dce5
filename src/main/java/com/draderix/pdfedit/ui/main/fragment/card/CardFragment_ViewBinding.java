/*
 * Connects a CardFragment to its inflated layout. The constructor finds the view with the cardView
 * id, casts it into mCardView and attaches a debounced listener that calls clickCard. unbind
 * clears the field and listener and can run only once. Subclass bindings call this constructor and
 * this unbind from their own.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View view7f0903cf;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no cardView, naming the field and method that
    // rely on it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one burst
    // of taps starts at most one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
