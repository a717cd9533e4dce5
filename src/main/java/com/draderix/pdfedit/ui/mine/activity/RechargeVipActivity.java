/*
 * Runs the VIP purchase screen. On start it settles the login token and asks UserPresenter for the
 * user profile, the purchasable plans and the list of VIP benefits; the presenter answers through
 * the return callbacks, which fill the views. Tapping one of three plan cards stores that plan's
 * planId in carType and its price in tvMoney. The pay button sends the plan, token and manifest
 * channel to the presenter for WeChat or Alipay order data, and the returned order goes to the
 * WeChat OpenSDK or to the Alipay PayTask on a worker thread. The benefits grid shows only its
 * first four entries unless moreTips marks it expanded.
 */
package com.draderix.pdfedit.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.bean.OfficeDataBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.draderix.pdfedit.ui.mine.contract.UserContract;
import com.draderix.pdfedit.ui.mine.model.UserModel;
import com.draderix.pdfedit.ui.mine.presenter.UserPresenter;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.widget.DialogUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the View side of UserContract. Only the profile, benefit, plan and the two pay-order
 * callbacks do any work; the other callbacks are left empty.
 */
public class RechargeVipActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_login_user_web)
    TextView tvLoginUser;
    @BindView(R.id.tv_activity_recharge_name)
    TextView tvUsername;
    @BindView(R.id.tv_activity_recharge_date)
    TextView tvDeadline;
    @BindView(R.id.ll_activity_recharge_money_one)
    LinearLayout llMoneyOne;
    @BindView(R.id.tv_activity_recharge_money_one)
    TextView tvMoneyOne;
    @BindView(R.id.tv_activity_recharge_money_one_delete)
    TextView tvMoneyOneDelete;
    @BindView(R.id.tv_activity_recharge_money_one_tip)
    TextView tvMoneyOneTip;
    @BindView(R.id.tv_activity_recharge_money_one_title)
    TextView tvMoneyOneTitle;
    @BindView(R.id.ll_activity_recharge_money_two)
    LinearLayout llMoneyTwo;
    @BindView(R.id.tv_activity_recharge_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.tv_activity_recharge_money_two_delete)
    TextView tvMoneyTwoDelete;
    @BindView(R.id.tv_activity_recharge_money_two_tip)
    TextView tvMoneyTwoTip;
    @BindView(R.id.tv_activity_recharge_money_two_title)
    TextView tvMoneyTwoTitle;
    @BindView(R.id.ll_activity_recharge_money_three)
    LinearLayout llMoneyThree;
    @BindView(R.id.tv_activity_recharge_money_three)
    TextView tvMoneyThree;
    @BindView(R.id.tv_activity_recharge_money_three_delete)
    TextView tvMoneyThreeDelete;
    @BindView(R.id.tv_activity_recharge_money_three_tip)
    TextView tvMoneyThreeTip;
    @BindView(R.id.tv_activity_recharge_money_three_title)
    TextView tvMoneyThreeTitle;
    @BindView(R.id.tv_activity_recharge_money)
    TextView tvMoney;
    @BindView(R.id.ll_mine_pay_wx)
    LinearLayout llWxPay;
    @BindView(R.id.ll_mine_pay_ali)
    LinearLayout llAliPay;
    @BindView(R.id.rv_recharge_tips)
    RecyclerView rvTips;
    @BindView(R.id.iv_recharge_more_tips)
    ImageView ivTips;

    /**
     * Wraps datasIntroduction itself, so any edit to that list followed by notifyDataSetChanged
     * redraws the grid.
     */
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * Benefit entries for the grid. While the grid is collapsed they are cut down to the first
     * four.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList();

    /**
     * Plans from returnPayMealsInfo. Indexes 0, 1 and 2 feed the first, second and third plan
     * cards.
     */
    private List<OfficeDataBean> datasVip = new ArrayList();

    /**
     * planId of the chosen plan, sent to the server as "planId". It is set by the card clicks and,
     * after plans load, by the default pick of the first plan.
     */
    private int carType;

    private String userName;
    private String memberType;
    private String strMap;
    /**
     * Either "wx" or "ali". It picks the branch in clickMoneyConfirm and starts on WeChat.
     */
    private String payStyle = "wx";
    /**
     * True while the benefits grid is expanded. returnVipJurisdictionInfo trims the list only
     * while this is false.
     */
    private boolean moreTips = false;

    @OnClick({R.id.iv_activity_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.ll_activity_pay_login})
    public void clickLogin() {
        // The login state is read from the label text, not from the token. This prompt text is
        // what onStart and the logout handler put there when no user is logged in.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            // The in-memory token is cleared before the login screen opens.
            MyApplication.access_token = "";
        } else {

            //弹出对话框 是否需要退出登录
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(this);
            dialogOutLogin.show();

            //取消退出登录
            TextView tvCancelOutLogin = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            //确认退出登录
            TextView tvConfirmOutLogin = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

            //取消退出登录
            tvCancelOutLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null)
                        dialogOutLogin.cancel();
                }
            });

            tvConfirmOutLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialogOutLogin != null)
                        dialogOutLogin.cancel();

                    // Logging out clears both the in-memory token and the saved "token"
                    // preference, so the next onStart takes the logged-out branch.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvDeadline.setText("已是会员？登录尊享会员权益");

                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");

                }
            });

        }
    }

    @OnClick({R.id.btn_activity_recharge_buy_confirm})
    public void clickMoneyConfirm() {

        // A price label of "-" counts as no plan chosen, and nothing is requested.
        if (tvMoney.getText().toString().equals("-")) {
            ToastUitl.showShort("需要选择一个套餐");
        } else {
            // Passes the displayed amount to XzyAdUtils before the order request goes out.
            XzyAdUtils.INSTANCE.setPay_sum(tvMoney.getText().toString());
            //微信
            if (payStyle.equals("wx")) {
                try {
                    //微信支付参数
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

                    if (null == appInfo) return;
                    // The channel comes from the manifest meta-data key UMENG_CHANNEL. Without it
                    // no request is sent, and any exception on this path is caught with no message
                    // shown.
                    String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                    //自己服务器获取支付参数
                    if (channel != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("app_sso_token", MyApplication.access_token);
                        map.put("devName", "Paper");
                        map.put("channelAbbreviation", channel);
                        map.put("appCode", "pdf_edit");
                        // carType holds the selected plan's id, not its price.
                        map.put("planId", carType);

                        // The order data comes back through returnPayForWxInfo.
                        mPresenter.getPayForWxInfo(map);
                    }

                } catch (Exception e) {
                }
            } else if (payStyle.equals("ali")) {
                //支付宝
                try {
                    //支付宝支付参数
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if (null == appInfo) return;
                    String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                    if (channel != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("app_sso_token", MyApplication.access_token);
                        map.put("devName", "Paper");
                        map.put("channelAbbreviation", channel);
                        map.put("appCode", "pdf_edit");
                        map.put("planId", carType);
                        // The order data comes back through returnPayForAliInfo.
                        mPresenter.getPayForAliInfo(map);
                    }


                } catch (Exception e) {
                }
            }
        }
    }

    @OnClick({R.id.tv_activity_login_user_info})
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick({R.id.ll_activity_recharge_money_one})
    public void clickMoneyOne() {
        // Index 0 depends on returnPayMealsInfo having loaded at least three plans. The tapped
        // card gets the pressed background and the other two get the white one; the next two
        // handlers do the same for indexes 1 and 2.
        carType = datasVip.get(0).getPlanId();
        tvMoney.setText("" + datasVip.get(0).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick({R.id.ll_activity_recharge_money_two})
    public void clickMoneyTwo() {
        carType = datasVip.get(1).getPlanId();
        tvMoney.setText("" + datasVip.get(1).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick({R.id.ll_activity_recharge_money_three})
    public void clickMoneyThree() {
        carType = datasVip.get(2).getPlanId();
        tvMoney.setText("" + datasVip.get(2).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    }

    @OnClick({R.id.ll_mine_pay_wx})
    public void clickWxPay() {
        // Highlights the chosen method and greys out the other. The payment itself is sent later
        // by clickMoneyConfirm.
        payStyle = "wx";
        llWxPay.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llAliPay.setBackgroundResource(R.drawable.bg_export_gray_5);
    }

    @OnClick({R.id.ll_mine_pay_ali})
    public void clickAliPay() {
        payStyle = "ali";
        llWxPay.setBackgroundResource(R.drawable.bg_export_gray_5);
        llAliPay.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    }

    @OnClick({R.id.iv_recharge_more_tips})
    public void clickMoreTips() {
        // Expanding sets moreTips before the refetch, so the full list that returns is shown
        // without trimming.
        if (!moreTips) {
            moreTips = true;
            ivTips.setImageResource(R.drawable.icon_recharge_up);

            Map<String, Object> map = new HashMap<>();
            map.put("appCode", "pdf_edit");
            mPresenter.getVipJurisdictionInfo(map);
        } else {
            moreTips = false;
            ivTips.setImageResource(R.drawable.icon_recharge_down);
            // Collapsing removes entries from the highest index down, so the lower indexes stay
            // valid. For example, 7 entries lose indexes 6, 5 and 4, which leaves 4, one row of
            // the 4-column grid. Sizes outside 5 to 8 are left unchanged.
            if (datasIntroduction.size() == 8) {
                datasIntroduction.remove(7);
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 7) {
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 6) {
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 5) {
                datasIntroduction.remove(4);
            }
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, so the mPresenter calls can report
        // back through the return callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        XzyAdUtils.INSTANCE.showOther(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color._333333);

        // These fields get the proposed price in returnPayMealsInfo and are drawn struck through
        // next to the actual price.
        tvMoneyOneDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyTwoDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyThreeDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // The callbacks call mAdapterIntroduction.notifyDataSetChanged, so the adapter has to be
        // in place before their results arrive.
        initAdapter();

        // If both switches are on, both buttons stay visible and WeChat stays selected. If only
        // one is on, only that button shows and it is selected. If neither is on, both buttons are
        // hidden.
        if (!MyApplication.wxSwitch || !MyApplication.aliSwitch) {

            if (MyApplication.wxSwitch || MyApplication.aliSwitch) {
                //微信
                if (MyApplication.wxSwitch) {
                    llAliPay.setVisibility(View.GONE);
                    llWxPay.setVisibility(View.VISIBLE);
                    clickWxPay();
                } else if (MyApplication.aliSwitch) {
                    llAliPay.setVisibility(View.VISIBLE);
                    llWxPay.setVisibility(View.GONE);
                    clickAliPay();
                }
            } else {
                llAliPay.setVisibility(View.GONE);
                llWxPay.setVisibility(View.GONE);
            }
        }
    }

    private void initAdapter() {

        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // Four columns with vertical scrolling turned off, so the grid grows to fit its content.
        // The four collapsed entries fill exactly one row.
        rvTips.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The token is taken in this order: the in-memory value, then the saved "token"
        // preference, then empty with the logged-out labels.
        if (!MyApplication.access_token.equals("")) {
            //刷新数据
            refresh();
        } else if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
            MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
            refresh();
        } else {
            //刷新数据
            refresh();
            MyApplication.access_token = "";
            tvUsername.setText("立即登录");
            tvDeadline.setText("已是会员？登录尊享会员权益");
        }
    }

    private void refresh() {
        // Each refresh sends three requests. The profile answers in returnUserInformationInfo, the
        // plans in returnPayMealsInfo and the benefits in returnVipJurisdictionInfo.
        strMap = "";
        Map<String, Object> map = new HashMap<>();
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("appCode", "pdf_edit");
        map1.put("app_sso_token", MyApplication.access_token);
        mPresenter.getPayMealsInfo(map1);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("appCode", "pdf_edit");
        mPresenter.getVipJurisdictionInfo(map2);
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean information) {
        // The name and expiry labels change only when a phone number is present; otherwise they
        // keep what onStart set. memberType is stored on its own condition.
        if (information.getData().getPhonenumber() != null) {
            tvUsername.setText(information.getData().getPhonenumber());

            userName = "" + information.getData().getPhonenumber();
            tvDeadline.setText("VIP到期时间:" + information.getData().getVipExpirationTime());
        }
        if (information.getData().getMemberType() != null) {
            memberType = information.getData().getMemberType();
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean information) {
        // When data is null the current list is kept, but the collapse trimming below still runs.
        if (information.getData() != null) {
            datasIntroduction.clear();
            datasIntroduction.addAll(information.getData());

            // A list that is empty, or that holds one entry with empty content, is replaced by
            // four built-in benefit entries.
            if (datasIntroduction.size() == 0) {
                OfficeDataBean bean0 = new OfficeDataBean();
                bean0.setContent("去广告");
                OfficeDataBean bean1 = new OfficeDataBean();
                bean1.setContent("专属客服");
                OfficeDataBean bean2 = new OfficeDataBean();
                bean2.setContent("全功能随意用");
                OfficeDataBean bean3 = new OfficeDataBean();
                bean3.setContent("功能持续更新");
                datasIntroduction.add(bean0);
                datasIntroduction.add(bean1);
                datasIntroduction.add(bean2);
                datasIntroduction.add(bean3);
            } else if (datasIntroduction.size() == 1 && datasIntroduction.get(0).getContent().equals("")) {
                datasIntroduction.clear();
                OfficeDataBean bean0 = new OfficeDataBean();
                bean0.setContent("去广告");
                OfficeDataBean bean1 = new OfficeDataBean();
                bean1.setContent("专属客服");
                OfficeDataBean bean2 = new OfficeDataBean();
                bean2.setContent("全功能随意用");
                OfficeDataBean bean3 = new OfficeDataBean();
                bean3.setContent("功能持续更新");
                datasIntroduction.add(bean0);
                datasIntroduction.add(bean1);
                datasIntroduction.add(bean2);
                datasIntroduction.add(bean3);
            }
            // The expand arrow appears only when there are more than four entries to hide.
            if (datasIntroduction.size() <= 4) {
                ivTips.setVisibility(View.GONE);
            } else {
                ivTips.setVisibility(View.VISIBLE);
            }
            mAdapterIntroduction.notifyDataSetChanged();
        }
        // Trims the list while the grid is collapsed, removing from the top index down. For
        // example, 6 entries lose indexes 5 and 4.
        if (!moreTips) {
            if (datasIntroduction.size() == 8) {
                datasIntroduction.remove(7);
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 7) {
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 6) {
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            } else if (datasIntroduction.size() == 5) {
                datasIntroduction.remove(4);
            }
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean payMeals) {

        // With fewer than three plans, datasVip and the three cards keep their earlier contents.
        if (payMeals.getData().size() >= 3) {
            datasVip.clear();
            datasVip.addAll(payMeals.getData());

            // Each card shows the actual price, the proposed price with a "¥ " prefix, the
            // description and the plan name from the plan at the matching index.
            tvMoneyOne.setText(payMeals.getData().get(0).getActualPrice());
            tvMoneyOneDelete.setText("¥ " + payMeals.getData().get(0).getProposedPrice());
            tvMoneyOneTip.setText(payMeals.getData().get(0).getPlanDescription());
            tvMoneyOneTitle.setText(payMeals.getData().get(0).getPlanName());

            tvMoneyTwo.setText(payMeals.getData().get(1).getActualPrice());
            tvMoneyTwoDelete.setText("¥ " + payMeals.getData().get(1).getProposedPrice());
            tvMoneyTwoTip.setText(payMeals.getData().get(1).getPlanDescription());
            tvMoneyTwoTitle.setText(payMeals.getData().get(1).getPlanName());

            tvMoneyThree.setText(payMeals.getData().get(2).getActualPrice());
            tvMoneyThreeDelete.setText("¥ " + payMeals.getData().get(2).getProposedPrice());
            tvMoneyThreeTip.setText(payMeals.getData().get(2).getPlanDescription());
            tvMoneyThreeTitle.setText(payMeals.getData().get(2).getPlanName());

            //默认选中第一个套餐
            carType = datasVip.get(0).getPlanId();
            tvMoney.setText("" + datasVip.get(0).getActualPrice());
        }
    }

    /**
     * Callbacks from here to the end are part of UserContract.View but do nothing on this screen,
     * so errors and loading states are not shown here.
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean isSuccessful) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean data) {
        //拉取支付宝,判断是否成功
        if (data != null && data.getCode().equals("200")) {

            if (data.getData().getPayBody() == null || data.getData().getPayBody().equals("")) {
                ToastUitl.showLong("获取服务器信息错误");
            } else {
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 waits until the payment flow ends and returns a result map, which
                        // is why it runs on the worker thread started below. Passing true asks the
                        // SDK to show its loading indicator.
                        PayTask alipay = new PayTask(RechargeVipActivity.this);
                        final Map<String, String> result = alipay.payV2(data.getData().getPayBody(), true);

                        if (RechargeVipActivity.this != null) {
                            // The result is handled on the main thread because it touches views
                            // and finishes the activity.
                            RechargeVipActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A resultStatus of "9000" is the only value treated as
                                    // success. It sets MyApplication.isVip to 1 and closes the
                                    // screen; any other status is logged and shown in a toast.
                                    if ((""+result.get("resultStatus").trim()).equals("9000")) {
                                        String sum =  tvMoney.getText().toString().trim();
                                        XzyAdUtils.INSTANCE.pay();

                                        Toast.makeText(RechargeVipActivity.this, "支付成功，尊贵用户，请返回享受全部权益", Toast.LENGTH_LONG).show();
                                        MyApplication.isVip = 1;
                                        finish();
                                    } else {
                                        Log.e("pay_ali_result", "" + result.get("resultStatus").trim());
                                        ToastUitl.showLong("支付失败" + result.get("resultStatus").trim());
                                    }
                                }
                            });
                        }
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            ToastUitl.showShort("" + data.getMsg());
        }
    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean data) {
        if (data != null && data.getCode().equals("200")) {
            //拉取微信,判断是否成功
            final IWXAPI api = WXAPIFactory.createWXAPI(RechargeVipActivity.this, data.getData().getAppid());
            api.registerApp(data.getData().getAppid());
            final Runnable wxRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = data.getData().getAppid();
                    req.partnerId = data.getData().getPartnerid();
                    req.prepayId = data.getData().getPrepayid();
                    req.nonceStr = data.getData().getNoncestr();
                    req.timeStamp = data.getData().getTimestamp();
                    // This package value is a fixed constant. All other fields are copied from the
                    // server's order data.
                    req.packageValue = "Sign=WXPay";
                    req.sign = data.getData().getSign();
                    // sendReq only hands the request to WeChat. The payment outcome does not come
                    // back to this method.
                    api.sendReq(req);
                }
            };
            Thread wxThread = new Thread(wxRunnable);
            wxThread.start();
        } else {
            ToastUitl.showLong(data.getMsg());
        }
    }

    @Override
    public void returnLoginInfo(BaseDataListBean token) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean token) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean register) {

    }


    @Override
    public void returnRegisterVerifyInfo(BaseDataListBean number) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }


    @Override
    public void returnQuestionInfo(BaseDataListBean question) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean contact) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
