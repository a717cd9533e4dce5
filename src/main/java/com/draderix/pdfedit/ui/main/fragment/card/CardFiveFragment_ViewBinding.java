/*
 * Connects a CardFiveFragment to its inflated layout. The parent binding runs first and fills
 * CardFragment's fields. This class then looks up the same cardView id again for the subclass's
 * own mCardView and attaches a debounced listener that calls clickCard. unbind reverses this in
 * the opposite order.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardFiveFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardFiveFragment target;

  private View view7f0903cf;

  @UiThread
  public CardFiveFragment_ViewBinding(final CardFiveFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the layout lacks a view with the cardView id, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // Replaces the listener the parent constructor set on the same view, so a tap runs clickCard
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardFiveFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    // The parent is cleared last; its unbind is marked @CallSuper, so dropping this call would
    // leave the parent's listener and field set.
    super.unbind();
  }
}
