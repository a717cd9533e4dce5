/*
 * Connects a CardThreeFragment to its layout. The parent binding fills CardFragment's fields
 * first. This class then finds cardView again, stores it in the subclass's mCardView and attaches
 * a debounced listener that calls clickCard. unbind clears this class's references before handing
 * over to the parent.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardThreeFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardThreeFragment target;

  private View view7f0903cf;

  @UiThread
  public CardThreeFragment_ViewBinding(final CardThreeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the layout has no cardView, naming both the field and the
    // method that use it.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0903cf = view;
    // This overwrites the listener the parent set on the same view, so each tap runs the feature
    // check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardThreeFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;

    // Called last because the parent's unbind is @CallSuper and clears its own field and listener.
    super.unbind();
  }
}
