package com.welvonor.app.presentation.ui.views.animations;

import android.view.animation.Interpolator;

/**
 * A damped spring: overshoots the end and settles on it. {@code amplitude} scales how far it
 * swings past the end, {@code frequency} how many swings it makes.
 */
public class AdvancedBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public AdvancedBounceInterpolator(double amplitude) {
        this(amplitude, 10);
    }

    public AdvancedBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Pins both ends, so the animation starts and stops exactly on its values.
        if (time == 0 || time == 1) return time;

        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
