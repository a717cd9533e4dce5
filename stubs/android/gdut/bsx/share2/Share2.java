// Stand-in for the Share2 library (gdut.bsx.share2); not the real library: a small replacement
// that hands a file to the system share chooser.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file (a content Uri) through the system chooser: ACTION_SEND with the file as
 * EXTRA_STREAM and read permission granted.
 */
public class Share2 {
    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.shareFileUri = builder.shareFileUri;
    }

    public void shareBySystem() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(contentType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, null);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(chooser);
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The MIME type of the shared file.
         */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
