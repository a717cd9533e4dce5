/*
 * Checks the conversion access rules through Excel2PdfActivity's confirm button, and the logout
 * rule for a server answer code of "500". Each test starts with the token cleared, non-VIP and
 * openVip set to 1. The free-use test seeds FeatureAccessManager's preferences through its private
 * getPrefs. The other tests replace the shared server with a local HttpServer that returns one
 * fixed JSON body for every request. tearDown stops that server and restarts TestSupport's server
 * only when one was created, so the host property points back at it.
 */
package com.draderix.pdfedit.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccessActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.MyVipInfoActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The free-use rule of the conversions (FeatureAccessManager) and the "500" logout rule of the API. */
@RunWith(RobolectricTestRunner.class)
public class AccessRulesTest {

    /**
     * Set only by answer(); stays null in tests that use TestSupport's server.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 1;
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
            TestSupport.startServer(); // the host setting back on the stand-in
        }
    }

    @Test
    public void aRepeatUseLeadsToLoginThenToRechargeAndAnotherDayClearsTheUses() throws Exception {
        // the manager keeps the preferences of the first application of this JVM (a process has one)
        Method prefs = FeatureAccessManager.class.getDeclaredMethod("getPrefs");
        // The seeded date is long past and excel2pdf is already marked used, yet the first confirm
        // below still converts, so a stored date that differs from today clears the used keys;
        // commit writes synchronously before the screen opens.
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.invoke(FeatureAccessManager.INSTANCE)).edit()
                .putString("last_date", "2000-01-01")
                .putStringSet("used_feature_keys", Collections.singleton("excel2pdf")).commit();
        Excel2PdfActivity screen = excel2Pdf();
        TestSupport.click(screen.findViewById(R.id.btn_activity_excel2_pdf_confirm));
        // peekNextStartedActivity leaves the intent queued, so nextScreen can still read it.
        TestSupport.waitFor("the conversion", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SwitchSuccessActivity.class.getName(), nextScreen(screen));

        // A second confirm on the same day is a repeat use: logged out it goes to login, and with
        // a token it goes to recharge, both without any wait.
        TestSupport.click(screen.findViewById(R.id.btn_activity_excel2_pdf_confirm));
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        MyApplication.access_token = "a-token";
        TestSupport.click(screen.findViewById(R.id.btn_activity_excel2_pdf_confirm));
        assertEquals(RechargeVipActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void theServersNoFreeUsesLeftLeadsToLoginThenToRecharge() throws Exception {
        // A code of "201" with a message: logged out, this leads to login and the message is shown
        // as a toast.
        answer("{\"code\":\"201\",\"msg\":\"免费转换次数已用完\",\"data\":{}}");
        Excel2PdfActivity screen = excel2Pdf();
        TestSupport.click(screen.findViewById(R.id.btn_activity_excel2_pdf_confirm));
        TestSupport.waitFor("the answer", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertEquals("免费转换次数已用完", ShadowToast.getTextOfLatestToast());

        // The same answer with a token set leads to recharge.
        MyApplication.access_token = "a-token";
        TestSupport.click(screen.findViewById(R.id.btn_activity_excel2_pdf_confirm));
        TestSupport.waitFor("the answer", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(RechargeVipActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void code500ClearsTheStoredAndInMemoryTokenAndShowsTheServersMessage() throws Exception {
        answer("{\"code\":\"500\",\"msg\":\"登录已失效，请重新登录\",\"data\":{}}");
        // The token is set both in memory and in preferences, so the test can check that each one
        // is cleared; setting up the screen triggers a request that gets the 500 answer.
        MyApplication.access_token = "old-token";
        PreferenceUtils.putString(MyApplication.context, "token", "old-token");
        Robolectric.buildActivity(MyVipInfoActivity.class).setup();
        TestSupport.waitFor("the message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", ""));
    }

    /** Excel2PdfActivity with a small workbook, as the Excel file list opens it. */
    private static Excel2PdfActivity excel2Pdf() throws Exception {
        // A one-cell workbook written into the app's external files directory is enough input for
        // a conversion.
        File xlsx = new File(MyApplication.context.getExternalFilesDir(null), "sheet.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            book.createSheet("s").createRow(0).createCell(0).setCellValue("月度报表");
            book.write(out);
        }
        // The screen gets its file from the "path" extra.
        Intent intent = new Intent(MyApplication.context, Excel2PdfActivity.class).putExtra("path", xlsx.getPath());
        return TestSupport.launch(intent);
    }

    private static String nextScreen(Activity activity) {
        // Consumes the next started intent, so successive calls check screens in the order they
        // were started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Points the app's host setting at a tiny server that answers every request with the given JSON. */
    private void answer(String json) throws Exception {
        // Port 0 picks a free port on the loopback address; a backlog of 0 leaves the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read fully before answering, whatever the path or method.
            exchange.getRequestBody().readAllBytes();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The content length is the UTF-8 byte count, which differs from the character count
            // when msg holds multi-byte text.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The app reads its host from this property; tearDown puts it back on TestSupport's
        // server.
        System.setProperty(Api.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }
}
