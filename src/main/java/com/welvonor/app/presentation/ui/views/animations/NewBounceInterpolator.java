/*
 * Maps animation progress to 1 plus a decaying exponential times a sine, returning the endpoints 0
 * and 1 unchanged.
 */
package com.welvonor.app.presentation.ui.views.animations;

import android.view.animation.Interpolator;

public class NewBounceInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        if (t == 0 || t == 1) return t;

        return (float) Math.pow(2, -15 * t) * (float) Math.sin((t - 0.2f) * 4.3982296f / 0.8f) + 1;
    }
}
