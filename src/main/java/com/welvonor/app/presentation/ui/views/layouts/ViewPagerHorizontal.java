/*
 * Decides, for each touch event before ViewPager gets it, whether the parent may intercept. On
 * down the start point is recorded and the parent is blocked; on each move the parent stays
 * blocked while the finger has gone at least as far sideways as vertically; up or cancel releases
 * it. The event is passed to ViewPager in every case.
 */
package com.welvonor.app.presentation.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a vertically scrolling list: while the finger moves more sideways than up or
 * down, the list is kept from taking the gesture.
 */
public class ViewPagerHorizontal extends ViewPager {
    private float startX;
    private float startY;

    public ViewPagerHorizontal(Context context) {
        super(context);
    }

    public ViewPagerHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Blocking from the first event keeps the parent from taking the gesture before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                float dy = Math.abs(event.getY() - startY);
                // E.g. a start at (100,100): a move to (130,110) gives dx 30 ≥ dy 10 and keeps the
                // parent blocked, while (105,140) gives 5 < 40 and lets the list intercept. Equal
                // distances count as sideways.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing here lets the parent intercept freely until the next down.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
