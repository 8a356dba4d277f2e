// Stand-in for WaveformSeekBar (com.masoudss.lib), which the registry does not serve. Written from the app's
// call sites: WaveformSeekBar (a seek bar drawn as the bars of a waveform sample, progress 0-100, dragged
// by the user while enabled), SeekBarOnProgressChanged, and soundParser.SoundFile, which decodes an
// audio file and gives the gain of each of its frames.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/** Bars of the sample, scaled to the loudest one; the part before the progress in the progress colour. */
public class WaveformSeekBar extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float barWidth;
    private final float barGap;
    private final float barRadius;
    private int waveBackgroundColor = Color.LTGRAY;
    private int waveProgressColor = Color.WHITE;
    private int[] sample = new int[0];
    private int progress;
    @Nullable
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        barGap = 2 * density;
        barRadius = density;
    }

    public void setSample(int[] sample) {
        this.sample = sample != null ? sample : new int[0];
        invalidate();
    }

    public int[] getSample() {
        return sample;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress (0-100); the listener is told, with fromUser false. */
    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    @Nullable
    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(@Nullable SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(MAX_PROGRESS, value));
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (sample.length == 0 || available <= 0 || height <= 0) {
            return;
        }
        int barCount = Math.max(1, (int) ((available + barGap) / (barWidth + barGap)));
        int max = 1;
        for (int value : sample) {
            max = Math.max(max, value);
        }
        float progressX = left + available * progress / MAX_PROGRESS;
        float centreY = top + height / 2;
        for (int i = 0; i < barCount; i++) {
            // each bar shows the sample value at its place along the bar, the sample stretched to the width
            int value = sample[(int) ((long) i * sample.length / barCount)];
            float barHeight = Math.max(barWidth, height * value / max);
            float x = left + i * (barWidth + barGap);
            barRect.set(x, centreY - barHeight / 2, x + barWidth, centreY + barHeight / 2);
            barPaint.setColor(x + barWidth / 2 <= progressX ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(barRect, barRadius, barRadius, barPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                updateProgressFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateProgressFromTouch(event.getX());
                performClick();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateProgressFromTouch(float x) {
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        updateProgress(Math.round((x - getPaddingLeft()) / available * MAX_PROGRESS), true);
    }
}
