/*
 * Draws a square wheel of coloured sectors, one per item with its icon and title, and spins it
 * with a ValueAnimator so that a chosen sector lands at the top. setData fills items and a
 * parallel icons list, and onDraw reads both by the same index. startLuckyWheelWithTargetIndex
 * animates wheelRotation, which onDraw applies as one canvas rotation around the centre. When a
 * spin ends without being cancelled, it sets isFinish and calls the listener with the target
 * index; destroy drops the animator and the listener so that no callback arrives afterwards.
 */
package com.mad.carousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: one sector per LuckyItem, each with its icon and title, under a pin at the top.
 * startLuckyWheelWithTargetIndex spins it round (setRound) full turns and stops with the target
 * sector under the pin, then tells the listener which sector won. The wheel is square: its height
 * follows its width.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_DURATION = 4000;

    private final List<LuckyItem> items = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    /**
     * Reused for the background circle and for each sector's fill; onDraw sets its colour before
     * every use.
     */
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Sectors alternate between these two colours by the parity of their index.
     */
    private final int[] sectorColors = {Color.parseColor("#7B61FF"), Color.parseColor("#FF4F7B")};

    private int backgroundColor = Color.WHITE;
    /**
     * Number of extra full turns added to a spin; it is read when a spin starts, so setRound
     * affects only later spins.
     */
    private int round = 1;
    /**
     * Clockwise rotation of the whole wheel in degrees, applied in onDraw; it is brought back into
     * 0 to 360 only when a new spin starts.
     */
    private float wheelRotation;
    private boolean isFinish = true;
    private ValueAnimator spinAnimator;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        // Stroke and text sizes are given in dp and sp so that they scale with screen density.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Copies the list, so later changes to data don't reach the wheel, and loads each icon once
     * here rather than on every draw; a null slot for an item without an icon keeps icons
     * index-aligned with items.
     */
    public void setData(List<LuckyItem> data) {
        items.clear();
        items.addAll(data);
        icons.clear();
        for (LuckyItem item : data) {
            icons.add(item.resIcon != 0 ? AppCompatResources.getDrawable(getContext(), item.resIcon) : null);
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyWheelBackgrouldColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * False from the start of a spin until the wheel stops.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        // An empty wheel or an index outside the items does nothing: no spin, no callback, and
        // isFinish is unchanged.
        if (items.isEmpty() || index < 0 || index >= items.size()) return;
        // Cancelling a running spin sets that spin's cancelled flag, so only the newest spin
        // reports a result.
        if (spinAnimator != null) spinAnimator.cancel();
        float sweep = 360f / items.size();
        // Sector i is centred at i * sweep from the top; the wheel turns back by that much, plus
        // round full turns.
        float target = 360f * round + (360f - index * sweep);
        // Starting from the angle modulo 360 keeps the value small over many spins without a
        // visible jump, since rotations of 390 and 30 degrees look the same.
        float start = wheelRotation % 360f;
        isFinish = false;
        // Because start % 360 equals start here, the end value works out to target itself, so an
        // index always stops at the same absolute angle. Example: with 8 items, index 2 and round
        // 1, sweep is 45 and target is 360 + 360 - 90 = 630, which moves sector 2 (centred at 90
        // degrees) to 720, the top.
        spinAnimator = ValueAnimator.ofFloat(start, start + target - start % 360f);
        spinAnimator.setDuration(SPIN_DURATION);
        spinAnimator.setInterpolator(new SinrInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            wheelRotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            // Per-spin flag: Android calls onAnimationEnd after onAnimationCancel as well, and
            // this flag keeps a cancelled spin from reporting.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                isFinish = true;
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        spinAnimator.start();
    }

    public void destroy() {
        if (spinAnimator != null) {
            // Listeners are removed before cancel so that cancelling triggers none of them.
            spinAnimator.removeAllListeners();
            spinAnimator.cancel();
            spinAnimator = null;
        }
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width drives the size, and an exact height caps it, so the wheel fits both ways and
        // stays square; with an AT_MOST or UNSPECIFIED height, the side equals the width.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            width = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width so that the sector outlines are not clipped at the view's
        // edge.
        float radius = size / 2f - linePaint.getStrokeWidth();
        sectorPaint.setColor(backgroundColor);
        // Full-size circle behind the sectors; it shows as a ring one stroke wide around them, or
        // alone when there are no items.
        canvas.drawCircle(cx, cy, size / 2f, sectorPaint);
        if (items.isEmpty()) return;

        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        canvas.save();
        // One rotation for the whole wheel, so the sector angles below stay fixed and only
        // wheelRotation moves.
        canvas.rotate(wheelRotation, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            // Sector 0 is centred on the top.
            float startAngle = -90f - sweep / 2f + i * sweep;
            // drawArc angles run clockwise from 3 o'clock, so -90 is the top; with 4 items (sweep
            // 90), sector 0 spans -135 to -45 and sector 1 spans -45 to 45.
            sectorPaint.setColor(sectorColors[i % sectorColors.length]);
            canvas.drawArc(oval, startAngle, sweep, true, sectorPaint);
            // Drawing the same wedge again with the stroke paint outlines each sector.
            canvas.drawArc(oval, startAngle, sweep, true, linePaint);

            canvas.save();
            // Rotating by the sector's centre angle lets the icon and title be placed as if the
            // sector were at the top: straight above the centre, at fixed fractions of the radius.
            canvas.rotate(i * sweep, cx, cy);
            Drawable icon = icons.get(i);
            int iconSize = (int) (radius * 0.28f);
            float iconCenterY = cy - radius * 0.62f;
            if (icon != null) {
                icon.setBounds((int) cx - iconSize / 2, (int) iconCenterY - iconSize / 2,
                        (int) cx + iconSize / 2, (int) iconCenterY + iconSize / 2);
                icon.draw(canvas);
            }
            String title = items.get(i).title;
            if (title != null) {
                // The baseline is pushed down by half the text size so that the title sits roughly
                // centred on the point 0.82 radius above the centre.
                canvas.drawText(title, cx, cy - radius * 0.82f + textPaint.getTextSize() / 2f, textPaint);
            }
            canvas.restore();
        }
        canvas.restore();
    }
}
