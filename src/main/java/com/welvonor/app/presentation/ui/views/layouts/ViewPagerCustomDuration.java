/*
 * Swaps ViewPager's private scroller, by reflection, for ScrollerCustomDuration, which multiplies
 * the duration of each scroll it starts by factor. If the swap throws, scroller is null, the pager
 * keeps its own scroller, and setScrollDurationFactor does nothing.
 */
package com.welvonor.app.presentation.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page changes in code scroll more slowly than the platform's, scaled by
 * setScrollDurationFactor (2 by default).
 */
public class ViewPagerCustomDuration extends ViewPager {
    private ScrollerCustomDuration scroller;

    public ViewPagerCustomDuration(Context context) {
        this(context, null);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager offers no setter for its Scroller, so the field is replaced.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ScrollerCustomDuration(context);
            field.set(this, scroller);
        } catch (Exception ignored) {
            // Any reflection failure leaves the pager with its default scrolling.
            scroller = null;
        }
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) scroller.factor = factor;
    }

    private static final class ScrollerCustomDuration extends Scroller {
        /**
         * Values above 1 slow scrolls down and values below 1 speed them up.
         */
        double factor = 2;

        ScrollerCustomDuration(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // E.g. a 250 ms scroll with factor 2 runs for 500 ms; with factor 1.5 and 333 ms, the
            // result 499.5 is truncated to 499.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
