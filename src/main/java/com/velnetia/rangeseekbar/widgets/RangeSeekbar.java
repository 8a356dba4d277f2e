/*
 * Keeps values as floats between minValue and maxValue and maps them linearly to and from the
 * track in valueToX and xToValue; the track is inset by half a thumb on each side so the thumbs
 * stay inside the view. The bound and start setters do no checking, so apply must follow them to
 * clamp the range, notify and redraw. A press takes the nearer thumb and moves it to the touch
 * point, moves keep it from crossing the other thumb, and release clears the pressed thumb and
 * reports the final range. Values leave the view rounded to Long.
 */
package com.velnetia.rangeseekbar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * A slider with two thumbs that pick a range of whole numbers between a minimum and a maximum.
 * The change listener hears every move; the final value listener hears the range once a thumb is
 * let go. Both get the values as Long.
 */
public class RangeSeekbar extends View {

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    public interface OnRangeSeekbarFinalValueListener {
        void finalValue(Number minValue, Number maxValue);
    }

    /**
     * THUMB_NONE means no drag is in progress; move, up and cancel are then ignored.
     */
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Thumb diameter, also the total track inset.
     */
    private final float thumbSize;

    /**
     * After apply: minValue <= selectedMin <= selectedMax <= maxValue.
     */
    private float minValue = 0;
    private float maxValue = 100;
    private float selectedMin = 0;
    private float selectedMax = 100;
    private int barHeight;
    private Drawable leftThumb;
    private Drawable rightThumb;
    private Drawable leftThumbHighlight;
    private Drawable rightThumbHighlight;
    private int pressedThumb = THUMB_NONE;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbSize = 24 * density;
        barHeight = (int) (2 * density);
        barPaint.setColor(Color.GRAY);
        highlightPaint.setColor(Color.BLACK);
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * Neither clamps nor redraws; apply does both.
     */
    public RangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public RangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public RangeSeekbar setMinStartValue(Number value) {
        selectedMin = value.floatValue();
        return this;
    }

    public RangeSeekbar setMaxStartValue(Number value) {
        selectedMax = value.floatValue();
        return this;
    }

    /**
     * Brings the chosen range inside the bounds after they were set, and shows it.
     */
    public void apply() {
        // Bounds given the wrong way round become an empty range with both thumbs at minValue.
        if (maxValue < minValue) maxValue = minValue;
        selectedMin = clamp(selectedMin);
        selectedMax = clamp(selectedMax);
        // A min start above the max start pulls the max down to it.
        if (selectedMax < selectedMin) selectedMax = selectedMin;
        notifyChanged();
        invalidate();
    }

    public void setBarColor(@ColorInt int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarHighlightColor(@ColorInt int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    public void setBarHeight(int height) {
        barHeight = height;
        // The bar height is part of the measured height, so a new layout pass is requested.
        requestLayout();
    }

    public void setLeftThumbDrawable(@DrawableRes int resId) {
        leftThumb = AppCompatResources.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setRightThumbDrawable(@DrawableRes int resId) {
        rightThumb = AppCompatResources.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setLeftThumbHighlightDrawable(@DrawableRes int resId) {
        // No redraw: the highlight drawables are only used while their thumb is pressed.
        leftThumbHighlight = AppCompatResources.getDrawable(getContext(), resId);
    }

    public void setRightThumbHighlightDrawable(@DrawableRes int resId) {
        rightThumbHighlight = AppCompatResources.getDrawable(getContext(), resId);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        // Reports the current range to the new listener right away.
        notifyChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        // Math.round on a float rounds halves up: 2.5 gives 3, 2.4 gives 2.
        return (long) Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return (long) Math.round(selectedMax);
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float valueToX(float value) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize;
        // An empty span gives fraction 0 rather than dividing by zero, so both thumbs sit at the
        // left end.
        float fraction = maxValue == minValue ? 0 : (value - minValue) / (maxValue - minValue);
        // Width 248, no padding and a 48 px thumb leave 200 px; on 0..100, value 25 maps to 24 +
        // 0.25 * 200 = 74.
        return getPaddingLeft() + thumbSize / 2 + fraction * usable;
    }

    private float xToValue(float x) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize;
        // When the view is no wider than one thumb, every x maps to minValue.
        if (usable <= 0) return minValue;
        float fraction = (x - getPaddingLeft() - thumbSize / 2) / usable;
        // Inverse of valueToX: x 74 maps back to 25, and points beyond the track are clamped to
        // the bounds.
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the larger of thumb and bar, plus vertical padding.
        int height = (int) Math.max(thumbSize, barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float half = barHeight / 2f;
        // Grey track from the first possible thumb centre to the last.
        rect.set(getPaddingLeft() + thumbSize / 2, cy - half, getWidth() - getPaddingRight() - thumbSize / 2, cy + half);
        canvas.drawRect(rect, barPaint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        // Highlighted part between the two thumb centres.
        rect.set(minX, cy - half, maxX, cy + half);
        canvas.drawRect(rect, highlightPaint);
        // The highlight drawable replaces the normal one only while that thumb is pressed and one
        // has been set.
        drawThumb(canvas, minX, cy, pressedThumb == THUMB_MIN && leftThumbHighlight != null ? leftThumbHighlight : leftThumb);
        drawThumb(canvas, maxX, cy, pressedThumb == THUMB_MAX && rightThumbHighlight != null ? rightThumbHighlight : rightThumb);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, Drawable drawable) {
        if (drawable == null) {
            // With no drawable, a plain circle of thumb diameter is drawn.
            canvas.drawCircle(cx, cy, thumbSize / 2, thumbPaint);
            return;
        }
        int half = (int) (thumbSize / 2);
        drawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
        drawable.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every touch is ignored.
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // When the thumbs overlap, the drag direction decides; the right one is taken for
                // a touch right of them.
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? THUMB_MIN : THUMB_MAX;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The press itself moves the thumb, so tapping the track jumps the nearer thumb
                // there.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == THUMB_NONE) return false;
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == THUMB_NONE) return false;
                pressedThumb = THUMB_NONE;
                // Lets the parent intercept touches again once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                if (finalValueListener != null) {
                    finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
        }
        // Other actions, such as a second pointer, get the default View handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == THUMB_MIN) {
            // Each thumb stops at the other, so the two can meet but never cross.
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        notifyChanged();
        invalidate();
    }
}
