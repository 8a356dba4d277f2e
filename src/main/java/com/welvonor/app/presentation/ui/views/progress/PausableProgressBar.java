package com.welvonor.app.presentation.ui.views.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * One segment of a StoriesProgressView: a thin bar that fills from left to right over its
 * duration, can be paused and resumed, and can be set full or empty at once.
 */
public class PausableProgressBar extends View {
    /**
     * The duration a segment has until the real length of its story is known.
     */
    public static final long DEFAULT_PROGRESS_DURATION = 2000L;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long duration = DEFAULT_PROGRESS_DURATION;
    private float progress;
    private ValueAnimator animator;

    public PausableProgressBar(Context context) {
        super(context);
        backPaint.setColor(Color.argb(90, 255, 255, 255));
        frontPaint.setColor(Color.WHITE);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Fills the bar from empty over its duration.
     */
    public void startProgress() {
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void pauseProgress() {
        if (animator != null) animator.pause();
    }

    public void resumeProgress() {
        if (animator != null) animator.resume();
    }

    public void setMax() {
        cancel();
        setProgress(1f);
    }

    public void setMin() {
        cancel();
        setProgress(0f);
    }

    public void cancel() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        rect.set(0, 0, getWidth() * progress, getHeight());
        canvas.drawRoundRect(rect, radius, radius, frontPaint);
    }
}
