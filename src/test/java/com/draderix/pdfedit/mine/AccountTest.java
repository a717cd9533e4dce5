/*
 * Drives the account screens under Robolectric against the server that TestSupport.startServer
 * starts, and also calls the app's own Api directly to create and check accounts outside the UI.
 * Each test builds an activity, types into views and clicks them through small helpers keyed by
 * view id. It follows each screen change by taking the next started Intent and launching it with
 * TestSupport.launch. Server answers arrive asynchronously, so results are polled with
 * TestSupport.waitFor on a toast, a view's text or isFinishing. Login state lives both in the
 * static MyApplication fields and in PreferenceUtils, and the tests assert both sides.
 */
package com.draderix.pdfedit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.MyVipInfoActivity;
import com.draderix.pdfedit.ui.mine.activity.PrivateFileWebActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.ui.mine.activity.RegisterActivity;
import com.draderix.pdfedit.ui.mine.activity.SystemSettingActivity;
import com.draderix.pdfedit.ui.mine.activity.UserFileWebActivity;
import com.draderix.pdfedit.utils.PreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the stand-in server: register, login/logout, recharge, the mine pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Plain password shared by every account the tests create. The UI tests type it as is, while
     * form() passes it through MyApplication.getToken before sending it with isEncrypt set to "1".
     */
    private static final String PASSWORD = "secret1";

    @Before
    public void setUp() throws Exception {
        // The server is started before each test. The MyApplication fields reset below are static
        // and outlive any one activity, so each test starts logged out and non-VIP, with openVip
        // at 1 and both payment switches on, whatever ran before.
        TestSupport.startServer();
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 1;
        MyApplication.aliSwitch = true;
        MyApplication.wxSwitch = true;
    }

    @Test
    public void registerRefusesUncheckedAgreementAndDifferentPasswordsThenRegistersAndCloses() throws Exception {
        // Registration is reached from the login screen. Clicking the register link only records a
        // started Intent, which TestSupport.launch turns into a running RegisterActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_activity_login_register);
        RegisterActivity register = TestSupport.launch(shadowOf(login).getNextStartedActivity());
        // A fresh number for each test, so registering does not collide with an account made
        // earlier on the same server.
        String phone = newPhone();
        type(register, R.id.et_activity_register_phone, phone);
        type(register, R.id.et_activity_register_password, PASSWORD);
        type(register, R.id.et_activity_register_repassword, "other");

        // The agreement box is still unchecked, so the first confirm is refused with the agreement
        // toast before the two passwords are compared.
        click(register, R.id.btn_activity_register_confirm);
        assertEquals("请勾选同意相关隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_activity_login)).setChecked(true);
        // With the box checked, the check moves on and refuses the differing repeat password; the
        // screen stays open.
        click(register, R.id.btn_activity_register_confirm);
        assertEquals("两次的密码不同", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        type(register, R.id.et_activity_register_repassword, PASSWORD);
        click(register, R.id.btn_activity_register_confirm);
        // Registering goes over the network, so the test polls until the activity finishes itself.
        // It then checks the success toast and that the new account can log in through the Api
        // with code 200.
        TestSupport.waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200", login(phone).getCode());
    }

    @Test
    public void loginKeepsTheTokenMineShowsThePhoneAndLogoutClearsIt() throws Exception {
        String phone = newPhone();
        account(phone);
        // The controller is kept so that the activity can be driven through its lifecycle later in
        // the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The third bottom tab is the mine page. While logged out, its user name view shows the
        // log-in prompt and opens LoginActivity when clicked.
        click(main, R.id.rl_main_menu_three);
        TextView name = main.findViewById(R.id.tv_fragment_mine_username);
        assertEquals("立即登录", name.getText().toString());
        TestSupport.click(name);
        LoginActivity login = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        type(login, R.id.et_activity_login_phone, phone);
        type(login, R.id.et_activity_login_password, "wrong");
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(true);
        // With the agreement checked, the wrong password reaches the server and comes back
        // refused, so the refusal toast is awaited and the token must still be empty.
        click(login, R.id.btn_activity_login_confirm);
        TestSupport.waitFor("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MyApplication.access_token);

        type(login, R.id.et_activity_login_password, PASSWORD);
        click(login, R.id.btn_activity_login_confirm);
        // After a correct login the activity finishes. The token must then match in MyApplication
        // and under the "token" preference, with the phone stored under "username".
        TestSupport.waitFor("login", login::isFinishing);
        assertNotEquals("", MyApplication.access_token);
        assertEquals(MyApplication.access_token, PreferenceUtils.getString(main, "token", ""));
        assertEquals(phone, PreferenceUtils.getString(main, "username", ""));

        // The mine tab is expected to show the phone only after this pause–stop–restart–resume
        // cycle, and the name view is polled afterwards in case that refresh is asynchronous.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor("phone on the mine tab", () -> phone.equals(name.getText().toString()));
        // Once logged in, clicking the name opens a logout dialog instead of the login screen.
        // Confirming it clears the token in memory and in preferences and restores the prompt
        // text.
        TestSupport.click(name);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm));
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(main, "token", ""));
        assertEquals("立即登录", name.getText().toString());
    }

    @Test
    public void rechargeShowsPlansAndPrivilegesAndNoPaymentMakesTheUserVip() throws Exception {
        String phone = newPhone();
        // The token is set directly, skipping the login UI, so the recharge screen loads as this
        // account.
        MyApplication.access_token = account(phone);
        RechargeVipActivity recharge = Robolectric.buildActivity(RechargeVipActivity.class).setup().get();
        TextView total = recharge.findViewById(R.id.tv_activity_recharge_money);
        RecyclerView privileges = recharge.findViewById(R.id.rv_recharge_tips);
        // Plans, privileges and account info arrive separately, so each is polled: the first
        // plan's price 18 appears as the total, four privilege rows fill the list, and the phone
        // fills the name.
        TestSupport.waitFor("plans", () -> "18".equals(total.getText().toString()));
        TestSupport.waitFor("privileges", () -> privileges.getAdapter().getItemCount() == 4);
        TestSupport.waitFor("account", () -> phone.equals(text(recharge, R.id.tv_activity_recharge_name)));
        assertEquals("年度会员", text(recharge, R.id.tv_activity_recharge_money_two_title));
        assertEquals("¥ 398", text(recharge, R.id.tv_activity_recharge_money_three_delete));

        // Picking the third plan changes the total from 18 to 128 at once, with no wait needed.
        click(recharge, R.id.ll_activity_recharge_money_three);
        assertEquals("128", total.getText().toString());
        // With Alipay chosen, confirming ends in the failure toast carrying 6001. That answer
        // comes back asynchronously, so it is awaited.
        click(recharge, R.id.ll_mine_pay_ali);
        click(recharge, R.id.btn_activity_recharge_buy_confirm);
        TestSupport.waitFor("Alipay answer", () -> "支付失败6001".equals(ShadowToast.getTextOfLatestToast()));

        click(recharge, R.id.ll_mine_pay_wx);
        click(recharge, R.id.btn_activity_recharge_buy_confirm);
        // with no WeChat app the SDK refuses to send the pay request
        TestSupport.waitFor("WeChat refusal", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // Neither payment path starts an activity, closes the screen or makes the user VIP.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());
        assertFalse(MyApplication.getVip());
    }

    @Test
    public void myVipInfoShowsTheAccountAndPrivilegesAndLeadsToRecharge() throws Exception {
        String phone = newPhone();
        // Logged in by token only, the VIP info page loads the phone and four privilege rows from
        // the server.
        MyApplication.access_token = account(phone);
        MyVipInfoActivity info = Robolectric.buildActivity(MyVipInfoActivity.class).setup().get();
        RecyclerView privileges = info.findViewById(R.id.rv_activity_my_vip_info);
        TestSupport.waitFor("account", () -> phone.equals(text(info, R.id.tv_activity_my_vip_phone)));
        TestSupport.waitFor("privileges", () -> privileges.getAdapter().getItemCount() == 4);
        // The recharge button is checked only by the class named in its started intent; that
        // intent is not launched.
        click(info, R.id.btn_activity_my_vip_recharge);
        assertEquals(RechargeVipActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineEntriesOpenTheFaqContactAndAgreementPages() throws Exception {
        // Runs logged out, since these mine entries need no account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_main_menu_three);

        // The FAQ and contact pages share one layout and differ only in the text loaded into
        // tv_activity_question_content, which is polled because it arrives later.
        Activity faq = open(main, R.id.ll_mine_recommend);
        TestSupport.waitFor("FAQ", () -> text(faq, R.id.tv_activity_question_content).startsWith("1. 转换后的文件在哪里？\n"));
        Activity contact = open(main, R.id.ll_mine_contact_qrcode);
        TestSupport.waitFor("contact", () -> text(contact, R.id.tv_activity_question_content).contains("support@pdfedit.example"));

        // Parallel arrays: index 0 is the private-file entry and index 1 the user-file entry, each
        // with its screen title, asset page and activity class.
        int[] entries = {R.id.ll_mine_private_web, R.id.ll_mine_user_web};
        String[] titles = {"隐私政策", "用户协议"};
        String[] pages = {"private.html", "user.html"};
        Class<?>[] screens = {PrivateFileWebActivity.class, UserFileWebActivity.class};
        for (int i = 0; i < 2; i++) {
            Activity web = open(main, entries[i]);
            assertEquals(screens[i], web.getClass());
            assertEquals(titles[i], text(web, R.id.tv_activity_web_title));
            WebView view = web.findViewById(R.id.wv_activity_web);
            // Each page is a local asset loaded into the WebView. The asset itself is then opened
            // to check that its h3 heading carries the same title as the screen.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(view).getLastLoadedUrl());
            // The \A delimiter makes Scanner return the whole stream as one token.
            try (Scanner page = new Scanner(web.getAssets().open(pages[i]), "UTF-8").useDelimiter("\\A")) {
                assertTrue(page.next().contains("<h3>" + titles[i] + "</h3>"));
            }
        }
    }

    @Test
    public void settingsShowAndClearTheCacheShowTheVersionAndCancelTheAccount() throws Exception {
        String phone = newPhone();
        MyApplication.access_token = account(phone);
        // The token and username are written through the application context so that the later
        // checks can see the settings screen clear them.
        Context app = MyApplication.context;
        PreferenceUtils.putString(app, "token", MyApplication.access_token);
        PreferenceUtils.putString(app, "username", phone);
        // 2048 zero bytes in the cache dir, which the settings screen shows as 2.00KB. Clearing
        // the cache must delete the file and show 0K.
        File junk = new File(app.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[2048]);

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("2.00KB", text(settings, R.id.tv_activity_system_setting_cache));
        assertEquals("V1.0.0", text(settings, R.id.tv_activity_system_setting_version));
        click(settings, R.id.ll_activity_system_setting_cache);
        assertEquals("0K", text(settings, R.id.tv_activity_system_setting_cache));
        assertFalse(junk.exists());

        // The logoff entry is visible because the account is logged in. Pressing the AlertDialog's
        // positive button cancels the account on the server.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_activity_system_setting_logoff).getVisibility());
        click(settings, R.id.tv_activity_system_setting_logoff);
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor("account cancelled", settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Cancelling clears the token in memory and both preferences, and the account no longer
        // logs in with code 200.
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(app, "token", ""));
        assertEquals("", PreferenceUtils.getString(app, "username", ""));
        assertNotEquals("200", login(phone).getCode());
    }

    /** Clicks a view that starts an activity and starts that activity. */
    private static Activity open(Activity from, int id) throws Exception {
        click(from, id);
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // yields the next started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        return TestSupport.launch(next);
    }

    private static void click(Activity activity, int id) throws Exception {
        TestSupport.click(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Phone number from the clock: 13000000000 plus nanoTime modulo 10^9. For example, a nanoTime
     * ending in 123456789 gives 13123456789.
     */
    private static String newPhone() {
        return String.valueOf(13000000000L + System.nanoTime() % 1000000000L);
    }

    /**
     * Request body used by both register and login: the same fields for both calls. The password
     * and its repeat are passed through MyApplication.getToken, and isEncrypt is set to "1".
     */
    private static Map<String, Object> form(String phone) {
        Map<String, Object> form = new HashMap<>();
        form.put("appCode", "pdf_edit");
        form.put("phonenumber", phone);
        form.put("isEncrypt", "1");
        form.put("password", MyApplication.getToken(PASSWORD));
        form.put("repassword", MyApplication.getToken(PASSWORD));
        form.put("deviceUniqueCode", "test");
        form.put("channelAbbreviation", "huawei");
        return form;
    }

    private static BaseDataListBean login(String phone) {
        // Calls the login endpoint through the app's Api and blocks on the first emission, so the
        // test reads the server's code and data without any UI.
        return Api.getDefault(1).getLoginInfo(Api.getCacheControl(), form(phone)).toBlocking().first();
    }

    /** Registers an account through the app's API and logs it in; returns the token. */
    private static String account(String phone) {
        // Fails the test at once if registration does not answer "200". It then logs in and
        // returns the token from the login data.
        assertEquals("200", Api.getDefault(1).getRegisterInfo(Api.getCacheControl(), form(phone)).toBlocking().first().getCode());
        return login(phone).getData().getToken();
    }
}
