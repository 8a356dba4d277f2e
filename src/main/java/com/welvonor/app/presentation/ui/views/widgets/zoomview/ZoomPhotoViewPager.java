package com.welvonor.app.presentation.ui.views.widgets.zoomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of zoomable photos. Pinch gestures can reach it with pointers it did not see go down,
 * which the platform pager rejects with an exception; such events are dropped instead.
 */
public class ZoomPhotoViewPager extends ViewPager {

    public ZoomPhotoViewPager(Context context) {
        super(context);
    }

    public ZoomPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
