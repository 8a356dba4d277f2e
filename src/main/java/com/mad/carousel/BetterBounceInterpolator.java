package com.mad.carousel;

import android.view.animation.Interpolator;

/**
 * Reaches the end, bounces back {@code bounces} times and settles on it. {@code energy} makes the
 * bounces die out faster; at 0 they shrink only as the time runs out.
 */
public class BetterBounceInterpolator implements Interpolator {
    private final int bounces;
    private final double energy;

    public BetterBounceInterpolator(int bounces, double energy) {
        this.bounces = bounces;
        this.energy = energy;
    }

    @Override
    public float getInterpolation(float t) {
        if (t == 0 || t == 1) return t;
        double wave = Math.abs(Math.cos(Math.PI * (bounces + 0.5) * t));
        return (float) (1 - wave * Math.exp(-energy * t) * (1 - t));
    }
}
