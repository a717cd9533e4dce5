// Stand-in for the youth Banner 1.x library (com.youth.banner); not the real library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (whatever was passed to Banner.setImages: a resource id, a URL, ...)
 * into its ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
