/*
 * Draws a camera overlay that dims everything outside maskFrame and leaves the frame region clear,
 * choosing the shape in onDraw by maskType. Types 0 and 1 cut a plain rectangle and add the front
 * logo, type 2 the same cut-out with the back logo, type 3 a rounded cut-out, and any other value
 * only a faint red wash over the whole view. maskFrame is never reassigned, so editing the Rect
 * from getMaskFrame changes what the next draw uses; setMaskType and setTipString store without
 * redrawing, so a later invalidate is needed.
 */
package com.baidu.ai.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.ai.base.R;
import com.baidu.ai.base.util.DisplayUtils;

public class MaskView extends View {

    private String tipString;

    private int maskType;

    /**
     * Starts empty, so until it is given bounds the cut-out has no area and the whole view is
     * dimmed.
     */
    private Rect maskFrame = new Rect();

    /**
     * Both stay null until drawDebug; onDraw outlines the crop rect in blue and the preview rect
     * in red on top of the mask.
     */
    private Rect mCropRect;
    private Rect mPreviewRect;

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTipString(String tipString) {
        this.tipString = tipString;
    }

    /**
     * Unlike setTipString, forces a redraw so the new tip appears at once.
     */
    public void setTipStringAndUpdate(String tipString) {
        this.tipString = tipString;
        invalidate();
    }

    public int getMaskType() {
        return maskType;
    }

    /**
     * Returns the live field, not a copy, so callers can resize the cut-out in place.
     */
    public Rect getMaskFrame() {
        return maskFrame;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    /**
     * Builds a closed rounded rectangle, starting on the right edge just below the top corner and
     * tracing each corner with a quadratic curve. Radii are clamped to zero and to half the width
     * or height, so for a 100 by 60 box with rx = ry = 40, ry becomes 30 and the vertical straight
     * run is 0. Both branches emit the same segments.
     */
    private Path fillRectRound(float startX, float startY, float endX, float endY, float rx, float ry,
            boolean clockwise) {
        Path bound = new Path();
        rx = rx < 0 ? 0 : rx;
        ry = ry < 0 ? 0 : ry;
        float width = endX - startX;
        float height = endY - startY;
        rx = rx > width / 2 ? width / 2 : rx;
        ry = ry > height / 2 ? height / 2 : ry;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        if (clockwise) {
            // Every following step uses relative coordinates, so each corner starts where the
            // previous segment ended.
            bound.moveTo(endX, startY + ry);
            bound.rQuadTo(0, -ry, -rx, -ry); // top-right corner
            bound.rLineTo(-widthMinusCorners, 0);
            bound.rQuadTo(-rx, 0, -rx, ry); // top-left corner
            bound.rLineTo(0, heightMinusCorners);
            bound.rQuadTo(0, ry, rx, ry); // bottom-left corner
            bound.rLineTo(widthMinusCorners, 0);
            bound.rQuadTo(rx, 0, rx, -ry); // bottom-right corner
            bound.rLineTo(0, -heightMinusCorners);
            bound.close();// Give the path a closed contour
        } else {
            bound.moveTo(endX, startY + ry);
            bound.rQuadTo(0, -ry, -rx, -ry); // top-right corner
            bound.rLineTo(-widthMinusCorners, 0);
            bound.rQuadTo(-rx, 0, -rx, ry); // top-left corner
            bound.rLineTo(0, heightMinusCorners);
            bound.rQuadTo(0, ry, rx, ry); // bottom-left corner
            bound.rLineTo(widthMinusCorners, 0);
            bound.rQuadTo(rx, 0, rx, -ry); // bottom-right corner
            bound.rLineTo(0, -heightMinusCorners);
            bound.close();// Give the path a closed contour
        }

        return bound;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (maskType){
            case 0:
                drawMaskIDcard(canvas,true);
                drawTip(canvas);
                break;
            case 1:
                drawMaskIDcard(canvas,true);
                drawTip(canvas);
                break;
            case 2:
                drawMaskIDcard(canvas,false);
                drawTip(canvas);
                break;
            case 3:
                drawMaskBankcard(canvas);
                drawTip(canvas);
                break;
            default:
                drawMaskBackground(canvas);
                break;
        }

        // Debug outlines are drawn after the mask so they stay visible over the dimmed area.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAlpha(1000);
        if (mCropRect != null) {
            paint.setColor(Color.BLUE);
            canvas.drawRect(mCropRect, paint);
        }
        if (mPreviewRect != null) {
            paint.setColor(Color.RED);
            canvas.drawRect(mPreviewRect, paint);
        }
        super.onDraw(canvas);
    }

    /**
     * debug
     */
    public void drawDebug(Rect previewRect, Rect cropRect){
        // Passing null for either rect removes that outline on the next draw.
        mCropRect = cropRect;
        mPreviewRect = previewRect;
        invalidate();
    }

    private void drawMaskBackground(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAlpha(50);
        canvas.drawRect(new Rect(0, 0, width, height), paint);
    }

    private void drawTip(Canvas canvas) {
        if (tipString == null) {
            return;
        }

        Paint paint = new Paint();
        int width = getWidth();
        // The tip is tied to the frame's bottom edge, so it moves with maskFrame.
        int height = maskFrame.bottom;
        paint.setColor(Color.WHITE);
        paint.setTextSize(35);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawMaskBankcard(Canvas canvas) {
        // Corner radius is a fixed 25 pixels, not scaled by density.
        Path path = fillRectRound(maskFrame.left, maskFrame.top, maskFrame.right, maskFrame.bottom, 25, 25, false);

        Paint paint = new Paint();

        // The offscreen layer makes SRC_OUT composite only against the shape drawn in this layer,
        // not against what lies beneath the view; restoreToCount then merges the result back.
        int id = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // SRC_OUT keeps the translucent black (alpha 0x66) only where the layer is still empty, so
        // the shape itself ends up transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setXfermode(null);

        canvas.restoreToCount(id);
    }

    private void drawMaskIDcard(Canvas canvas, boolean isFront) {

        Paint paint = new Paint();

        int id = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        // The red never shows; under SRC_OUT only this rectangle's coverage matters, as it marks
        // where the dim layer is erased.
        canvas.drawRect(maskFrame, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        //清除工具，不影响别的绘圖操作
        paint.setXfermode(null);

        canvas.restoreToCount(id);

        // 画logo
        Paint bitmapPaint = new Paint();

        // The front logo sits at native size in the top-right of the frame, inset 35dp from the
        // top and right; with frame left 100, width 600, a 70px margin and an 80px-wide logo, it
        // spans x 550 to 630.
        if (isFront) {
            int logo_margin = DisplayUtils.dip2px(this.getContext(), 35);
            // The bitmap is decoded from resources on every draw of this type.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.rim_idcard_detect_front_logo_img);
            int logo_left = maskFrame.left + (maskFrame.width() - logo.getWidth() - logo_margin);
            int logo_top = maskFrame.top + logo_margin;
            int logo_right = maskFrame.left + (maskFrame.width() - logo_margin);
            int logo_bottom = maskFrame.top + logo_margin + logo.getHeight();
            canvas.drawBitmap(logo, null, new Rect(logo_left, logo_top, logo_right, logo_bottom), bitmapPaint);
        } else {
            // The back logo sits at native size in the top-left, inset 15dp from the left and 13dp
            // from the top.
            int logo_marginTop = DisplayUtils.dip2px(this.getContext(), 13);
            int logo_marginLeft = DisplayUtils.dip2px(this.getContext(), 15);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.rim_idcard_detect_back_logo_img);
            int logo_left = maskFrame.left + logo_marginLeft;
            int logo_top = maskFrame.top + logo_marginTop;
            int logo_right = maskFrame.left + logo_marginLeft + logo.getWidth();
            int logo_bottom = maskFrame.top + logo_marginTop + logo.getHeight();
            canvas.drawBitmap(logo, null, new Rect(logo_left, logo_top, logo_right, logo_bottom), bitmapPaint);
        }
    }
}
