/*
 * A card that chains two permission requests, storage and then camera, before checking the
 * "scan2pdf" feature with FeatureAccessManager. If entry is allowed, it opens GeneralActivity with
 * the "type" extra set to "char". Otherwise it goes to the login screen or the VIP recharge
 * screen. Only the layout, permissions, feature key and target differ from CardFragment.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

public class CardSenveFragment extends CardFragment {


  /**
   * This field hides CardFragment's mCardView; the binding fills both, and getCardView returns
   * this one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @OnClick({R.id.cardView})
  @Override public void clickCard() {
    requestSDcard();
  }

  @Override
  protected int getLayoutResource() {
    // The layout name is used as spelled; it must match the resource name exactly.
    return R.layout.view_card_item_senve;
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

  private void requestSDcard() {
    // The requests are nested. The camera request is issued only from the storage callback, and
    // the feature check only from the camera callback, so a missing callback at either step stops
    // the flow.
    PermissionUtils.requestStoragePermission(getActivity(), () -> PermissionUtils.requestCameraPermission(getActivity(), () ->
        FeatureAccessManager.INSTANCE.canEnterFeature("scan2pdf", new FeatureAccessManager.CanEnterFeatureCallback() {
          @Override
          public void onCanEnter() {
            Intent intent = new Intent(getActivity(), GeneralActivity.class);
            // "char" is the only extra passed; GeneralActivity reads it under the key "type".
            intent.putExtra("type", "char");
            startActivity(intent);
          }

          @Override
          public void onNeedLogin() {
            startActivity(new Intent(getActivity(), LoginActivity.class));
          }

          @Override
          public void onNeedRechargeVip() {
            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
          }
        })));
  }
}
