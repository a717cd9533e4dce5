/*
 * Shows the PDF-to-Excel card and routes a tap on it. Storage permission is requested first, then
 * FeatureAccessManager decides for the "pdf2excel" feature whether to open the file list, the
 * login screen or the VIP recharge screen. The card view comes from the binding and is handed to
 * CardFragment through getCardView.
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

/**
 * 卡片式PDF转Excel
 */
public class CardTwoFragment extends CardFragment{

    @BindView(R.id.cardView)
    CardView mCardView;

    @Override
    protected int getLayoutResource() {
        // The inflated layout must contain a view with id cardView, because the binding looks that
        // view up as required.
        return R.layout.view_card_item_two;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Taps on the card reach clickCard through the click listener that the binding installs on
     * cardView.
     */
    @OnClick(R.id.cardView)
    @Override
    public void clickCard() {
        requestSDcard();
    }

    //卡片显示控件
    @Override
    public CardView getCardView() {
        return mCardView;
    }

    //跳转到文件列表
    private void requestSDcard() {
        // The feature check runs inside the callback given to requestStoragePermission, so no
        // access check or navigation starts until PermissionUtils invokes that callback.
        PermissionUtils.requestStoragePermission(getActivity(), () ->
                FeatureAccessManager.INSTANCE.canEnterFeature("pdf2excel", new FeatureAccessManager.CanEnterFeatureCallback() {
                    @Override
                    public void onCanEnter() {
                        //跳转到文件列表
                        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
                        intent.putExtra("type", "pdf2excel");//类型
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
