/*
 * Draws a wedge, built from two stacked arcs, centred on the top of a square view. onMeasure
 * forces the view square and sets the padding and the arc's bounding size, which onDraw reads, so
 * a draw relies on a prior measure. setSweepAngle stores the wedge width in degrees and requests a
 * redraw.
 */
package com.mad.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class PinView extends View {
    private float sweepAngle;

    Paint mArcWhite;
    Paint mArcBlack;
    private RectF rectF;
    private int mRadius;
    private int mPadding;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Software rendering is used because shadow layers on shapes are not drawn under hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        mArcWhite = new Paint();
        mArcWhite.setAntiAlias(true);
        mArcWhite.setDither(true);
        mArcWhite.setStrokeWidth(dpToPx(8));
        mArcWhite.setStyle(Paint.Style.STROKE);
        mArcWhite.setStrokeJoin(Paint.Join.ROUND);
        mArcWhite.setStrokeCap(Paint.Cap.ROUND);
        mArcWhite.setColor(Color.WHITE);
        mArcWhite.setShadowLayer(4.0f, 0.0f, 6.0f, Color.parseColor("#80000000"));

        mArcBlack = new Paint();
        mArcBlack.setAntiAlias(true);
        mArcBlack.setDither(true);
        mArcBlack.setStrokeWidth(dpToPx(4));
        mArcBlack.setStyle(Paint.Style.STROKE);
        mArcBlack.setStrokeJoin(Paint.Join.ROUND);
        mArcBlack.setStrokeCap(Paint.Cap.ROUND);
        mArcBlack.setColor(Color.BLACK);
    }

    public void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Calculate the radius from the width and height.
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int min = Math.min(w, h);

        // A zero left padding falls back to 18dp. For example, 300x400 measured at 320dpi gives
        // min 300, padding 36, and mRadius 228.
        mPadding = getPaddingLeft() == 0 ? dpToPx(18) : getPaddingLeft();
        mRadius = min - (2 * mPadding);
        setMeasuredDimension(min, min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            // mRadius is the full side of the bounding square, so the arc spans mPadding to
            // mPadding + mRadius.
            this.rectF = new RectF(mPadding, mPadding, mPadding + mRadius, mPadding + mRadius);

            // The wedge starts half the sweep before -90 degrees (top), so it stays centred there.
            canvas.drawArc(rectF, -90 - sweepAngle / 2, sweepAngle, true, mArcWhite);
            // The black stroke is drawn second and thinner, over the white shadowed stroke,
            // leaving a white rim.
            canvas.drawArc(rectF, -90 - sweepAngle / 2, sweepAngle, true, mArcBlack);
    }

    public int dpToPx(int dp) {
        float osDensity = this.getContext().getResources().getDisplayMetrics().densityDpi;
        // Scales by densityDpi / 160. For example, 8dp at 480dpi gives 24px.
        return Math.round(dp * (osDensity / DisplayMetrics.DENSITY_DEFAULT));
    }
}
