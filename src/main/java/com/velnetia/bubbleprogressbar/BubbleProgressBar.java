/*
 * Shows step progress with two values: currentProgress, the committed step, and animatedProgress,
 * the float that onDraw uses and a ValueAnimator moves towards the step. progress sets the step at
 * once and animates the fill from where it is drawn; setBubbleCount stops any animation and snaps
 * the fill to the clamped step. onDraw spaces bubble centres evenly between the padded edges and
 * fills the line and the bubbles up to animatedProgress.
 */
package com.velnetia.bubbleprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step progress as a row of bubbles joined by a line: the bubbles up to the current step are
 * filled, and a step change slides the fill to the new bubble.
 */
public class BubbleProgressBar extends View {
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float bubbleRadius;
    /**
     * At least 1 once setBubbleCount has run.
     */
    private int bubbleCount = 1;
    private int currentProgress;
    /**
     * Between two steps while animating, equal to currentProgress otherwise.
     */
    private float animatedProgress;
    private ValueAnimator progressAnimator;

    public BubbleProgressBar(Context context) {
        this(context, null);
    }

    public BubbleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bubbleRadius = 5 * density;
        emptyPaint.setColor(Color.parseColor("#EAEAEA"));
        emptyPaint.setStrokeWidth(2 * density);
        fillPaint.setColor(Color.parseColor("#7B61FF"));
        fillPaint.setStrokeWidth(2 * density);
    }

    public void setBubbleCount(int count) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Zero or negative counts become 1.
        bubbleCount = Math.max(1, count);
        // If the count shrinks under the current step, the step moves to the last bubble: with 5
        // bubbles at step 4, a count of 3 gives step 2.
        currentProgress = Math.min(currentProgress, bubbleCount - 1);
        animatedProgress = currentProgress;
        invalidate();
    }

    /**
     * The index of the current step, from 0.
     */
    public int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Moves to the step at index (kept within the bubbles), animating the fill.
     */
    public void progress(int index) {
        // With 5 bubbles, index 9 becomes 4 and -2 becomes 0.
        int target = Math.max(0, Math.min(bubbleCount - 1, index));
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Starts from the drawn position rather than the old step, so a call during an animation
        // continues smoothly from where the fill is.
        ValueAnimator animator = ValueAnimator.ofFloat(animatedProgress, target);
        progressAnimator = animator;
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            animatedProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Set before the animation runs, so getCurrentProgress reports the target immediately.
        currentProgress = target;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one bubble plus vertical padding; width comes from the measure spec.
        int height = (int) (bubbleRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + bubbleRadius;
        float right = getWidth() - getPaddingRight() - bubbleRadius;
        float cy = getHeight() / 2f;
        // Width 200, no padding and radius 10 give left 10 and right 190; with 5 bubbles the step
        // is 45. One bubble gives step 0, so it sits at the left.
        float step = bubbleCount > 1 ? (right - left) / (bubbleCount - 1) : 0;
        canvas.drawLine(left, cy, right, cy, emptyPaint);
        // animatedProgress 1.5 with step 45 fills 67.5 px of line.
        canvas.drawLine(left, cy, left + step * animatedProgress, cy, fillPaint);
        for (int i = 0; i < bubbleCount; i++) {
            // While animating from 1 to 3, bubble 2 turns filled only once the value reaches 2.0.
            canvas.drawCircle(left + step * i, cy, bubbleRadius, i <= animatedProgress ? fillPaint : emptyPaint);
        }
    }
}
