/*
 * Runs the local PDF tools end to end on real files. Each test writes an input with iText or AWT,
 * picks it into a tool screen through TestSupport.pick and presses confirm. It then checks the
 * toast and the file written under Download/pdf, reading the output back with iText. Results
 * arrive asynchronously, so they are polled with TestSupport.waitFor, and refusals are checked
 * after a short sleep to confirm no output appeared. The text and OCR tests follow the chain of
 * started activities from the tool through GeneralActivity to GeneralPhotoActivity and on to its
 * copy and export actions.
 */
package com.draderix.pdfedit.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralActivity;
import com.draderix.pdfedit.ui.main.activity.ocr.GeneralPhotoActivity;
import com.draderix.pdfedit.ui.main.activity.type.CharPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.EncryptPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.MarketPdfActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The local PDF tools of the "new" tab: encrypt, watermark, text recognition, OCR. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {

    /**
     * Root of external storage, where the inputs are written.
     */
    private File dir;
    /**
     * Folder the tools write their outputs into; the assertions look for result files here.
     */
    private File out;

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out and non-VIP, with use keys cleared and the file provider
        // reset. The camera permission is granted for the camera OCR test.
        MyApplication.openVip = 1;
        MyApplication.isVip = 0;
        MyApplication.access_token = "";
        FeatureAccessManager.INSTANCE.clearAllKeys();
        TestSupport.resetFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        dir = Environment.getExternalStorageDirectory();
        // a device always has its Download folder; the tools write into Download/pdf
        new File(dir, Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // Not created here: it must appear once a tool has run.
        out = new File(dir, "Download/pdf");
    }

    @Test
    public void watermarkFromTheNewTabStampsEveryPageAndCountsTheFreeUse() throws Exception {
        TestSupport.startServer();
        // The source has no .pdf ending, yet the expected output is report_…pdf, the stem plus the
        // tool's suffix and .pdf.
        File src = pdf("report", "first page", "second page"); // a name without an ending
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the new tab, then taps the watermark entry in its pager. The started intent is
        // launched as MarketPdfActivity.
        TestSupport.click(main.findViewById(R.id.rl_main_menu_add_type));
        clickEntry(main, "PDF加水印");
        MarketPdfActivity market = TestSupport.launch(shadowOf(main).getNextStartedActivity());

        // In this layout the watermark text goes into the field with the password id. The text
        // mixes CJK and Latin characters, and both must come out on the pages.
        TestSupport.pick(market, R.id.rl_activity_market_pdf_switch_one, src);
        ((EditText) market.findViewById(R.id.et_activity_market_pdf_password)).setText("机密 draft");
        TestSupport.click(market.findViewById(R.id.btn_activity_market_pdf_confirm));
        TestSupport.waitFor("watermark", () -> "加水印成功".equals(ShadowToast.getTextOfLatestToast()));

        // Both pages of the two-page input must carry the mark, which iText reads back as page
        // text.
        PdfReader reader = new PdfReader(new File(out, "report_水印.pdf").getPath());
        assertEquals(2, reader.getNumberOfPages());
        for (int page = 1; page <= 2; page++) {
            String text = PdfTextExtractor.getTextFromPage(reader, page);
            assertTrue(text, text.contains("机密 draft"));
        }
        // the free use of the day is spent: a logged-out user is sent to log in
        clickEntry(main, "PDF加水印");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watermarkRefusesAFileOverOneMegabyteAndOneThatIsNoPdf() throws Exception {
        File big = new File(dir, "big.pdf");
        // 1100 * 1024 = 1126400 bytes, over the 1048576 of one megabyte, so the size check refuses
        // the file straight away with a toast.
        Files.write(big.toPath(), new byte[1100 * 1024]);
        MarketPdfActivity market = Robolectric.buildActivity(MarketPdfActivity.class).setup().get();
        TestSupport.pick(market, R.id.rl_activity_market_pdf_switch_one, big);
        ((EditText) market.findViewById(R.id.et_activity_market_pdf_password)).setText("mark");
        TestSupport.click(market.findViewById(R.id.btn_activity_market_pdf_confirm));

        assertEquals("选择的文件不能超过1mb，请重试", ShadowToast.getTextOfLatestToast());
        // Waits a moment so that any late write would have landed before the check that no output
        // exists.
        Thread.sleep(300);
        assertFalse(new File(out, "big_水印.pdf").exists());

        // A small file that is not a PDF passes the size check and fails in the watermarking
        // itself. Afterwards the dialog must be closed and no Market use recorded.
        File broken = new File(dir, "broken.pdf");
        Files.write(broken.toPath(), "no pdf".getBytes());
        TestSupport.pick(market, R.id.rl_activity_market_pdf_switch_one, broken);
        TestSupport.click(market.findViewById(R.id.btn_activity_market_pdf_confirm));
        TestSupport.waitFor("the failure", () -> "加水印失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(FeatureAccessManager.INSTANCE.hasUsedKey("Market"));
    }

    @Test
    public void encryptWritesACopyThatOpensOnlyWithThePassword() throws Exception {
        // A one-page PDF with known text, so the decrypted copy can be checked for it.
        File src = pdf("plan.pdf", "secret plan");
        EncryptPdfActivity encrypt = Robolectric.buildActivity(EncryptPdfActivity.class).setup().get();
        TestSupport.pick(encrypt, R.id.rl_activity_encrypt_pdf_switch_one, src);
        setPasswords(encrypt, "s3cret", "s3cret");
        TestSupport.click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));

        String copy = new File(out, "plan_加密.pdf").getPath();
        // Polls until the copy opens with the password and reports encryption. Any exception, such
        // as a missing or half-written file, counts as not ready yet.
        TestSupport.waitFor("encrypted copy", () -> {
            try {
                return new PdfReader(copy, "s3cret".getBytes()).isEncrypted();
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("加密成功", ShadowToast.getTextOfLatestToast());
        PdfReader reader = new PdfReader(copy, "s3cret".getBytes());
        // Masking keeps the comparison to the encryption method, so other flags in the crypto mode
        // do not affect it.
        assertEquals(PdfWriter.ENCRYPTION_AES_128, reader.getCryptoMode() & 7 /* the method bits */);
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("secret plan"));
        // Both no password and a wrong one must throw BadPasswordException; an open that succeeds
        // fails the test.
        for (String wrong : new String[] {null, "other"}) {
            try {
                new PdfReader(copy, wrong == null ? null : wrong.getBytes());
                fail("opened with " + wrong);
            } catch (BadPasswordException expected) {
                // only the password opens it
            }
        }
    }

    @Test
    public void encryptRefusesMismatchedPasswordsAndAFileThatIsNoPdf() throws Exception {
        File src = pdf("memo.pdf", "memo");
        EncryptPdfActivity encrypt = Robolectric.buildActivity(EncryptPdfActivity.class).setup().get();
        TestSupport.pick(encrypt, R.id.rl_activity_encrypt_pdf_switch_one, src);
        // abc against abd is refused at once with a toast, and no copy must appear.
        setPasswords(encrypt, "abc", "abd");
        TestSupport.click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
        assertEquals("密码不同或者为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertFalse(new File(out, "memo_加密.pdf").exists());

        File broken = new File(dir, "broken.pdf");
        Files.write(broken.toPath(), "no pdf".getBytes());
        TestSupport.pick(encrypt, R.id.rl_activity_encrypt_pdf_switch_one, broken);
        // Matching passwords on a file that is not a PDF pass the check and fail in encryption,
        // with the dialog closed afterwards.
        setPasswords(encrypt, "abc", "abc");
        TestSupport.click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
        TestSupport.waitFor("the failure", () -> "加密失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textRecognitionOfAPdfCanBeCopiedAndExported() throws Exception {
        // Two pages, so the recognised text must cover every page and not just the first.
        File src = pdf("notes.pdf", "Hello first page", "Bye second page");
        CharPdfActivity chars = Robolectric.buildActivity(CharPdfActivity.class).setup().get();
        TestSupport.pick(chars, R.id.rl_activity_char_pdf_switch_one, src);
        TestSupport.click(chars.findViewById(R.id.btn_activity_char_pdf_confirm));

        // The next screen is started only after extraction, so the test waits until an intent is
        // queued, peeking without removing it.
        TestSupport.waitFor("the text", () -> shadowOf(chars).peekNextStartedActivity() != null);
        Intent next = shadowOf(chars).getNextStartedActivity();
        // A PDF source gives the type extra pdfview; the picked-image test expects photo instead.
        assertEquals("pdfview", next.getStringExtra("type"));
        GeneralActivity general = TestSupport.launch(next);
        String shown = ((TextView) general.findViewById(R.id.tv_activity_general_text)).getText().toString();
        assertTrue(shown, shown.contains("Hello first page") && shown.contains("Bye second page"));
        // Confirming passes the text on to GeneralPhotoActivity, whose copy icon puts it on the
        // clipboard.
        TestSupport.click(general.findViewById(R.id.btn_activity_general_confirm));
        GeneralPhotoActivity result = TestSupport.launch(shadowOf(general).getNextStartedActivity());

        TestSupport.click(result.findViewById(R.id.iv_activity_copy));
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Bye second page"));

        // Export opens a further screen whose save button writes exactly one .txt file into the
        // app's external Downloads folder.
        TestSupport.click(result.findViewById(R.id.btn_activity_general_export));
        Activity export = TestSupport.launch(shadowOf(result).getNextStartedActivity());
        TestSupport.click(export.findViewById(R.id.btn_activity_export_text_save));
        File[] saved = export.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((d, n) -> n.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).contains("Hello first page"));
    }

    @Test
    public void ocrOfAPickedImageGivesItsText() throws Exception {
        TestSupport.startServer();
        File image = image(new File(dir, "sign"), "HELLO WORLD"); // a name without an ending
        CharPdfActivity chars = Robolectric.buildActivity(CharPdfActivity.class).setup().get();
        TestSupport.pick(chars, R.id.rl_activity_char_pdf_switch_one, image);
        TestSupport.click(chars.findViewById(R.id.btn_activity_char_pdf_confirm));

        // A picked image goes to GeneralActivity with type photo, unlike the pdfview of a PDF.
        Intent next = shadowOf(chars).getNextStartedActivity();
        assertEquals("photo", next.getStringExtra("type"));
        // the picked content is read through a copy in the app's own files
        assertRecognised(TestSupport.launch(next), new File(chars.getFilesDir(), "import/sign").getPath(), "HELLO WORLD");
    }

    @Test
    public void ocrOfACameraShotGivesItsTextAndABlankOneNone() throws Exception {
        TestSupport.startServer();
        // Opened directly with type char. Confirming before any image has been taken is refused
        // with a toast.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class,
                new Intent().putExtra("type", "char")).setup().get();
        TestSupport.click(general.findViewById(R.id.btn_activity_general_confirm));
        assertEquals("请先拍照或选择图片", ShadowToast.getTextOfLatestToast());

        // The blank image comes first: its confirm must give the no-text toast and start nothing.
        // Then an image with text must be recognised.
        for (String text : new String[] {"", "SCAN TEXT"}) {
            TestSupport.click(general.findViewById(R.id.btn_activity_general_camera));
            Intent camera = shadowOf(general).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera is told where to save through EXTRA_OUTPUT. The test writes the PNG under
            // the app's external Pictures dir, using that URI's last path segment as the name,
            // then reports RESULT_OK with no data.
            Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the camera writes its shot where the app asked
            File shot = image(new File(general.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.getLastPathSegment()), text);
            shadowOf(general).receiveResult(camera, Activity.RESULT_OK, null);
            // Idles the main looper so the camera result is handled before confirm is pressed.
            shadowOf(getMainLooper()).idle();
            if (text.isEmpty()) {
                TestSupport.click(general.findViewById(R.id.btn_activity_general_confirm));
                TestSupport.waitFor("blank image answer", () -> "没有识别到文字".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(null, shadowOf(general).getNextStartedActivity());
            } else {
                assertRecognised(general, shot.getPath(), text);
            }
        }
    }

    /**
     * Confirms, waits for the next screen, and checks that it received the image path and that the
     * first row of the result list shows the text. trim drops any whitespace around the recognised
     * text.
     */
    private static void assertRecognised(GeneralActivity general, String path, String text) throws Exception {
        TestSupport.click(general.findViewById(R.id.btn_activity_general_confirm));
        TestSupport.waitFor("OCR result", () -> shadowOf(general).peekNextStartedActivity() != null);
        Intent next = shadowOf(general).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        GeneralPhotoActivity result = TestSupport.launch(next);
        ViewGroup list = result.findViewById(R.id.rv_general_photo_text);
        String shown = ((EditText) list.getChildAt(0).findViewById(R.id.et_item_general_text)).getText().toString();
        assertEquals(text, shown.trim());
    }

    /**
     * Fills the password and its repeat; the tests pass equal or differing pairs.
     */
    private static void setPasswords(EncryptPdfActivity encrypt, String password, String again) {
        ((EditText) encrypt.findViewById(R.id.et_activity_encrypt_pdf_password)).setText(password);
        ((EditText) encrypt.findViewById(R.id.et_activity_encrypt_pdf_repassword)).setText(again);
    }

    /** Taps the entry of the "new" tab's pager that shows the given name. */
    private static void clickEntry(Activity main, String name) throws Exception {
        // Idles so the pager's pages are built, then finds the view showing the name and clicks
        // its parent, the entry's container, rather than the label.
        shadowOf(getMainLooper()).idle();
        View entry = TestSupport.withText(main.findViewById(R.id.vp_activity_new_add_type), name);
        TestSupport.click((View) entry.getParent());
    }

    /**
     * Writes a PDF with one paragraph per page, starting a new page before each page after the
     * first. The name is used as given, with no ending added.
     */
    private File pdf(String name, String... pages) throws Exception {
        File file = new File(dir, name);
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 0; i < pages.length; i++) {
            if (i > 0) {
                document.newPage();
            }
            document.add(new Paragraph(pages[i]));
        }
        document.close();
        return file;
    }

    /** A white PNG with the text printed on it in large black letters. */
    private static File image(File file, String text) throws Exception {
        // 700 by 160 pixels. The 56-point bold text is drawn from x 30 on a baseline at y 100; an
        // empty text leaves the image all white.
        BufferedImage image = new BufferedImage(700, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 700, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        g.drawString(text, 30, 100);
        g.dispose();
        // Creates the parent folders first, since camera targets lie in app dirs that the test
        // writes into directly.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }
}
