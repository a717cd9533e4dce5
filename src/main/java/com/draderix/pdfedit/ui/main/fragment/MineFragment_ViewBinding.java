/*
 * Finds the fragment's views by id, assigns six of them to its fields and sends clicks on eight
 * views to the fragment's handler methods; unbind undoes both. The view fields hold each clickable
 * view so that unbind can remove its listener, including the four rows that have no field on the
 * fragment. The constructor must run before unbind, and a second unbind throws because target is
 * already null.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f0904af;

  private View view7f090671;

  private View view7f0901d1;

  private View view7f0904ad;

  private View view7f0904a7;

  private View view7f0904a9;

  private View view7f0904ae;

  private View view7f0904b0;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method text if the id is missing from the
    // inflated layout, so every id here must exist in fragment_mine.
    view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "field 'llRecommend' and method 'showQuestion'");
    target.llRecommend = Utils.castView(view, R.id.ll_mine_recommend, "field 'llRecommend'", LinearLayout.class);
    view7f0904af = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the handler, so one
    // burst of taps does not open the same screen or logout dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_mine_username, "field 'tvUsername' and method 'enterLogin1'");
    target.tvUsername = Utils.castView(view, R.id.tv_fragment_mine_username, "field 'tvUsername'", TextView.class);
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLogin1();
      }
    });
    // tvUserDesc and tvVersion are bound only as fields, with no click listener.
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_desc, "field 'tvUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo' and method 'enterLogin'");
    target.ivHeadLogo = Utils.castView(view, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo'", ImageViewPlus.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLogin();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_private_vip, "field 'llVip' and method 'showVip'");
    target.llVip = Utils.castView(view, R.id.ll_mine_private_vip, "field 'llVip'", LinearLayout.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVip();
      }
    });
    // From here on, rows get only a click handler, and the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_fragment_mine_system, "method 'showSystem'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_contact_qrcode, "method 'showContact'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_private_web, "method 'enterInformation'");
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_user_web, "method 'enterUserWeb'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterUserWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is set to null right after this check, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first so it holds no stale views; then each stored view
    // drops its listener and its reference.
    target.llRecommend = null;
    target.tvUsername = null;
    target.tvUserDesc = null;
    target.ivHeadLogo = null;
    target.tvVersion = null;
    target.llVip = null;

    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
  }
}
