/*
 * Runs a press-drag-release gesture and draws a round button for it over the holding view.
 * onTouchEvent calls expand on an accepted press, turns each move into a drag fraction, and calls
 * collapse on release or cancel. The fields expanded, offset, isCancel and downX are shared by the
 * touch handling and dispatchDraw, which paints the circle shifted left by the drag. Listeners
 * hear onBeforeExpand, onExpand, then onOffsetChanged on each move, then onBeforeCollapse and
 * onCollapse, each time through a copy of the list so a callback may add or remove listeners.
 */
package com.talvonex.holdinglibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout around a "hold to record" button (the holding view). Pressing the holding view expands
 * a round button over it; dragging it to the left, towards cancel, moves the button; letting go
 * collapses it, as cancelled when it was dragged at least the cancel offset. Listeners hear each
 * step. While the button is disabled, touches are ignored.
 */
public class HoldingButtonLayout extends FrameLayout {

    /**
     * Called in the order they were added; a listener added twice is called twice per event, and
     * one remove drops a single entry.
     */
    private final List<HoldingButtonLayoutListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect holdingRect = new Rect();
    /**
     * Window-coordinate buffers reused by every dispatchDraw: location for the holding view,
     * ownLocation for this layout.
     */
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    private View holdingView;
    private boolean buttonEnabled = true;
    /**
     * True from an accepted ACTION_DOWN until up or cancel; move, up and cancel events are ignored
     * while it is false.
     */
    private boolean expanded;
    private boolean isCancel;
    /**
     * Raw screen X of the press, the origin the drag distance is measured from.
     */
    private float downX;
    /**
     * Drag fraction towards cancel, clamped to 0..1.
     */
    private float offset;
    private float radius;
    private float cancelOffset;
    private Drawable icon;

    public HoldingButtonLayout(Context context) {
        this(context, null);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Defaults before XML attributes: on a density of 2, the radius is 80 px and the cancel
        // distance 240 px.
        radius = 40 * density;
        cancelOffset = 120 * density;
        paint.setColor(Color.parseColor("#7B61FF"));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HoldingButtonLayout);
            try {
                buttonEnabled = a.getBoolean(R.styleable.HoldingButtonLayout_hbl_enabled, true);
                radius = a.getDimension(R.styleable.HoldingButtonLayout_hbl_radius, radius);
                cancelOffset = a.getDimension(R.styleable.HoldingButtonLayout_hbl_cancel_offset, cancelOffset);
                paint.setColor(a.getColor(R.styleable.HoldingButtonLayout_hbl_color, paint.getColor()));
                icon = a.getDrawable(R.styleable.HoldingButtonLayout_hbl_icon);
            } finally {
                // In finally, so the TypedArray is recycled even if reading an attribute throws.
                a.recycle();
            }
        }
    }

    public void setHoldingView(View view) {
        holdingView = view;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean enabled) {
        buttonEnabled = enabled;
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HoldingButtonLayoutListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down means this layout gets no later events of that
                // gesture, so the button cannot expand from it.
                if (!buttonEnabled || !isOnHoldingView(event)) return false;
                expand(event.getRawX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!expanded) return false;
                // Leftward drag over cancelOffset: with cancelOffset 240, down at rawX 500 and a
                // move to 380 give (500 - 380) / 240 = 0.5; moving right of 500 clamps to 0, and
                // past 260 clamps to 1.
                offset = Math.max(0f, Math.min(1f, (downX - event.getRawX()) / cancelOffset));
                // Recomputed on every move, so dragging back from full distance clears the cancel.
                isCancel = offset >= 1f;
                for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
                    listener.onOffsetChanged(offset, isCancel);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!expanded) return false;
                // A system ACTION_CANCEL is reported as cancelled however far the button was
                // dragged.
                collapse(isCancel || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
        }
        return false;
    }

    private boolean isOnHoldingView(MotionEvent event) {
        // With no holding view set, a press anywhere on the layout counts.
        if (holdingView == null) return true;
        // The holding view's visible rectangle in global coordinates is tested against the event's
        // raw position.
        holdingView.getGlobalVisibleRect(holdingRect);
        return holdingRect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private void expand(float rawX) {
        // onBeforeExpand runs while expanded is still false; onExpand runs after the state is set
        // and a redraw is requested.
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) listener.onBeforeExpand();
        expanded = true;
        isCancel = false;
        offset = 0f;
        downX = rawX;
        invalidate();
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) listener.onExpand();
    }

    private void collapse(boolean cancel) {
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) listener.onBeforeCollapse();
        expanded = false;
        // isCancel keeps its value here; the next expand resets it.
        offset = 0f;
        invalidate();
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) listener.onCollapse(cancel);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!expanded) return;
        // With no holding view, the circle touches this layout's right edge and is centred
        // vertically.
        float cx = getWidth() - radius;
        float cy = getHeight() / 2f;
        if (holdingView != null) {
            holdingView.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            // Subtracting this layout's window position turns the holding view's window position
            // into local coordinates; adding half its size gives its centre.
            cx = location[0] - ownLocation[0] + holdingView.getWidth() / 2f;
            cy = location[1] - ownLocation[1] + holdingView.getHeight() / 2f;
        }
        // Moves the circle left by the drag: offset 0.5 with cancelOffset 240 shifts it 120 px.
        cx -= offset * cancelOffset;
        // Alpha 120 of 255 marks the cancel position.
        paint.setAlpha(isCancel ? 120 : 255);
        canvas.drawCircle(cx, cy, radius, paint);
        if (icon != null) {
            // Drawn as a square with side equal to the intrinsic width, rounded down to even, or
            // equal to the radius when the width is unknown: radius 80 gives a half side of 40.
            int half = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() / 2 : (int) (radius / 2);
            icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            icon.draw(canvas);
        }
    }
}
