/*
 * Clips everything this layout's children draw to a rounded rectangle covering the whole view. The
 * path is rebuilt on every dispatchDraw from the current size and cornerRadius, so a new size or
 * radius shows on the next draw.
 */
package com.welvonor.app.presentation.ui.views.layouts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to a rectangle with round corners, as chat pictures
 * are shown.
 */
public class CircleFrameLayout extends FrameLayout {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 12 dp in pixels; at density 2 that is 24 px.
        cornerRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Redraws so that dispatchDraw rebuilds the path with the new radius.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to this save count after the children are drawn lifts the clip again for
        // whatever the canvas draws next.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
