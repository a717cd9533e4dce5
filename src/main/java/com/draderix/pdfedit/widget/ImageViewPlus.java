/*
 * Draws the image inside the view's padding as a circle whose diameter is the smaller content
 * side. The bitmap is scaled to cover that square, centred, and painted through a clamped
 * BitmapShader with drawCircle.
 */
package com.draderix.pdfedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its bitmap image (the mine tab's head picture) as a circle,
 * centre-cropped to the smaller side.
 */
public class ImageViewPlus extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        // Non-bitmap drawables and a view not yet laid out fall back to ImageView's normal
        // drawing, with no circle.
        if (!(drawable instanceof BitmapDrawable) || contentW <= 0 || contentH <= 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        float diameter = Math.min(contentW, contentH);
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        // max rather than min, so the shorter bitmap side fills the diameter and the longer one is
        // cropped: a 200x100 bitmap in an 80 px circle gets scale 0.8 and becomes 160x80.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap on the circle; in that example, with the centre at (40,40),
        // the offset is (-40, 0).
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, paint);
    }
}
