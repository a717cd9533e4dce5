package com.draderix.pdfedit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: the stand-in server (stubs/server) as a process of its own, pointed at by the
 * app's host setting; waiting on the main looper while requests run on Rx's io threads; a user's
 * click; starting the screen an intent names; finding a view by its text; the FileProvider's and
 * the MediaStore's part of the device.
 */
public final class TestSupport {

    private static final String DATA = "stubs/server/data.json";
    private static final Map<String, String> hosts = new HashMap<>();

    private TestSupport() {
    }

    /** Starts the stand-in server once per JVM and points the app's host setting at it. */
    public static String startServer() throws Exception {
        return startServer(DATA);
    }

    /**
     * The same on a copy of data.json that edit changes, kept as target/NAME.json (one server per
     * name, logging to target/stub-server-NAME.json.log).
     */
    public static String startServer(String name, Consumer<JsonObject> edit) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        edit.accept(data);
        Path copy = Paths.get("target", name + ".json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        return startServer(copy.toString());
    }

    private static synchronized String startServer(String dataFile) throws Exception {
        String host = hosts.get(dataFile);
        if (host == null) {
            String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", classPath, "stubserver.StubServer", "0", dataFile);
            File log = new File("target/stub-server" + (dataFile.equals(DATA) ? "" : "-" + new File(dataFile).getName()) + ".log");
            builder.redirectError(log);
            Process process = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("STUB_SERVER_PORT=")) {
                // skip anything printed before the port line
            }
            if (line == null) {
                throw new IllegalStateException("stand-in server did not start, see " + log);
            }
            host = "http://127.0.0.1:" + line.substring("STUB_SERVER_PORT=".length());
            hosts.put(dataFile, host);
        }
        System.setProperty("pdfedit.host", host);
        return host;
    }

    /** Runs the main looper until the condition holds (requests answer on Rx's io threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Clicks a view as a user would and lets the main looper run. ButterKnife's click listeners
     * ignore clicks until a re-enable task posted by the previous click has run on the main looper;
     * Robolectric drops that task when an earlier test ended with the looper paused, so the flag is
     * set back first, as that task would have.
     */
    public static void click(View view) throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity that the given intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Picks the file in the system picker that the given view opens; the picker hands it on as a
     * content:// Uri of the app's FileProvider, as a document provider would.
     */
    public static void pick(Activity activity, int viewId, File file) throws Exception {
        click(activity.findViewById(viewId));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = FileProvider.getUriForFile(activity, "com.draderix.pdfedit.fileprovider", file);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();
    }

    /** The first TextView under view (itself included) that shows text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Makes the FileProvider read its roots again: it keeps them per JVM, while each test has
     * other storage folders.
     */
    public static void resetFileProvider() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Stands in for the device's MediaStore (the host's part) with these files: every query of
     * it answers all of them in the given order, whatever it asks for, so filtering and sorting
     * are left to the app.
     */
    public static void mediaStore(File... files) {
        MediaStoreStandIn.files = new ArrayList<>(Arrays.asList(files));
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** See {@link #mediaStore(File...)}. */
    public static class MediaStoreStandIn extends ContentProvider {
        static List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? file.getPath()
                            : projection[i].equals(MediaStore.MediaColumns.DATE_MODIFIED) ? file.lastModified() / 1000 : null;
                }
                cursor.addRow(row);
            }
            return cursor;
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
}
