/*
 * A card that, on tap, requests storage permission and then checks the "excel2pdf" feature through
 * FeatureAccessManager. When entry is allowed, it opens Excel2PdfFileListActivity with the "type"
 * extra set to "excel2pdf". When it is not, it opens the login screen or the VIP recharge screen,
 * depending on which callback fires. The rest mirrors CardFragment, with its own layout and bound
 * card view.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

public class CardSixFragment extends CardFragment {


  /**
   * Hides the parent's mCardView; the binding sets both fields, and getCardView is overridden to
   * return this one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @OnClick({R.id.cardView})
  @Override public void clickCard() {
    requestSDcard();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.view_card_item_six;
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
     * The feature check runs only when PermissionUtils invokes the callback passed here. Each
     * outcome starts exactly one activity.
     */
    private void requestSDcard() {
        PermissionUtils.requestStoragePermission(getActivity(), () ->
                FeatureAccessManager.INSTANCE.canEnterFeature("excel2pdf", new FeatureAccessManager.CanEnterFeatureCallback() {
                    @Override
                    public void onCanEnter() {
                        Intent intent = new Intent(getActivity(), Excel2PdfFileListActivity.class);
                        // The "type" value matches the feature key; Excel2PdfFileListActivity
                        // receives it under "type".
                        intent.putExtra("type", "excel2pdf");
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
                }));
    }
}
