package com.draderix.pdfedit.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.draderix.pdfedit.bean.Document;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从系统媒体库查找文档。
 */
public class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    /**
     * Asks MediaStore (external files) for the files whose name ends with one of the extensions
     * (e.g. ".pdf"; case does not matter), newest first, and hands them to the callback on the
     * calling thread. An empty list when nothing matches or MediaStore cannot be read. The callers
     * give at least one extension.
     */
    @SuppressWarnings("deprecation")
    public static void getDocs(Context context, List<String> extensions, FileResultCallback<Document> callback) {
        List<Document> result = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };
        StringBuilder selection = new StringBuilder();
        String[] args = new String[extensions.size()];
        for (int i = 0; i < extensions.size(); i++) {
            if (i > 0) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%" + extensions.get(i);
        }
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection.toString(), args,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !endsWithAny(path, extensions)) {
                        continue;
                    }
                    Document document = new Document();
                    document.setPath(path);
                    document.setTitle(new File(path).getName());
                    // DATE_MODIFIED is in seconds; the list shows milliseconds.
                    document.setLastModifyTime(cursor.getLong(1) * 1000L);
                    result.add(document);
                }
            }
        } catch (Exception e) {
        }
        callback.onResultCallback(result);
    }

    private static boolean endsWithAny(String path, List<String> extensions) {
        String lower = path.toLowerCase();
        for (String ext : extensions) {
            if (lower.endsWith(ext.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
