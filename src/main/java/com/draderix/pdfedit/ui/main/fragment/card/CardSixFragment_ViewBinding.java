/*
 * Connects a CardSixFragment to its layout. The parent binding runs first and fills CardFragment's
 * fields. This class then looks up cardView again for the subclass's mCardView and attaches a
 * debounced click listener that calls clickCard. unbind clears the subclass state and then the
 * parent's.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardSixFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardSixFragment target;

  private View view7f0903cf;

  @UiThread
  public CardSixFragment_ViewBinding(final CardSixFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description when the layout has no cardView, naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // This replaces the parent's listener on the same view, so each tap calls clickCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardSixFragment target = this.target;
    // A repeated unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    // The parent's unbind is @CallSuper; skipping it would leave its field and listener set.
    super.unbind();
  }
}
