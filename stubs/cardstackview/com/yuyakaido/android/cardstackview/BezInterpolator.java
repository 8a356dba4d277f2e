package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Cubic Bezier easing curves. */
public final class BezInterpolator {

    private static final BezInterpolator INSTANCE = new BezInterpolator();

    private final Interpolator easeIn = new PathInterpolator(0.42f, 0f, 1f, 1f);
    private final Interpolator easeOut = new PathInterpolator(0f, 0f, 0.58f, 1f);
    private final Interpolator easeBoth = new PathInterpolator(0.42f, 0f, 0.58f, 1f);

    private BezInterpolator() {
    }

    public static BezInterpolator getInstance() {
        return INSTANCE;
    }

    /** Starts slow, ends at full speed. */
    public Interpolator getEaseInInterpolator() {
        return easeIn;
    }

    /** Starts at full speed, ends slow. */
    public Interpolator getEaseOutInterpolator() {
        return easeOut;
    }

    /** Slow at both ends. */
    public Interpolator getEasyBothInterpolator() {
        return easeBoth;
    }
}
