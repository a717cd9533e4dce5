package com.draderix.pdfedit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具。
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The file path of a picked uri: its path when that is a file, else the path of its copy made
     * by copyUriToInternalStorage (a content URI's path is often no real file).
     */
    public static String getFilePath(Context context, Uri uri) {
        String filePath = uri.getPath();
        if (filePath == null || !new File(filePath).exists()) {
            filePath = copyUriToInternalStorage(context, uri).getAbsolutePath();
        }
        return filePath;
    }

    /**
     * Copies the content behind uri into the app's own files directory (folder "import"), under
     * the name the provider reports, and returns the copy; null when it cannot be read.
     */
    public static File copyUriToInternalStorage(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = getFileName(context, uri);
        File dir = new File(context.getFilesDir(), "import");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, name);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                target.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return target;
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }

    /**
     * The display name of the content, else the last path segment, else a name from the time.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
            }
        }
        if (name == null || name.equals("")) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.equals("")) {
            name = "file_" + System.currentTimeMillis();
        }
        // Only the last segment: a name must not lead out of the target folder.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
