/*
 * A card whose tap checks the "pdf2photo" feature through FeatureAccessManager without first
 * requesting any permission. If entry is allowed, it opens the same Pdf2WordFileListActivity as
 * CardFragment but with the "type" extra set to "pdf2photo". Otherwise it opens the login screen
 * or the VIP recharge screen.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

public class CardThreeFragment extends CardFragment {


  /**
   * Hides CardFragment's mCardView; the binding fills both fields, and getCardView returns this
   * one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @Override protected int getLayoutResource() {
    return R.layout.view_card_item_three;
  }
  @OnClick({R.id.cardView})
  @Override
  public void clickCard() {
      // Unlike the other cards, this one calls the feature check directly, with no permission
      // request in front of it.
      FeatureAccessManager.INSTANCE.canEnterFeature("pdf2photo", new FeatureAccessManager.CanEnterFeatureCallback() {
        @Override
        public void onCanEnter() {
          Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
          // This extra makes the shared file-list activity run in PDF-to-image mode instead of the
          // "pdf2word" mode CardFragment sets.
          intent.putExtra("type", "pdf2photo");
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
      });
  }

  @Override protected void initView() {

  }

  @Override public void initPresenter() {

  }

  @Override public CardView getCardView() {
    return mCardView;
  }
}
