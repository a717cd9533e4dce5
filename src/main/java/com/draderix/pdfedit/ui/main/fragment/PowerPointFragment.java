/*
 * Inflates the fragment_model layout and registers as the OfficeContract view for OfficePresenter;
 * view setup, the presenter callbacks and result handling have empty bodies. When the fragment is
 * shown again after being hidden, onHiddenChanged calls refresh, whose body is empty.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.content.Intent;

import com.bumptech.glide.request.RequestOptions;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.draderix.pdfedit.ui.main.model.OfficeModel;
import com.draderix.pdfedit.ui.main.presenter.OfficePresenter;
import com.jaydenxiao.common.base.BaseFragment;

public class PowerPointFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = PowerPointFragment.class.getSimpleName();
    private static final int CHOOSE_REQUEST_CODE = 102;
    /**
     * Glide options: memory cache allowed, no animation, alpha_color as placeholder, fit-center
     * scaling.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_model;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base handling runs; no request code is checked here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged reports both directions; only the change to visible (hidden == false)
        // triggers refresh.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
    }
}
