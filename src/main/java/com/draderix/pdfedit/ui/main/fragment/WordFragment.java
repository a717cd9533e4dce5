/*
 * Renders a tools panel of document-conversion tiles plus an auto-playing image banner. Each tile
 * except PDF signing asks FeatureAccessManager whether a feature key may be entered. Its callback
 * then opens the tool's activity, the login screen or the VIP recharge screen. Shared list screens
 * get a "type" extra that selects their mode. refresh sends the stored access token to
 * UserPresenter.getUserInformationInfo, and runs on onStart and each time the fragment is shown
 * again. Fields and click handlers are wired by WordFragment_ViewBinding.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.main.activity.Word2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.WordListActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.jaydenxiao.common.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = WordFragment.class.getSimpleName();
    @BindView(R.id.ll_fragment_home_enter_word2_pdf)
    LinearLayout llEnterWord2Pdf;
    @BindView(R.id.ll_fragment_home_enter_pdf_sign)
    LinearLayout llEnterPdfSign;
    @BindView(R.id.banner)
    Banner mBanner;
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            .fitCenter();

    /**
     * Holds three tab-separated fields per entry (drawable name, title, page link), filled in
     * initView and indexed by banner position on click.
     */
    private List<String> dataBannerList = new ArrayList<>();


    /**
     * Checked under the key "Pdf2Word"; on success it opens Pdf2WordFileListActivity with type
     * "pdf2photo".
     */
    @OnClick(R.id.ll_fragment_home_enter_pdf2_png) //PDF转图片
    public void clickPdf2Photo() {
        // The callback routes to one of three screens depending on FeatureAccessManager's answer;
        // login and recharge handling match across every gated tile in this class.
        FeatureAccessManager.INSTANCE.canEnterFeature("Pdf2Word", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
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

    @OnClick(R.id.ll_fragment_home_enter_excel2_pdf) //Excel转PDF
    public void clickExcel2Pdf() {
        // The key and the "type" extra are the same string, "excel2pdf".
        FeatureAccessManager.INSTANCE.canEnterFeature("excel2pdf", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                Intent intent = new Intent(getActivity(), Excel2PdfFileListActivity.class);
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
        });
    }

    @OnClick(R.id.ll_fragment_home_enter_pdf2_excel) //PDF转Excel
    public void clickPdf2Excel() {
        // Opens the same list activity as the PDF-to-Word tile; only the "type" extra,
        // "pdf2excel", tells the two apart.
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf2excel", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
                intent.putExtra("type", "pdf2excel");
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

    @OnClick(R.id.ll_fragment_home_enter_word2_pdf) //Word转PDF
    public void clickWord2Pdf() {
        // Unlike the other gated tiles, no "type" extra is passed; Word2PdfFileListActivity is
        // opened as is.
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
        });
    }

    @OnClick(R.id.ll_fragment_home_enter_pdf2_word) //PDF转Word
    public void clickPdf2Word() {
        // The key and the "type" extra are both "pdf2word" for Pdf2WordFileListActivity.
        FeatureAccessManager.INSTANCE.canEnterFeature("pdf2word", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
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
        });
    }

    @OnClick(R.id.ll_fragment_home_enter_char2_pdf) //文档识别
    public void clickChar2Pdf() {
        // Gated under "General"; GeneralActivity receives type "char".
        FeatureAccessManager.INSTANCE.canEnterFeature("General", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                Intent intent = new Intent(getActivity(), GeneralActivity.class);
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
        });
    }

    /**
     * Not gated: WordListActivity opens directly, with no login or VIP check.
     */
    @OnClick(R.id.ll_fragment_home_enter_pdf_sign)
    public void clickPdfSign() {
        startActivity(new Intent(getActivity(), WordListActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_word;
    }

    @Override
    protected void initView() {
        // Display order follows insertion order, so these three drawables become banner positions
        // 0, 1 and 2.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.icon_banner_word_one_copy);
        images.add(R.drawable.icon_banner_word_two_copy);
        images.add(R.drawable.icon_banner_word_three_copy);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Loading through the application context ties the Glide request to the
                // application lifecycle instead of this fragment's.
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }
        });
        // Slides advance every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        // centered indicator
        mBanner.setIndicatorGravity(6);
        // start() uses the images and loader set above, so it comes after them.
        mBanner.setImages(images).start();
        // Three entries to match the three images, so one position indexes both lists, e.g. a tap
        // on the second slide reads entry 1.
        dataBannerList.add("R.drawable.icon_banner_ppt_one\tWord高效办公 怎么少得了这几技巧\thttp://203.0.113.10/statichtml/wordhtml/Word高效办公 怎么少得了这几技巧！_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_two\t办公必备技巧 Word打印技巧大全\thttp://203.0.113.10/statichtml/wordhtml/办公必备技巧 Word打印技巧大全_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_three\t用Word排版出高大上商务汇报封面模板\thttp://203.0.113.10/statichtml/wordhtml/简单几步，教你用Word排版出高大上商务汇报封面模板_Word联盟.html");
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position is used directly as a list index, so dataBannerList needs at
                // least as many entries as there are images.
                dataBannerList.get(position).split("\t");
            }
        });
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
    public void returnRegisterInfo(BaseDataListBean data) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataListBean data) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean data) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean data) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean data) {

    }


    @Override
    public void returnUserInformationInfo(BaseDataListBean data) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean data) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean data) {
    }


    @Override
    public void returnPayForWxInfo(BaseDataListBean data) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean data) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean data) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean data) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean data) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // Returns early when the token equals the empty string, so no user-information request is
        // sent.
        if (MyApplication.access_token.equals("")) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The token is sent under the key "app_sso_token".
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);

    }

    @Override
    public void onStart() {
        // refresh runs on every start, before the base onStart.
        refresh();
        super.onStart();
    }
}
