package com.draderix.pdfedit.ui.main.adapter;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.draderix.pdfedit.ui.main.fragment.card.CardFiveFragment;
import com.draderix.pdfedit.ui.main.fragment.card.CardFourFragment;
import com.draderix.pdfedit.ui.main.fragment.card.CardFragment;
import com.draderix.pdfedit.ui.main.fragment.card.CardSenveFragment;
import com.draderix.pdfedit.ui.main.fragment.card.CardSixFragment;
import com.draderix.pdfedit.ui.main.fragment.card.CardTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页卡片 ViewPager 的适配器
 * The six home cards, in the order of NewHomeFragment's titles: pdf2word, pdf2excel, pdf sign,
 * word2pdf, excel2pdf, scan. ShadowTransformer reads the base elevation and each card's view.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * A selected card is raised up to this many times the base elevation.
     */
    public static final int MAX_ELEVATION_FACTOR = 8;

    private List<CardFragment> mFragments;
    private float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;

        addCardFragment(new CardFragment());       // PDF转Word
        addCardFragment(new CardTwoFragment());    // PDF转Excel
        addCardFragment(new CardFourFragment());   // PDF文档签名
        addCardFragment(new CardFiveFragment());   // Word转PDF
        addCardFragment(new CardSixFragment());    // Excel转PDF
        addCardFragment(new CardSenveFragment());  // 扫描转PDF
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * The card of the page, or null while that page's view is not created yet.
     */
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void addCardFragment(CardFragment fragment) {
        mFragments.add(fragment);
    }
}
