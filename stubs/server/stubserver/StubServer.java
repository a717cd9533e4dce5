// Stand-in for the app's servers (account, pay switches, plans, conversions, OCR), not the real
// service. One small HTTP server on 127.0.0.1 that answers what the app calls, doing the work
// itself: accounts in memory, switches/plans/texts from data.json, conversions with PDFBox and
// Apache POI, OCR with Debian's tesseract.
//
// Start: java -cp <test class path> stubserver.StubServer [port (0 = any free)] [data.json]
// Prints STUB_SERVER_PORT=<port> on stdout once listening, then serves until killed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path filesDir;
    private final AppApi appApi;
    private final Conversions conversions;
    private final Ocr ocr = new Ocr();

    private StubServer(Path dataFile) throws IOException {
        filesDir = Files.createTempDirectory("stub-server-files");
        filesDir.toFile().deleteOnExit();
        appApi = new AppApi(this, dataFile);
        conversions = new Conversions(this);
    }

    public static void main(String[] args) throws IOException {
        // POI logs through log4j-api; without this it complains that log4j-core is missing.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer stub = new StubServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("STUB_SERVER_PORT=" + server.getAddress().getPort());
        System.out.flush();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.err.println(ex.getRequestMethod() + " " + path);
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Form form = Form.read(ex);
            Map<String, Object> reply;
            switch (path) {
                case "/app/office/pdfConvertOffice":
                    reply = conversions.pdfToOffice(ex, form);
                    break;
                case "/app/office/officeConvertPdf":
                    reply = conversions.officeToPdf(ex, form);
                    break;
                case "/pdf/toImage":
                    reply = conversions.pdfToImage(ex, form);
                    break;
                case "/pdf/decrypt":
                    reply = conversions.decrypt(ex, form);
                    break;
                case "/ocr/general":
                    reply = ocr.general(form);
                    break;
                default:
                    reply = appApi.handle(ex, path, form);
                    break;
            }
            if (reply == null) {
                sendJson(ex, 404, reply("404", "not found", null));
            } else {
                sendJson(ex, 200, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, reply("500", "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** {"code":..., "msg":..., "data":...} (an empty data object when data is null). */
    static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        // Callers read data before the code, so a reply without data still carries an empty one.
        m.put("data", data != null ? data : Collections.emptyMap());
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps a result under the files folder and returns its name (a fresh one, same extension). */
    String store(byte[] bytes, String extension) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + extension;
        storeAs(name, bytes);
        return name;
    }

    void storeAs(String name, byte[] bytes) throws IOException {
        Path p = filesDir.resolve(name);
        Files.write(p, bytes);
        p.toFile().deleteOnExit();
    }

    /** http://<Host header>/files/<name>: the address the app reached this server by. */
    String fileUrl(HttpExchange ex, String name) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p = filesDir.resolve(name).normalize();
        if (!p.startsWith(filesDir) || !Files.isRegularFile(p)) {
            sendJson(ex, 404, reply("404", "not found", null));
            return;
        }
        byte[] bytes = Files.readAllBytes(p);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
