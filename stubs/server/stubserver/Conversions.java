// Stand-in for the app's servers (account, pay switches, plans, conversions, OCR), not the real
// service: the conversion endpoints, done for real with PDFBox and Apache POI. Each result is
// kept under the server's files folder and answered as data.yunFilePath.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Conversions {

    private final StubServer server;

    Conversions(StubServer server) {
        this.server = server;
    }

    /** POST /app/office/pdfConvertOffice: "file" (a PDF), "officeType" docx or xlsx. */
    Map<String, Object> pdfToOffice(HttpExchange ex, Form form) throws IOException {
        Form.Upload file = form.files.get("file");
        String type = form.get("officeType");
        List<String> lines;
        try (PDDocument pdf = PDDocument.load(file.bytes)) {
            lines = lines(new PDFTextStripper().getText(pdf));
        } catch (InvalidPasswordException e) {
            return StubServer.reply("201", "文件已加密，请先解密", null);
        } catch (IOException e) {
            return StubServer.reply("201", "文件解析失败", null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (type.equals("docx")) {
            try (XWPFDocument doc = new XWPFDocument()) {
                for (String line : lines) {
                    doc.createParagraph().createRun().setText(line);
                }
                doc.write(out);
            }
        } else {
            try (XSSFWorkbook book = new XSSFWorkbook()) {
                XSSFSheet sheet = book.createSheet("Sheet1");
                for (int i = 0; i < lines.size(); i++) {
                    sheet.createRow(i).createCell(0).setCellValue(lines.get(i));
                }
                book.write(out);
            }
        }
        return done(ex, out.toByteArray(), type);
    }

    /** POST /app/office/officeConvertPdf: "file" (doc, docx, xls or xlsx, by its name). */
    Map<String, Object> officeToPdf(HttpExchange ex, Form form) throws IOException {
        Form.Upload file = form.files.get("file");
        String name = file.fileName.toLowerCase(Locale.ROOT);
        List<String> lines;
        try {
            if (name.endsWith(".docx")) {
                try (XWPFWordExtractor x = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(file.bytes)))) {
                    lines = lines(x.getText());
                }
            } else if (name.endsWith(".doc")) {
                try (WordExtractor x = new WordExtractor(new HWPFDocument(new ByteArrayInputStream(file.bytes)))) {
                    lines = lines(x.getText());
                }
            } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                lines = workbookLines(file.bytes);
            } else {
                return StubServer.reply("201", "不支持的文件格式", null);
            }
        } catch (Exception e) {
            return StubServer.reply("201", "文件解析失败", null);
        }
        return done(ex, layOut(lines), "pdf");
    }

    /** POST /pdf/toImage: "file" (a PDF) -> one PNG of its pages, one under the other. */
    Map<String, Object> pdfToImage(HttpExchange ex, Form form) throws IOException {
        Form.Upload file = form.files.get("file");
        List<BufferedImage> pages = new ArrayList<>();
        try (PDDocument pdf = PDDocument.load(file.bytes)) {
            PDFRenderer renderer = new PDFRenderer(pdf);
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                pages.add(renderer.renderImageWithDPI(i, 100, ImageType.RGB));
            }
        } catch (InvalidPasswordException e) {
            return StubServer.reply("201", "文件已加密，请先解密", null);
        } catch (IOException e) {
            return StubServer.reply("201", "文件解析失败", null);
        }
        if (pages.isEmpty()) {
            return StubServer.reply("201", "文件没有页面", null);
        }
        int width = 0;
        int height = 0;
        for (BufferedImage page : pages) {
            width = Math.max(width, page.getWidth());
            height += page.getHeight();
        }
        BufferedImage all = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = all.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        int y = 0;
        for (BufferedImage page : pages) {
            g.drawImage(page, 0, y, null);
            y += page.getHeight();
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(all, "png", out);
        return done(ex, out.toByteArray(), "png");
    }

    /** POST /pdf/decrypt: "file" (an encrypted PDF) and its "password". */
    Map<String, Object> decrypt(HttpExchange ex, Form form) throws IOException {
        Form.Upload file = form.files.get("file");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument pdf = PDDocument.load(file.bytes, form.get("password"))) {
            pdf.setAllSecurityToBeRemoved(true);
            pdf.save(out);
        } catch (InvalidPasswordException e) {
            return StubServer.reply("201", "密码错误", null);
        } catch (IOException e) {
            return StubServer.reply("201", "文件解析失败", null);
        }
        return done(ex, out.toByteArray(), "pdf");
    }

    private Map<String, Object> done(HttpExchange ex, byte[] result, String extension) throws IOException {
        String name = server.store(result, extension);
        return StubServer.reply("200", "转换成功", Collections.singletonMap("yunFilePath", server.fileUrl(ex, name)));
    }

    private static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
            lines.add(line.replaceAll("[\\p{Cntrl}&&[^\t]]", ""));
        }
        while (!lines.isEmpty() && lines.get(lines.size() - 1).trim().isEmpty()) {
            lines.remove(lines.size() - 1);
        }
        return lines;
    }

    /** Every sheet: its name, then a line per row with the cells as shown, tab-separated. */
    private static List<String> workbookLines(byte[] bytes) throws IOException {
        List<String> lines = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            for (Sheet sheet : book) {
                if (!lines.isEmpty()) {
                    lines.add("");
                }
                lines.add(sheet.getSheetName());
                for (Row row : sheet) {
                    StringBuilder sb = new StringBuilder();
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        Cell cell = row.getCell(c);
                        if (c > 0) {
                            sb.append('\t');
                        }
                        if (cell != null) {
                            sb.append(formatter.formatCellValue(cell));
                        }
                    }
                    lines.add(sb.toString());
                }
            }
        }
        return lines;
    }

    /** The lines on A4 pages, wrapped to the page width. */
    private static byte[] layOut(List<String> lines) throws IOException {
        float fontSize = 11;
        float leading = 16;
        float margin = 50;
        PDRectangle size = PDRectangle.A4;
        float maxWidth = size.getWidth() - 2 * margin;
        try (PDDocument doc = new PDDocument()) {
            PDFont font = loadFont(doc);
            List<String> wrapped = new ArrayList<>();
            for (String line : lines) {
                wrap(encodable(font, line.replace("\t", "    ")), font, fontSize, maxWidth, wrapped);
            }
            int perPage = (int) ((size.getHeight() - 2 * margin) / leading);
            int i = 0;
            do {
                PDPage page = new PDPage(size);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, fontSize);
                    cs.setLeading(leading);
                    cs.newLineAtOffset(margin, size.getHeight() - margin - fontSize);
                    for (int n = 0; n < perPage && i < wrapped.size(); n++, i++) {
                        cs.showText(wrapped.get(i));
                        cs.newLine();
                    }
                    cs.endText();
                }
            } while (i < wrapped.size());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static void wrap(String line, PDFont font, float fontSize, float maxWidth, List<String> out) throws IOException {
        if (line.isEmpty()) {
            out.add("");
            return;
        }
        int start = 0;
        float width = 0;
        for (int i = 0; i < line.length(); i = line.offsetByCodePoints(i, 1)) {
            int next = line.offsetByCodePoints(i, 1);
            float w = font.getStringWidth(line.substring(i, next)) / 1000 * fontSize;
            if (width + w > maxWidth && i > start) {
                // break after the last space of the piece when it has one
                int cut = line.lastIndexOf(' ', i - 1) + 1;
                cut = cut > start ? cut : i;
                out.add(line.substring(start, cut));
                width = font.getStringWidth(line.substring(cut, i)) / 1000 * fontSize;
                start = cut;
            }
            width += w;
        }
        out.add(line.substring(start));
    }

    /** The line with each character the font cannot show replaced by '?'. */
    private static String encodable(PDFont font, String line) {
        StringBuilder sb = new StringBuilder();
        line.codePoints().forEach(cp -> {
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (Exception e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }

    /** DejaVu Sans from the machine; Helvetica when it does not load. */
    private static PDFont loadFont(PDDocument doc) {
        try {
            return PDType0Font.load(doc, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        } catch (IOException e) {
            return PDType1Font.HELVETICA;
        }
    }
}
