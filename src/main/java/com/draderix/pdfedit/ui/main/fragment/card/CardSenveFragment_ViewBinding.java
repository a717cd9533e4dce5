/*
 * Connects a CardSenveFragment to its layout. The parent binding fills CardFragment's fields
 * first. This class then finds cardView again for its own mCardView and attaches a debounced
 * listener that calls clickCard. unbind clears this class's state, then calls the parent's unbind.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardSenveFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardSenveFragment target;

  private View view7f0903cf;

  @UiThread
  public CardSenveFragment_ViewBinding(final CardSenveFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the layout has no cardView, naming the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // This overwrites the listener the parent set on the same view, so a tap starts the permission
    // chain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardSenveFragment target = this.target;
    // Because target was nulled by the first unbind, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    // Required by @CallSuper on the parent; it releases the parent's field and listener.
    super.unbind();
  }
}
