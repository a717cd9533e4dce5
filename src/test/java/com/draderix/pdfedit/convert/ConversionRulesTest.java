/*
 * Checks the rules beneath the conversion screens under Robolectric. It covers which files each
 * list shows and in what order, the refusal of a .docx on the PDF-to-Word screen, and the full
 * name shown for a picked file with no ending. It also covers where the decrypted copy is written,
 * and the toasts, dialog state and absence of a next screen when confirm meets a refusal, a 502
 * page, a closed port or no chosen file. Tests that repoint pdfedit.host restore it in finally by
 * calling startServer, which reuses the already running server.
 */
package com.draderix.pdfedit.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.Pdf2PhotoActivity;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordActivity;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.main.activity.Word2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Pdf2ExcelActivity;
import com.draderix.pdfedit.ui.main.activity.type.DecryptPdfActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the conversions rest on: the file lists, refused, empty and unnamed picks, the
 * decrypted copy's name, a failed request, a refusal and an error page.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionRulesTest {

    /**
     * Static app state is set the same way before every test, so that values left by another test
     * in the JVM cannot change which path a confirm takes.
     */
    @Before
    public void setUp() throws Exception {
        // After the first call in the JVM this returns at once, but it still resets pdfedit.host,
        // which some tests point elsewhere.
        TestSupport.startServer();
        MyApplication.openVip = 1;
        MyApplication.isVip = 0;
        MyApplication.access_token = "";
        FeatureAccessManager.INSTANCE.clearAllKeys();
        // Storage permissions are granted up front so the screens go straight to their file
        // handling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void fileListsShowTheirTypesNewestFirst() throws Exception {
        // Each file gets its modified time in seconds. TestSupport.mediaStore answers every query
        // with all eight in this order, so filtering by ending and sorting are left to the app.
        TestSupport.mediaStore(file("old.pdf", 1000), file("notes.docx", 5000), file("new.pdf", 3000),
                file("sheet.xls", 1500), file("scan.PDF", 2000), file("book.xlsx", 2500), file("old.pdf.txt", 4000), file("memo.doc", 3500));

        // Worked example: new.pdf at 3000 s, then scan.PDF at 2000 s, then old.pdf at 1000 s. An
        // upper-case ending still counts, and old.pdf.txt is left out because its last ending is
        // .txt.
        assertEquals(Arrays.asList("new.pdf", "scan.PDF", "old.pdf"), rows(Pdf2WordFileListActivity.class));
        // book.xlsx at 2500 s comes before sheet.xls at 1500 s, so both Excel endings are listed.
        assertEquals(Arrays.asList("book.xlsx", "sheet.xls"), rows(Excel2PdfFileListActivity.class));
        // notes.docx at 5000 s comes before memo.doc at 3500 s.
        assertEquals(Arrays.asList("notes.docx", "memo.doc"), rows(Word2PdfFileListActivity.class));
    }

    @Test
    public void pdf2WordRefusesADocxPick() throws Exception {
        Pdf2WordActivity convert = Robolectric.buildActivity(Pdf2WordActivity.class).setup().get();
        TestSupport.click(convert.findViewById(R.id.tv_file_manager_choose));
        shadowOf(convert).receiveResult(shadowOf(convert).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("notes.docx", 1000))));

        assertEquals("暂不支持转换docx", ShadowToast.getTextOfLatestToast());
        TextView confirm = convert.findViewById(R.id.btn_activity_pdf2_word_confirm);
        // Confirm stays disabled and asks for a new pick, so a refused file cannot be sent.
        assertFalse(confirm.isEnabled());
        assertEquals("请重新选择", confirm.getText().toString());
    }

    @Test
    public void aPdfPickedWithoutAnEndingIsNamedWhole() throws Exception {
        // FileProvider caches its roots per JVM. Clearing them lets pick build content Uris for
        // this test's storage folder.
        TestSupport.resetFileProvider();
        // Each row holds the screen class, the view that opens its picker, and the TextView that
        // should show the picked name.
        Object[][] screens = {{Pdf2WordActivity.class, R.id.tv_file_manager_choose, R.id.tv_activity_word2_pdf_file_name},
                {Pdf2ExcelActivity.class, R.id.rl_activity_pdf2_excel_choose_file, R.id.tv_activity_pdf2_excel_file_name},
                {DecryptPdfActivity.class, R.id.rl_activity_decrypt_pdf_switch_one, R.id.tv_activity_decrypt_pdf_switch_name}};
        for (Object[] screen : screens) {
            Activity convert = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            // The picked file's name has no dot, so the shown text must be the whole name.
            TestSupport.pick(convert, (Integer) screen[1], file("minutes", 1000));
            assertEquals("minutes", ((TextView) convert.findViewById((Integer) screen[2])).getText().toString());
        }
    }

    @Test
    public void decryptingAFileWithoutTheSuffixKeepsTheOriginal() throws Exception {
        // The file name lacks the suffix that the other decrypt test starts from. The user and
        // owner passwords are both "right", with AES-128.
        File locked = new File(Environment.getExternalStorageDirectory(), "locked.pdf");
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(locked)).setEncryption("right".getBytes(), "right".getBytes(),
                PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        doc.open();
        doc.add(new Paragraph("Locked"));
        doc.close();
        // The source bytes are kept to prove afterwards that decrypting did not change the
        // original.
        byte[] original = Files.readAllBytes(locked.toPath());

        DecryptPdfActivity decrypt = Robolectric.buildActivity(DecryptPdfActivity.class).setup().get();
        TestSupport.click(decrypt.findViewById(R.id.rl_activity_decrypt_pdf_switch_one));
        shadowOf(decrypt).receiveResult(shadowOf(decrypt).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(locked)));
        ((EditText) decrypt.findViewById(R.id.et_activity_decrypt_pdf_password)).setText("right");
        TestSupport.click(decrypt.findViewById(R.id.btn_activity_decrypt_pdf_confirm));
        // waitFor keeps running the main looper while the request completes on Rx io threads,
        // until the success toast appears.
        TestSupport.waitFor("download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        assertArrayEquals(original, Files.readAllBytes(locked.toPath()));
        // The copy lands in the source's folder as locked plus the decrypt suffix. Opening it with
        // iText without a password and finding one page shows it is readable.
        assertEquals(1, new PdfReader(new File(locked.getParent(), "locked_解密.pdf").getPath()).getNumberOfPages());
    }

    @Test
    public void aRefusalOrAnErrorPageClosesTheDialogAndOpensNothing() throws Exception {
        // the stand-in refuses a file that is no PDF
        assertFailsWith("文件解析失败", withPath(Pdf2PhotoActivity.class), R.id.btn_activity_pdf2_photo_confirm);

        // A throwaway HTTP server on a free loopback port answers every path with 502 and an HTML
        // body, so the app gets an error page where it expects its usual reply.
        HttpServer errorPage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        errorPage.createContext("/", exchange -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes();
            // The body length is sent up front, so the response has a fixed length and closing the
            // exchange ends it.
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        errorPage.start();
        // pdfedit.host is a JVM-wide property, so the requests of the screens below reach the
        // error page.
        System.setProperty("pdfedit.host", "http://127.0.0.1:" + errorPage.getAddress().getPort());
        try {
            assertFailsWith("转换失败", withPath(Excel2PdfActivity.class), R.id.btn_activity_excel2_pdf_confirm);
            assertFailsWith("转换失败", withPath(Pdf2PhotoActivity.class), R.id.btn_activity_pdf2_photo_confirm);
            // Decrypt needs a password before confirm goes on to its request.
            Activity decrypt = withPath(DecryptPdfActivity.class);
            ((EditText) decrypt.findViewById(R.id.et_activity_decrypt_pdf_password)).setText("right");
            assertFailsWith("转换失败", decrypt, R.id.btn_activity_decrypt_pdf_confirm);
        } finally {
            errorPage.stop(0);
            // Stopping at once, then restoring the shared server's host, keeps later tests from
            // inheriting the error page.
            TestSupport.startServer();
        }
    }

    private static Activity withPath(Class<? extends Activity> screen) throws Exception {
        // Every screen gets the same file through the path extra: it is named .xlsx but holds only
        // a PDF header line.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", file("sheet.xlsx", 1000).getPath());
        return Robolectric.buildActivity(screen, start).setup().get();
    }

    /** Confirms on the screen: the toast, the loading dialog closed, no next screen. */
    private static void assertFailsWith(String toast, Activity convert, int confirmId) throws Exception {
        // Clearing toasts first stops a toast from an earlier case satisfying the wait.
        ShadowToast.reset();
        TestSupport.click(convert.findViewById(confirmId));
        // Both conditions must hold in the same check: the expected toast, and the latest dialog,
        // the loading one, no longer showing.
        TestSupport.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(convert).getNextStartedActivity());
    }

    @Test
    public void confirmWithNoFileChosenSaysSo() throws Exception {
        DecryptPdfActivity decrypt = Robolectric.buildActivity(DecryptPdfActivity.class).setup().get();
        TestSupport.click(decrypt.findViewById(R.id.btn_activity_decrypt_pdf_confirm));

        assertEquals("未选择文件", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so confirm stopped before any request began.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedRequestSaysTheServerCannotBeReached() throws Exception {
        int closedPort;
        // Binding port 0 yields a free port. Closing the socket at once leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("pdfedit.host", "http://127.0.0.1:" + closedPort);
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), Pdf2WordActivity.class)
                    .putExtra("path", file("report.pdf", 1000).getPath());
            Activity convert = Robolectric.buildActivity(Pdf2WordActivity.class, start).setup().get();
            TestSupport.click(convert.findViewById(R.id.btn_activity_pdf2_word_confirm));
            // The request fails on an io thread, so the toast only appears once the main looper
            // has been run.
            TestSupport.waitFor("the failure", () -> "服务器通讯失败".equals(ShadowToast.getTextOfLatestToast()));

            // The dialog is awaited on its own, since it may still be showing when the toast is
            // seen.
            TestSupport.waitFor("the dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(convert).getNextStartedActivity());
        } finally {
            // Restores pdfedit.host to the shared server for later tests.
            TestSupport.startServer();
        }
    }

    /**
     * Writes only a PDF header line and sets the modified time from seconds. For example, 1000
     * becomes 1,000,000 ms, and TestSupport.mediaStore reports it back as 1000 in DATE_MODIFIED.
     */
    private static File file(String name, long seconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n".getBytes());
        }
        file.setLastModified(seconds * 1000);
        return file;
    }

    /** The file names a list screen shows, top to bottom. */
    private static List<String> rows(Class<? extends Activity> screen) {
        Activity list = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_activity_file_word);
        // Measuring and laying out in a fixed 1080×4000 box makes the RecyclerView bind rows. The
        // tall box keeps every row attached, so findViewHolderForAdapterPosition finds each one.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView title = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_file_list_title);
            names.add(title.getText().toString());
        }
        return names;
    }
}
