// Stand-in for the app's servers (account, pay switches, plans, conversions, OCR), not the real
// service: text recognition of an uploaded image with Debian's tesseract-ocr.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;

final class Ocr {

    /** POST /ocr/general: "file" (an image) -> data.text. */
    Map<String, Object> general(Form form) throws IOException, InterruptedException {
        Form.Upload file = form.files.get("file");
        int dot = file.fileName.lastIndexOf('.');
        Path image = Files.createTempFile("ocr", dot >= 0 ? file.fileName.substring(dot) : ".img");
        try {
            Files.write(image, file.bytes);
            Process p = new ProcessBuilder("tesseract", image.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                return StubServer.reply("201", "识别失败", null);
            }
            // chi_sim puts a space between Chinese characters: drop those.
            text = text.replaceAll("(?<=[\\p{IsHan}，。、；：？！])[ \\t]+(?=[\\p{IsHan}，。、；：？！])", "").trim();
            return StubServer.reply("200", "ok", Collections.singletonMap("text", text));
        } finally {
            Files.deleteIfExists(image);
        }
    }
}
