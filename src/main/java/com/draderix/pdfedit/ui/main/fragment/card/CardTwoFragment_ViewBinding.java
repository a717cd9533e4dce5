/*
 * Binds CardTwoFragment's card. The constructor looks up the cardView view, stores it as mCardView
 * and wires its clicks to clickCard. unbind clears these before the base binding clears its own.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class CardTwoFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardTwoFragment target;

  private View cardViewClickView;

  @UiThread
  public CardTwoFragment_ViewBinding(final CardTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks cardView, so a missing id fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickCard'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    cardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardTwoFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    cardViewClickView.setOnClickListener(null);
    cardViewClickView = null;

    super.unbind();
  }
}
