/*
 * Connects NewHomeFragment's three @BindView fields to views in the inflated layout and clears
 * them on unbind. findRequiredViewAsType fails if an id is missing or the view has the wrong type,
 * and its description string names the field in that error. unbind may run only once; afterwards
 * the fragment's view fields are null.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;

    @UiThread
    public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_home_title, "field 'tvTitle'", TextView.class);
        target.tvTitleEnglish = Utils.findRequiredViewAsType(source, R.id.tv_new_home_title_english, "field 'tvTitleEnglish'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewHomeFragment target = this.target;
        // target is nulled below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvTitle = null;
        target.tvTitleEnglish = null;
    }
}
