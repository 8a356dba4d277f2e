/*
 * Quintic ease-in-out: each half follows a fifth power, and both halves meet at 0.5 when v is 0.5.
 */
package com.mad.carousel;

import android.view.animation.Interpolator;

public class SinrInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float v) {
        float t = v * 2;
        if (v < 0.5f) {
            return 0.5f * t * t * t * t * t;
        }
        t = (v - 0.5f) * 2 - 1;
        return 0.5f * t * t * t * t * t + 1;
    }
}
