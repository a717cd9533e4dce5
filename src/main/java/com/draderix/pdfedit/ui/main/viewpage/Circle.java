/*
 * Draws a centred row of dots, one per guide image, and fills the dot at the index set through
 * choose(). onMeasure sizes the view to fit the row, and onDraw draws it. The number of dots is
 * fixed when the view is built.
 */
package com.draderix.pdfedit.ui.main.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页圆点指示器
 * One dot per guide page; the chosen page's dot is filled, the others are light.
 */
public class Circle extends View {

    private static final int COLOR_NORMAL = 0xFFD8D8D8;
    private static final int COLOR_CHOSEN = 0xFFFF7A2E;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mCount = MyPagerAdapter.GUIDE_IMAGES.length;
    private final float mRadius;
    private final float mSpace;
    private int mChosen = 0;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and gap are given in dp and turned into pixels; at density 2 the radius is 8 px
        // and the gap 20 px.
        mRadius = 4 * density;
        mSpace = 10 * density;
    }

    /**
     * Marks the dot of the given zero-based page.
     */
    public void choose(int position) {
        // A position outside 0 to count−1 leaves every dot unfilled.
        mChosen = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With three dots at density 2, the row is 3 × 16 + 2 × 20 = 88 px wide and 16 px high,
        // plus padding. resolveSize then yields to an exact parent size or caps the result at an
        // at-most limit.
        int width = (int) Math.ceil(mCount * 2 * mRadius + (mCount - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The row of dots is centred in the view.
        float total = mCount * 2 * mRadius + (mCount - 1) * mSpace;
        // With a 188 px view and an 88 px row, the first centre is at 50 + 8 = 58 px, and each
        // later centre is 36 px further on.
        float startX = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mChosen ? COLOR_CHOSEN : COLOR_NORMAL);
            canvas.drawCircle(startX + i * (2 * mRadius + mSpace), cy, mRadius, mPaint);
        }
    }
}
