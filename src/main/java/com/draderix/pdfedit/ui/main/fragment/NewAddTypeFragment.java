/*
 * Shows a ViewPager whose VpTypePageAdapter receives a list of three empty strings, and starts a
 * first-page ad and a loop banner each time the view is created. Every OfficeContract callback is
 * empty, so presenter replies change nothing on this page.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.adapter.VpTypePageAdapter;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.draderix.pdfedit.ui.main.model.OfficeModel;
import com.draderix.pdfedit.ui.main.presenter.OfficePresenter;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建
 */
public class NewAddTypeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = "NewAddTypeFragment";

    @BindView(R.id.vp_activity_new_add_type)
    ViewPager vpAddType;

    private VpTypePageAdapter mAdapter;
    private List<String> datas = new ArrayList<>();

    private String moduleId;

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this, this.mModel);
    }

    @Override
    protected void initView() {
        // datas is a field and is never cleared, so each initView call appends three more entries.
        datas.add("");
        datas.add("");
        datas.add("");
        mAdapter = new VpTypePageAdapter(getActivity(), datas);
        vpAddType.setAdapter(mAdapter);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ad calls repeat on every view creation: showFirst, then the banner under the keys
        // "loop_banner" and "banner_classify".
        XzyAdUtils.INSTANCE.showFirst(getActivity());
        XzyAdUtils.INSTANCE.showOther(getActivity(), "loop_banner", "banner_classify");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_type_new;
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
    public void returnOfficeList(BaseWordListBean result) {

    }
}
