/*
 * Checks the two document lists, the all-documents screen and the PDF picker for signing, against
 * files placed in external Documents. setUp writes seven empty files with fixed modification
 * times, out of order, and registers them through TestSupport.mediaStore, so the lists must sort
 * and filter the files themselves. Tests idle the main looper, read the visible rows' title views,
 * find a row by its title to click it, and then inspect the Intent the tap started.
 * FeatureAccessManager keys are cleared first, so use counting starts from nothing.
 */
package com.draderix.pdfedit.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.WordListActivity;
import com.draderix.pdfedit.ui.main.activity.type.TypeFileActivity;
import com.draderix.pdfedit.ui.main.adapter.CardFragmentPagerAdapter;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.artifex.mupdfdemo.MuPDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The file lists: all documents (TypeFileActivity) and PDF sign (WordListActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a screen tall enough to show every row
public class DocumentListTest {

    /**
     * External Documents folder that holds the test files; the path extras of the viewer intents
     * are checked against it.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out and non-VIP, with openVip 1, no feature use recorded and the
        // file provider reset.
        MyApplication.openVip = 1;
        MyApplication.isVip = 0;
        MyApplication.access_token = "";
        FeatureAccessManager.INSTANCE.clearAllKeys();
        TestSupport.resetFileProvider();
        // Storage permissions are granted up front, so the lists read files without a runtime
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        // the device's files, given out of order
        String[] names = {"report.pdf", "budget.xlsx", "letter.docx", "old.doc", "notes.txt", "table.xls", "contract.pdf"};
        // Seconds past a base time, giving newest first: notes.txt 300, budget.xlsx 240,
        // letter.docx 180, contract.pdf 150, table.xls 120, report.pdf 60, old.doc 0. Times are
        // set in milliseconds, e.g. (1700000000 + 240) * 1000 for budget.xlsx.
        long[] seconds = {60, 240, 180, 0, 300, 120, 150};
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            files[i].createNewFile();
            files[i].setLastModified((1700000000L + seconds[i]) * 1000);
        }
        // The files are handed to TestSupport.mediaStore only after all of them exist with their
        // times set.
        TestSupport.mediaStore(files);
    }

    @Test
    public void allDocumentsListsOfficeFilesNewestFirstFiltersByTitleAndOpensThem() throws Exception {
        TypeFileActivity list = Robolectric.buildActivity(TypeFileActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_fragment_history);
        // The expected order is setUp's newest-first order with notes.txt left out, so the list
        // holds only office and PDF types.
        List<String> all = Arrays.asList("budget.xlsx", "letter.docx", "contract.pdf", "table.xls", "report.pdf", "old.doc");
        assertEquals(all, titles(rows, R.id.tv_item_file_list_title));

        ((EditText) list.findViewById(R.id.et_fragment_history)).setText("doc");
        assertEquals(Arrays.asList("letter.docx", "old.doc"), titles(rows, R.id.tv_item_file_list_title));
        TestSupport.click(list.findViewById(R.id.tv_fragment_cancel));
        assertEquals(all, titles(rows, R.id.tv_item_file_list_title));

        // A PDF opens in MuPDFActivity, with its file path in the path extra.
        TestSupport.click(row(rows, R.id.tv_item_file_list_title, "report.pdf"));
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(dir, "report.pdf").getPath(), viewer.getStringExtra("path"));

        // A non-PDF goes out as ACTION_VIEW with the docx MIME type and a FileProvider content URI
        // under the external root. Read permission is granted so the receiving app can open it.
        TestSupport.click(row(rows, R.id.tv_item_file_list_title, "letter.docx"));
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertEquals("content://com.draderix.pdfedit.fileprovider/external/Documents/letter.docx", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pdfSignFromTheHomeCardOpensTheTappedPdfAndCountsTheUse() throws Exception {
        // This test builds the main activity, so the server is started first.
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapSignCard(main);
        WordListActivity list = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_activity_file_word);
        // Only PDFs are listed, newest first: contract.pdf (150) before report.pdf (60). The
        // pdf_sign key is still unused.
        assertEquals(Arrays.asList("contract.pdf", "report.pdf"), titles(rows, R.id.tv_item_file_list_title));
        assertFalse(FeatureAccessManager.INSTANCE.hasUsedKey("pdf_sign"));

        TestSupport.click(row(rows, R.id.tv_item_file_list_title, "report.pdf"));
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(dir, "report.pdf").getPath(), viewer.getStringExtra("path"));
        // Opening a PDF from this list records the pdf_sign use.
        assertTrue(FeatureAccessManager.INSTANCE.hasUsedKey("pdf_sign"));

        // backing out of the picker opens nothing
        TestSupport.click(list.findViewById(R.id.btn_upload));
        // The picker's intent is taken from the queue and answered with RESULT_CANCELED, after
        // which nothing further must be started.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** Taps the home pager's "PDF sign" card (the third). */
    private static void tapSignCard(MainActivity main) throws Exception {
        // Idles the main looper so the pager and its cards exist before the card at index 2 is
        // fetched from the adapter.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TestSupport.click(((CardFragmentPagerAdapter) pager.getAdapter()).getCardViewAt(2));
    }

    private static List<String> titles(RecyclerView rows, int titleId) {
        // Idles first so that pending list updates, such as a filter result, are laid out. Only
        // attached children are read, so rows scrolled off screen would be missed.
        shadowOf(getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the first visible row whose title equals the text exactly. Fails the test with an
     * AssertionError when no row matches.
     */
    private static View row(RecyclerView rows, int titleId, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(titleId)).getText().toString().equals(title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
