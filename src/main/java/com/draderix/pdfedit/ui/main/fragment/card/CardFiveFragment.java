/*
 * A home-screen card that, when tapped, asks PermissionUtils for storage permission and then asks
 * FeatureAccessManager whether the "word2pdf" feature may be entered. Depending on which callback
 * fires, it opens the Word-to-PDF file list, the login screen or the VIP recharge screen. It
 * reuses CardFragment's flow but supplies its own layout, click handler and bound card view.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.Word2PdfFileListActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

public class CardFiveFragment extends CardFragment {


  /**
   * This field hides CardFragment's field of the same name, so the binding fills both and
   * getCardView is overridden to return this one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @Override protected int getLayoutResource() {
    return R.layout.view_card_item_five;
  }
  @OnClick({R.id.cardView})
  @Override
  public void clickCard() {
    requestSDcard();
  }

  @Override protected void initView() {

  }

  @Override public void initPresenter() {

  }

  @Override public CardView getCardView() {
    return mCardView;
  }

  /**
   * The access check sits inside the callback given to requestStoragePermission, so it runs only
   * if PermissionUtils invokes that callback.
   */
  private void requestSDcard() {
    PermissionUtils.requestStoragePermission(getActivity(), () ->
        FeatureAccessManager.INSTANCE.canEnterFeature("word2pdf", new FeatureAccessManager.CanEnterFeatureCallback() {
          @Override
          public void onCanEnter() {
            startActivity(new Intent(getActivity(), Word2PdfFileListActivity.class));
          }

          @Override
          public void onNeedLogin() {
            startActivity(new Intent(getActivity(), LoginActivity.class));
          }

          @Override
          public void onNeedRechargeVip() {
            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
          }
        }));
  }
}
