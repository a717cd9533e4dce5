/*
 * Runs each conversion as a user would under Robolectric. A file list filled by
 * TestSupport.mediaStore, or a convert screen, comes first; often a different file is then chosen
 * through the picker, confirm is clicked, and the result screen named by the next intent is
 * launched. Sources are built with iText or POI in external storage, and results are read back
 * with POI or PDFBox to show the text came through. confirm and TestSupport.waitFor run the main
 * looper until the answer from Rx's io threads starts the next screen. assertOpenAndShare checks
 * that the result's buttons hand out FileProvider content Uris.
 */
package com.draderix.pdfedit.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.PhotoDetailsActivity;
import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccess2WordActivity;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccessActivity;
import com.draderix.pdfedit.ui.main.activity.SwitchSuccessExcelActivity;
import com.draderix.pdfedit.ui.main.activity.Word2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.draderix.pdfedit.ui.main.activity.type.DecryptPdfActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Each conversion as a user runs it: list or picker, convert screen, confirm, result screen. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /**
     * Every generated source carries this text, and each result is searched for it.
     */
    private static final String TEXT = "Quarterly report 42";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        MyApplication.openVip = 1; // charging on, as the stand-in's paySwitch says
        MyApplication.isVip = 0;
        MyApplication.access_token = "";
        FeatureAccessManager.INSTANCE.clearAllKeys();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots per JVM. Clearing them lets pick build Uris for this test's
        // storage folder.
        TestSupport.resetFileProvider();
    }

    @Test
    public void pdfToWordOfAFilePickedOnTheScreen() throws Exception {
        // The list row opens the convert screen, then the picker swaps in minutes.pdf, so the
        // result must hold "Minutes 7" rather than TEXT.
        Activity convert = clickFirstRow(pdfList("pdf2word"));
        TestSupport.pick(convert, R.id.tv_file_manager_choose, pdf("minutes.pdf", "Minutes 7"));
        // Picking alone shows no dialog. The loading dialog only comes with confirm.
        assertNull(ShadowDialog.getLatestDialog());
        Activity result = confirm(convert, R.id.btn_activity_pdf2_word_confirm, SwitchSuccess2WordActivity.class);
        // The result screen receives the saved file's path in its "path" extra.
        String path = result.getIntent().getStringExtra("path");
        try (XWPFWordExtractor docx = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(path)))) {
            assertTrue(docx.getText(), docx.getText().contains("Minutes 7"));
        }
        assertOpenAndShare(result, path);
    }

    @Test
    public void pdfToExcel() throws Exception {
        // Here the list's own file, report.pdf, is converted, so TEXT should be in the first cell
        // of the first sheet.
        Activity result = confirm(clickFirstRow(pdfList("pdf2excel")), R.id.btn_activity_pdf2_excel_confirm, SwitchSuccessExcelActivity.class);
        String path = result.getIntent().getStringExtra("path");
        try (XSSFWorkbook xlsx = new XSSFWorkbook(new FileInputStream(path))) {
            assertEquals(TEXT, xlsx.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }
        assertOpenAndShare(result, path);
    }

    @Test
    public void pdfToImageOfAFilePickedOnTheScreen() throws Exception {
        Activity convert = clickFirstRow(pdfList("pdf2photo"));
        // the list's file is put away, and a PDF without an ending is picked instead
        TestSupport.click(convert.findViewById(R.id.iv_activity_word2_pdf_file_delete));
        // "scan" has no ending, which the name label below must show in full.
        TestSupport.pick(convert, R.id.rl_activity_pdf2_photo_switch_one, pdf("scan", TEXT));
        TextView confirm = convert.findViewById(R.id.btn_activity_pdf2_photo_confirm);
        // After the new pick, confirm is enabled again and carries its start label.
        assertTrue(confirm.isEnabled());
        assertEquals("开始转换", confirm.getText().toString());
        assertEquals("scan", ((TextView) convert.findViewById(R.id.tv_activity_word2_pdf_file_name)).getText().toString());
        Activity details = confirm(convert, R.id.btn_activity_pdf2_photo_confirm, PhotoDetailsActivity.class);
        TextView saved = details.findViewById(R.id.tv_activity_photo_details_path);
        // The image is saved after the details screen opens, so the wait runs until its path label
        // is filled.
        TestSupport.waitFor("image saved", () -> saved.getText().length() > 0);
        File png = new File(details.getIntent().getStringExtra("file_path"));
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(png)) {
            // A PNG begins with byte 0x89 and the letters P, N, G. ISO-8859-1 maps each byte to
            // one char, so the comparison below works.
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        assertEquals("已保存到：" + png.getPath(), saved.getText().toString());
    }

    @Test
    public void wordToPdfOfADocxPickedOnTheScreen() throws Exception {
        // letter.docx is only there so the list has a first row. The picked memo.docx with TEXT is
        // what gets converted.
        TestSupport.mediaStore(docx("letter.docx", "Dear team"));
        Activity convert = clickFirstRow(Robolectric.buildActivity(Word2PdfFileListActivity.class).setup().get());
        TestSupport.pick(convert, R.id.rl_activity_word2_pdf_choose_file, docx("memo.docx", TEXT));
        Activity result = confirm(convert, R.id.btn_activity_pdf2_word_confirm, SwitchSuccessActivity.class);
        String path = result.getIntent().getStringExtra("path");
        assertTrue(pdfText(new File(path)).contains(TEXT));
        assertOpenAndShare(result, path);
    }

    @Test
    public void excelToPdfOfAFilePickedOnTheScreen() throws Exception {
        // ledger.xlsx only fills the list. The picked budget.xlsx with TEXT is what gets
        // converted.
        TestSupport.mediaStore(xlsx("ledger.xlsx", "Ledger"));
        Activity convert = clickFirstRow(Robolectric.buildActivity(Excel2PdfFileListActivity.class).setup().get());
        TestSupport.pick(convert, R.id.rl_activity_excel2_pdf_choose_file, xlsx("budget.xlsx", TEXT));
        Activity result = confirm(convert, R.id.btn_activity_excel2_pdf_confirm, SwitchSuccessActivity.class);
        String path = result.getIntent().getStringExtra("path");
        assertTrue(pdfText(new File(path)).contains(TEXT));
        // open and share on this screen are wordToPdf's; the title is this conversion's own
        assertEquals(new File(path).getName(),
                ((TextView) result.findViewById(R.id.tv_activity_switch_success_file_name)).getText().toString());
    }

    @Test
    public void decryptWithRightPasswordAndWrongOne() throws Exception {
        // The result's name replaces this name's suffix, as the path checked at the end shows.
        File locked = new File(Environment.getExternalStorageDirectory(), "contract_加密.pdf");
        Document doc = new Document();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(locked));
        // The user and owner passwords are the same, so only "right" opens the file.
        writer.setEncryption("right".getBytes(), "right".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        doc.open();
        doc.add(new Paragraph(TEXT));
        doc.close();

        DecryptPdfActivity decrypt = Robolectric.buildActivity(DecryptPdfActivity.class).setup().get();
        TestSupport.pick(decrypt, R.id.rl_activity_decrypt_pdf_switch_one, locked);
        EditText password = decrypt.findViewById(R.id.et_activity_decrypt_pdf_password);

        // The wrong password is answered by the server with a message shown as a toast. The same
        // screen is then used again.
        password.setText("wrong");
        TestSupport.click(decrypt.findViewById(R.id.btn_activity_decrypt_pdf_confirm));
        TestSupport.waitFor("server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A second confirm on the same screen with the right password must download the decrypted
        // file.
        password.setText("right");
        TestSupport.click(decrypt.findViewById(R.id.btn_activity_decrypt_pdf_confirm));
        TestSupport.waitFor("download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // the picked content is read through a copy in the app's own files; the result goes to Download/pdf
        assertTrue(pdfText(new File(Environment.getExternalStorageDirectory(), "Download/pdf/contract_解密.pdf")).contains(TEXT));
    }

    /** The PDF list for the type, with a PDF holding TEXT in the stand-in MediaStore. */
    private static Activity pdfList(String type) throws Exception {
        // The MediaStore is set again on each call, holding one PDF with TEXT, so that file is the
        // list's first row.
        TestSupport.mediaStore(pdf("report.pdf", TEXT));
        // The "type" extra selects which convert screen a row opens.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Pdf2WordFileListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(Pdf2WordFileListActivity.class, start).setup().get();
    }

    private static File pdf(String name, String text) throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), name);
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(pdf));
        doc.open();
        doc.add(new Paragraph(text));
        doc.close();
        return pdf;
    }

    private static File docx(String name, String text) throws Exception {
        File docx = new File(Environment.getExternalStorageDirectory(), name);
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
        }
        return docx;
    }

    private static File xlsx(String name, String text) throws Exception {
        File xlsx = new File(Environment.getExternalStorageDirectory(), name);
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            book.createSheet("Q1").createRow(0).createCell(0).setCellValue(text);
            book.write(out);
        }
        return xlsx;
    }

    private static Activity clickFirstRow(Activity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_activity_file_word);
        rows.measure(0, 0);
        // Laying out in a 1080×1920 box binds row 0. Clicking it starts the convert screen, which
        // is then launched explicitly.
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return TestSupport.launch(shadowOf(list).getNextStartedActivity());
    }

    /** Clicks confirm and follows the conversion to the result screen it opens. */
    private static Activity confirm(Activity convert, int confirmId, Class<?> resultScreen) throws Exception {
        TestSupport.click(convert.findViewById(confirmId));
        // peek waits without taking the intent, so the next line can still read it.
        TestSupport.waitFor(resultScreen.getSimpleName(), () -> shadowOf(convert).peekNextStartedActivity() != null);
        Intent next = shadowOf(convert).getNextStartedActivity();
        // A different screen here would mean the conversion went another way.
        assertEquals(resultScreen.getName(), next.getComponent().getClassName());
        return TestSupport.launch(next);
    }

    /**
     * The title: the saved file's name; "open": a view intent through the FileProvider; "share":
     * the system chooser with the file.
     */
    private static void assertOpenAndShare(Activity result, String path) throws Exception {
        // The result's title shows the saved file's name.
        assertEquals(new File(path).getName(),
                ((TextView) result.findViewById(R.id.tv_activity_switch_success_file_name)).getText().toString());
        TestSupport.click(result.findViewById(R.id.btn_activity_switch_success_enter_file));
        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Open must go through a FileProvider content Uri rather than a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.draderix.pdfedit.fileprovider", view.getData().getAuthority());
        // The Uri's path ends with the file name, tying it to the saved file.
        assertTrue(view.getData().getPath().endsWith(new File(path).getName()));

        TestSupport.click(result.findViewById(R.id.btn_activity_switch_success_enter_share));
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share sends the same content Uri that open used.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static String pdfText(File pdf) throws Exception {
        // PDFBox pulls out the text, so conversions written by other libraries can be checked for
        // TEXT.
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }
}
