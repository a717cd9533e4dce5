/*
 * Exercises MainActivity under Robolectric, starting each test logged out, non-VIP and with
 * charging off. It covers the five bottom tabs, the update check against a server whose update
 * entry is edited, and the home card pager with its permission prompts. assertTabShown idles the
 * main looper and checks that exactly one fragment and one label are selected. assertOpens clicks
 * a view and checks the next started activity and its "type" extra. Robolectric queues started
 * intents and getNextStartedActivity removes one per call, so every opened screen is consumed in
 * order before the next check.
 */
package com.draderix.pdfedit.flow;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.main.activity.Word2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.WordListActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralActivity;
import com.draderix.pdfedit.ui.main.activity.type.CharPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.DecryptPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.EncryptPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.MarketPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.TypeFileActivity;
import com.draderix.pdfedit.ui.main.adapter.CardFragmentPagerAdapter;
import com.draderix.pdfedit.ui.main.fragment.MineFragment;
import com.draderix.pdfedit.ui.main.fragment.NewAddTypeFragment;
import com.draderix.pdfedit.ui.main.fragment.NewHomeFragment;
import com.draderix.pdfedit.ui.main.fragment.PowerPointFragment;
import com.draderix.pdfedit.ui.main.fragment.WordFragment;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs, the app info report and update, the home cards. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * TAB_TAGS and TAB_LABELS are parallel arrays: index i holds the fragment tag and the label
     * view of the same tab, so both must keep the same length and order.
     */
    private static final String[] TAB_TAGS = {NewHomeFragment.TAG, WordFragment.TAG, NewAddTypeFragment.TAG, MineFragment.TAG,
            PowerPointFragment.TAG};
    private static final int[] TAB_LABELS = {R.id.tv_main_menu_one, R.id.tv_main_menu_market, R.id.tv_main_menu_add_type, R.id.tv_main_menu_three,
            R.id.tv_main_menu_data};

    /**
     * Sets the static MyApplication fields that every test here assumes, since they are shared
     * state.
     */
    @Before
    public void loggedOutWithChargingOff() throws Exception {
        TestSupport.startServer();
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 0;
    }

    @Test
    public void eachTabShowsItsFragmentAndSelection() throws Exception {
        // Storage permissions are granted first, so the entry clicks below open screens directly
        // instead of showing a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View home = assertTabShown(main, 0);
        ViewPager cards = home.findViewById(R.id.viewPager);
        TextView title = home.findViewById(R.id.tv_new_home_title);
        // Card titles in pager order.
        String[] titles = {"PDF转Word", "PDF转Excel", "PDF文档签名", "Word转PDF", "Excel转PDF", "扫描转PDF"};
        assertEquals(titles.length, cards.getAdapter().getCount());
        // Walking from the last card back to the first makes every setCurrentItem a real page
        // change, so each title check sees text set by the change and not the initial text.
        for (int i = titles.length - 1; i >= 0; i--) {
            cards.setCurrentItem(i);
            // Idling runs the posted page-change work before the title is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(titles[i], title.getText().toString());
        }

        TestSupport.click(main.findViewById(R.id.rl_main_menu_market));
        View tools = assertTabShown(main, 1);
        // Each row holds the entry view id, the expected activity and the expected "type" extra;
        // null matches an intent with no "type" extra, since getStringExtra returns null.
        Object[][] grid = {
                {R.id.ll_fragment_home_enter_pdf2_word, Pdf2WordFileListActivity.class, "pdf2word"},
                {R.id.ll_fragment_home_enter_pdf2_excel, Pdf2WordFileListActivity.class, "pdf2excel"},
                {R.id.ll_fragment_home_enter_pdf2_png, Pdf2WordFileListActivity.class, "pdf2photo"},
                {R.id.ll_fragment_home_enter_word2_pdf, Word2PdfFileListActivity.class, null},
                {R.id.ll_fragment_home_enter_excel2_pdf, Excel2PdfFileListActivity.class, "excel2pdf"},
                {R.id.ll_fragment_home_enter_char2_pdf, GeneralActivity.class, "char"},
                {R.id.ll_fragment_home_enter_pdf_sign, WordListActivity.class, null}};
        for (Object[] entry : grid) {
            assertOpens(main, tools.findViewById((Integer) entry[0]), (Class<?>) entry[1], (String) entry[2]);
        }

        TestSupport.click(main.findViewById(R.id.rl_main_menu_add_type));
        ViewPager pages = assertTabShown(main, 2).findViewById(R.id.vp_activity_new_add_type);
        // Entries are found by their label text, two per page, so entry i is on page i/2: entries
        // 0 and 1 on page 0, 2 and 3 on page 1, and 4 on page 2.
        assertEquals(3, pages.getAdapter().getCount());
        Object[][] entries = {{"PDF加密", EncryptPdfActivity.class}, {"PDF解密", DecryptPdfActivity.class},
                {"PDF加水印", MarketPdfActivity.class}, {"文字识别", CharPdfActivity.class}, {"全部文件", TypeFileActivity.class}};
        for (int i = 0; i < entries.length; i++) {
            pages.setCurrentItem(i / 2);
            shadowOf(getMainLooper()).idle();
            // The lookup returns the label's text view, so its parent is clicked as the entry.
            assertOpens(main, (View) TestSupport.withText(pages, (String) entries[i][0]).getParent(), (Class<?>) entries[i][1], null);
        }

        TestSupport.click(main.findViewById(R.id.rl_main_menu_three));
        // When logged out, the mine tab shows the login prompt in place of a username.
        assertEquals("立即登录", ((TextView) assertTabShown(main, 3).findViewById(R.id.tv_fragment_mine_username)).getText().toString());

        TestSupport.click(main.findViewById(R.id.rl_main_menu_data));
        assertTabShown(main, 4);

        // Ending on the home tab checks that going back from the last tab selects the first tab
        // again and hides the others.
        TestSupport.click(main.findViewById(R.id.rl_main_menu_one));
        assertTabShown(main, 0);
    }

    @Test
    public void theAppInfoIsReportedAndANewerVersionIsOfferedAndDownloaded() throws Exception {
        // For this run the server's update entry offers version code 2 and name 1.1.0; the request
        // log is read from a file named after the same variant.
        TestSupport.startServer("update-newer", data -> {
            data.getAsJsonObject("update").addProperty("appVersionCode", 2);
            data.getAsJsonObject("update").addProperty("appVersionName", "1.1.0");
        });
        File log = new File("target/stub-server-update-newer.json.log");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both waits poll, because the dialog and the app info POST in the server log only appear
        // once the requests have answered.
        TestSupport.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        TestSupport.waitFor("the app info report", () -> read(log).contains("POST /app/application/info"));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("版本号：1.1.0", ((TextView) update.findViewById(R.id.tv_dialog_activity_mine_version_name)).getText().toString());

        // Confirming closes the dialog and starts the download into pdf/appupdate.apk under
        // external storage; the file is checked by its leading text, which carries the offered
        // version name.
        update.findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        assertFalse(update.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory(), "pdf/appupdate.apk");
        TestSupport.waitFor("the apk", () -> read(apk).startsWith("Stand-in update package 1.1.0"));

        // the installed version itself is not offered
        main.returnAppUpdateInfo(new Gson().fromJson("{'code':'200','data':{'appVersionCode':1}}", BaseDataListBean.class));
        // assertSame shows that no new dialog was made, since the latest dialog is still the first
        // update dialog.
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachHomeCardAsksForPermissionsThenTheAccessRuleThenOpensItsScreen() throws Exception {
        // Built with no permissions granted; each block below adds permissions, so the prompts can
        // be checked in turn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.TAG);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        CardFragmentPagerAdapter cards = (CardFragmentPagerAdapter) pager.getAdapter();

        // no storage permission: the reason is asked, refusing opens nothing
        TestSupport.click(cards.getCardViewAt(0));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert dialog is the permission explanation, and its message must name the
        // storage permission.
        assertTrue(shadowOf(ask).getMessage().toString().contains("存储权限"));
        // The negative button refuses; after idling, the refusal toast shows and no intent is
        // queued.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("您拒绝了权限申请，无法继续操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // storage only: the scan card asks for the camera and opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Card 5 is the scan card; moving the pager there first makes its card view exist and
        // become current before it is clicked.
        pager.setCurrentItem(5);
        shadowOf(getMainLooper()).idle();
        TestSupport.click(cards.getCardViewAt(5));
        // Storage alone passes the first check, and then the camera prompt appears.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("相机权限"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // all granted, charging on: each card's first use passes the access rule
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // openVip set to 1 turns charging on; each card must still open its screen, so a first use
        // passes for a logged-out non-VIP user.
        MyApplication.openVip = 1;
        // Rows in card order: expected activity, then the "type" extra, where null means none.
        Object[][] screens = {{Pdf2WordFileListActivity.class, "pdf2word"}, {Pdf2WordFileListActivity.class, "pdf2excel"},
                {WordListActivity.class, null}, {Word2PdfFileListActivity.class, null},
                {Excel2PdfFileListActivity.class, "excel2pdf"}, {GeneralActivity.class, "char"}};
        for (int i = 0; i < screens.length; i++) {
            pager.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            assertOpens(main, cards.getCardViewAt(i), (Class<?>) screens[i][0], (String) screens[i][1]);
        }
    }

    /** Only the given tab's fragment is shown and only its label has the chosen colour; its view. */
    private static View assertTabShown(MainActivity main, int tab) {
        // Idling commits pending fragment transactions before visibility and colours are read.
        shadowOf(getMainLooper()).idle();
        int chosen = main.getColor(R.color.main_color);
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TAB_TAGS[i]);
            // The tag is the failure message; a fragment that was never added counts as hidden.
            assertEquals(TAB_TAGS[i], i == tab, fragment != null && fragment.isVisible());
            // The label colour is compared as an exact int against R.color.main_color.
            assertEquals(TAB_TAGS[i], i == tab, ((TextView) main.findViewById(TAB_LABELS[i])).getCurrentTextColor() == chosen);
        }
        // The chosen tab's fragment is known to exist here, because the loop has just proved it
        // visible.
        return main.getSupportFragmentManager().findFragmentByTag(TAB_TAGS[tab]).getView();
    }

    /**
     * Consumes one queued intent per call; type must equal the intent's "type" extra, with null
     * matching an intent that has none.
     */
    private static void assertOpens(MainActivity main, View entry, Class<?> screen, String type) throws Exception {
        TestSupport.click(entry);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
    }

    /**
     * Returns "" for a missing file, so waitFor callers can poll before the file appears; read
     * errors become an AssertionError that fails the test.
     */
    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
