package com.draderix.pdfedit.widget;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.draderix.pdfedit.ui.main.adapter.CardFragmentPagerAdapter;

/**
 * Raises and enlarges the card in front while the home pager scrolls: the card being left sinks
 * to the base elevation and normal size, the card coming in rises to MAX_ELEVATION_FACTOR times
 * the base elevation and 1.1 times its size.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GAIN = 0.1f;

    private final CardFragmentPagerAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        // The cards are changed in onPageScrolled, where the pair of cards and the offset are known.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Between page position and the one after it, whichever way the user swipes: the first is
        // fully in front at offset 0, the second at offset 1.
        int count = mAdapter.getCount();
        if (position < count) {
            raise(mAdapter.getCardViewAt(position), 1 - positionOffset);
        }
        if (position + 1 < count) {
            raise(mAdapter.getCardViewAt(position + 1), positionOffset);
        }
    }

    /**
     * level 1: the card in front; level 0: a card at the side.
     */
    private void raise(CardView card, float level) {
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setScaleX(1 + SCALE_GAIN * level);
        card.setScaleY(1 + SCALE_GAIN * level);
        card.setCardElevation(base + base * (CardFragmentPagerAdapter.MAX_ELEVATION_FACTOR - 1) * level);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
