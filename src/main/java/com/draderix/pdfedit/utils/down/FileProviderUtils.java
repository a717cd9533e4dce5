package com.draderix.pdfedit.utils.down;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Files for upload.
 */
public class FileProviderUtils {

    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    private FileProviderUtils() {
    }

    /**
     * The upload body of the file at path; when that file cannot be read directly, the content
     * behind uri is read through the ContentResolver instead.
     */
    public static RequestBody getFileRequestBody(Context context, String path, Uri uri) throws IOException {
        if (path != null) {
            File file = new File(path);
            if (file.isFile() && file.canRead()) {
                return RequestBody.create(FORM_DATA, file);
            }
        }
        if (uri == null) {
            throw new IOException("cannot read " + path);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return RequestBody.create(FORM_DATA, out.toByteArray());
        }
    }
}
