/*
 * Sends every touch event through isSwipeAllowed before ViewPager may intercept or handle it, so a
 * blocked event never reaches the pager. initialX, recorded on each ACTION_DOWN, is the state that
 * later ACTION_MOVE events compare against to tell the swipe's direction. A new allowed direction
 * applies from the next event.
 */
package com.welvonor.app.presentation.ui.views.layouts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be limited to one direction or switched off; pages can still be
 * changed in code with setCurrentItem.
 */
public class CustomSwipeLockViewPager extends ViewPager {

    public enum SwipeDirection {
        all, left, right, none
    }

    /**
     * With the default every event passes through unchanged.
     */
    private SwipeDirection allowedSwipeDirection = SwipeDirection.all;
    private float initialX;

    public CustomSwipeLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDirection getAllowedSwipeDirection() {
        return allowedSwipeDirection;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the swipe is blocked, super is never called and the event is reported as not
        // handled.
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.all) return true;
        // None blocks every event, even ACTION_DOWN, so the pager never starts tracking a drag.
        if (allowedSwipeDirection == SwipeDirection.none) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            // ACTION_DOWN always passes in the one-direction modes, so the pager can start
            // tracking before the direction is known.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // E.g. down at x=100 and a move to x=140 gives diffX=40, which is blocked under right;
            // a move to x=60 gives -40, which is blocked under left.
            float diffX = event.getX() - initialX;
            // Moving the finger right goes to the left page, and the other way round.
            if (diffX > 0 && allowedSwipeDirection == SwipeDirection.right) return false;
            // A diffX of 0, and every event other than down and move, such as up or cancel,
            // passes.
            if (diffX < 0 && allowedSwipeDirection == SwipeDirection.left) return false;
        }
        return true;
    }
}
