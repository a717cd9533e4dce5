package com.draderix.pdfedit.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.artifex.mupdfdemo.MuPDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** The device's files: name -> last modified (seconds), given to MediaStore out of order. */
    private static final Map<String, Long> FILES = new LinkedHashMap<>();
    private static File dir;

    /** Stands in for the device's MediaStore files table: answers `_data LIKE '%.ext'` queries. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<String, Long> file : FILES.entrySet()) {
                if (Arrays.stream(args).anyMatch(a -> file.getKey().toLowerCase().endsWith(a.substring(1).toLowerCase()))) {
                    String path = new File(dir, file.getKey()).getPath();
                    cursor.addRow(Arrays.stream(projection).map(c -> c.equals(MediaStore.Files.FileColumns.DATA) ? path : file.getValue()).toArray());
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        MyApplication.openVip = 1;
        MyApplication.isVip = 0;
        MyApplication.access_token = "";
        FeatureAccessManager.INSTANCE.clearAllKeys();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        FILES.clear();
        long[] times = {100, 400, 300, 50, 500, 200, 250};
        String[] names = {"report.pdf", "budget.xlsx", "letter.docx", "old.doc", "notes.txt", "table.xls", "contract.pdf"};
        for (int i = 0; i < names.length; i++) {
            FILES.put(names[i], times[i]);
            new File(dir, names[i]).createNewFile();
        }
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Test
    public void allDocumentsListsOfficeFilesNewestFirstFiltersByTitleAndOpensThem() throws Exception {
        TypeFileActivity list = Robolectric.buildActivity(TypeFileActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_fragment_history);
        List<String> all = Arrays.asList("budget.xlsx", "letter.docx", "contract.pdf", "table.xls", "report.pdf", "old.doc");
        assertEquals(all, titles(rows, R.id.tv_item_file_list_title));

        ((EditText) list.findViewById(R.id.et_fragment_history)).setText("doc");
        assertEquals(Arrays.asList("letter.docx", "old.doc"), titles(rows, R.id.tv_item_file_list_title));
        tap(list.findViewById(R.id.tv_fragment_cancel));
        assertEquals(all, titles(rows, R.id.tv_item_file_list_title));

        tap(row(rows, R.id.tv_item_file_list_title, "report.pdf"));
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(dir, "report.pdf").getPath(), viewer.getStringExtra("path"));

        tap(row(rows, R.id.tv_item_file_list_title, "letter.docx"));
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertEquals("content://com.draderix.pdfedit.fileprovider/external/Documents/letter.docx", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pdfSignFromTheHomeCardOpensTheTappedPdfAndCountsTheUse() throws Exception {
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapSignCard(main);
        WordListActivity list = TestSupport.launch(shadowOf(main).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_activity_file_word);
        assertEquals(Arrays.asList("contract.pdf", "report.pdf"), titles(rows, R.id.tv_item_file_picker_title));
        assertFalse(FeatureAccessManager.INSTANCE.hasUsedKey("pdf_sign"));

        tap(row(rows, R.id.tv_item_file_picker_title, "report.pdf"));
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(dir, "report.pdf").getPath(), viewer.getStringExtra("path"));
        assertTrue(FeatureAccessManager.INSTANCE.hasUsedKey("pdf_sign"));
    }

    @Test
    public void aSpentFreeUseSendsToLoginThenToRechargeAndLetsAVipIn() throws Exception {
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeatureAccessManager.INSTANCE.saveUsedKey("pdf_sign");
        assertEquals(LoginActivity.class.getName(), nextAfterSignCard(main));
        MyApplication.access_token = "token";
        assertEquals(RechargeVipActivity.class.getName(), nextAfterSignCard(main));
        MyApplication.isVip = 1;
        assertEquals(WordListActivity.class.getName(), nextAfterSignCard(main));
    }

    private static String nextAfterSignCard(MainActivity main) {
        tapSignCard(main);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the home pager's "PDF sign" card (the third). */
    private static void tapSignCard(MainActivity main) {
        shadowOf(getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        tap(((CardFragmentPagerAdapter) pager.getAdapter()).getCardViewAt(2));
    }

    private static List<String> titles(RecyclerView rows, int titleId) {
        shadowOf(getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView rows, int titleId, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(titleId)).getText().toString().equals(title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
