/*
 * Connects a CardFourFragment to its layout. The parent binding first fills CardFragment's fields.
 * This class then finds the cardView id again, stores it in the subclass's mCardView and sets a
 * debounced click listener that calls clickCard. unbind clears the subclass state first and the
 * parent's after.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardFourFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardFourFragment target;

  private View view7f0903cf;

  @UiThread
  public CardFourFragment_ViewBinding(final CardFourFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description when the layout has no cardView, naming the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // Setting a listener here overwrites the one the parent constructor put on the same view, so
    // each tap reaches clickCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardFourFragment target = this.target;
    // The first unbind nulls target, so repeating unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    // The parent unbind carries @CallSuper; without this call its field and listener would stay
    // attached.
    super.unbind();
  }
}
