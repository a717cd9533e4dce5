/*
 * The base card fragment. It inflates a card layout, binds one CardView and reacts to a tap by
 * requesting storage permission, then checking the "pdf2word" feature with FeatureAccessManager.
 * The check's callbacks start the PDF-to-Word file list, the login screen or the VIP recharge
 * screen. Subclasses override getLayoutResource, clickCard and getCardView, and each declares its
 * own private requestSDcard.
 */
package com.draderix.pdfedit.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.jaydenxiao.common.base.BaseFragment;

public class CardFragment extends BaseFragment {


  /**
   * Filled by CardFragment_ViewBinding; subclasses declare a same-named field that hides this one.
   */
  @BindView(R.id.cardView) CardView mCardView;

  @Override
  protected int getLayoutResource() {
    return R.layout.view_card_item;
  }

  /**
   * Public and overridable; the bound listener calls it through the target reference, so a
   * subclass override runs instead of this one.
   */
  @OnClick({R.id.cardView})
  public void clickCard() {
    requestSDcard();
  }

  @Override
  protected void initView() {

  }

  @Override
  public void initPresenter() {

  }

  /**
   * Returns null before binding and after unbind, because the binding sets and clears this field.
   */
  public CardView getCardView() {
    return mCardView;
  }

  /**
   * The feature check is nested in the permission callback, so it runs only when PermissionUtils
   * calls back.
   */
  private void requestSDcard() {
    PermissionUtils.requestStoragePermission(getActivity(), () ->
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf2word", new FeatureAccessManager.CanEnterFeatureCallback() {
          @Override
          public void onCanEnter() {
            Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
            // The "type" extra chooses the mode of Pdf2WordFileListActivity; CardThreeFragment
            // opens the same activity with "pdf2photo".
            intent.putExtra("type", "pdf2word");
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
