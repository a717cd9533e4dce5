/*
 * A card whose tap requests storage permission and then checks the "pdf_sign" feature through
 * FeatureAccessManager. If entry is allowed, it opens WordListActivity with no extras. Otherwise
 * it routes to the login screen or the VIP recharge screen, matching the callback that fires. It
 * differs from the other cards only in its layout, feature key and target screen.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.WordListActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

public class CardFourFragment extends CardFragment {


  /**
   * This field hides the parent's mCardView; both are filled by the binding, and getCardView
   * returns this one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @Override
  protected int getLayoutResource() {
    return R.layout.view_card_item_four;
  }

  /**
   * The annotation is kept on the override so the binding for this class wires the card to this
   * method.
   */
  @OnClick({R.id.cardView})
  @Override public void clickCard() {
    requestSDcard();
  }

  @Override
  protected void initView() {

  }

  @Override
  public void initPresenter() {

  }

  @Override public CardView getCardView() {
    return mCardView;
  }

  /**
   * The feature key "pdf_sign" is checked here, yet success opens WordListActivity rather than a
   * dedicated signing screen. The check runs only from inside the storage-permission callback.
   */
  private void requestSDcard() {
    PermissionUtils.requestStoragePermission(getActivity(), () ->
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf_sign", new FeatureAccessManager.CanEnterFeatureCallback() {
          @Override
          public void onCanEnter() {
            startActivity(new Intent(getActivity(), WordListActivity.class));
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
