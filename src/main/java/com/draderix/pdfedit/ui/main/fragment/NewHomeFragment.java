/*
 * Drives a home screen made of a paged card carousel, keeping two title labels in step with the
 * selected page. initView builds a CardFragmentPagerAdapter with a 2dp value converted to pixels
 * and wraps the ViewPager and that adapter in a ShadowTransformer. It installs both on the pager,
 * then adds a page-change listener that maps page indexes 0 to 5 to a Chinese title and an English
 * subtitle. onViewCreated makes the XzyAdUtils home and banner calls once the view exists. The
 * fragment registers as the OfficePresenter view, but each OfficeContract.View callback here has
 * an empty body.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.ui.main.adapter.CardFragmentPagerAdapter;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.draderix.pdfedit.ui.main.model.OfficeModel;
import com.draderix.pdfedit.ui.main.presenter.OfficePresenter;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.widget.ShadowTransformer;
import com.jaydenxiao.common.base.BaseFragment;

public class NewHomeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = NewHomeFragment.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_new_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_new_home_title_english)
    TextView tvTitleEnglish;
    /**
     * Created in initView and shared with the transformer below, which is built from this adapter
     * and the same ViewPager.
     */
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private boolean mShowingFragments = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The child fragment manager keeps card fragments scoped to this fragment; the second
        // argument is 2dp in pixels, e.g. 4.0f on a density-2.0 screen.
        mFragmentCardAdapter = new CardFragmentPagerAdapter(getChildFragmentManager(),
                dpToPixels(2, getActivity()));
        mFragmentCardShadowTransformer = new ShadowTransformer(mViewPager, mFragmentCardAdapter);
        mViewPager.setAdapter(mFragmentCardAdapter);
        mViewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        // Starts false, so after this line it is true.
        mShowingFragments = !mShowingFragments;

        // Keeps up to three pages on each side of the current one alive; from page 0 that means
        // pages 1 to 3 stay built, and from page 3 all six indexes handled below do.
        mViewPager.setOffscreenPageLimit(3);

        // Only onPageSelected acts; the scroll callbacks are empty. Nothing here sets the labels
        // for the starting page, so they keep the layout's text until a selection event arrives.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes outside 0 to 5 match no branch and leave both labels as they were.
                if (position == 0) {
                    tvTitle.setText("PDF转Word");
                    tvTitleEnglish.setText("PDF TO WORD");
                } else if (position == 1) {
                    tvTitle.setText("PDF转Excel");
                    tvTitleEnglish.setText("PDF TO EXCEL");
                } else if (position == 2) {
                    tvTitle.setText("PDF文档签名");
                    tvTitleEnglish.setText("Pdf document signature");
                } else if (position == 3) {
                    tvTitle.setText("Word转PDF");
                    tvTitleEnglish.setText("WORD TO PDF");
                } else if (position == 4) {
                    tvTitle.setText("Excel转PDF");
                    tvTitleEnglish.setText("EXCEL TO PDF");
                } else if (position == 5) {
                    tvTitle.setText("扫描转PDF");
                    tvTitleEnglish.setText("SCAN TO PDF");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Scales dp by the display density, e.g. 2dp at density 3.0 gives 6.0f; the context must be
     * non-null.
     */
    public float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The host activity is read once and handed to both ad calls.
        FragmentActivity activity = getActivity();
        XzyAdUtils.INSTANCE.showHome(activity);
        XzyAdUtils.INSTANCE.showOther(activity, "loop_banner", "banner_home");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_home;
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

}
