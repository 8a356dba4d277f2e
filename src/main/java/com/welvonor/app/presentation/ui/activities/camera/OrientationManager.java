package com.welvonor.app.presentation.ui.activities.camera;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Tells a screen that keeps itself in portrait which way the device is actually held, so its
 * controls can turn upright. The listener hears each change between the four orientations.
 */
public class OrientationManager extends OrientationEventListener {

    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSED_PORTRAIT, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;
    private ScreenOrientation screenOrientation;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        ScreenOrientation newOrientation;
        // Each orientation covers 90 degrees centred on its angle.
        if (orientation >= 315 || orientation < 45) {
            newOrientation = ScreenOrientation.PORTRAIT;
        } else if (orientation < 135) {
            newOrientation = ScreenOrientation.REVERSED_LANDSCAPE;
        } else if (orientation < 225) {
            newOrientation = ScreenOrientation.REVERSED_PORTRAIT;
        } else {
            newOrientation = ScreenOrientation.LANDSCAPE;
        }
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) listener.onOrientationChange(newOrientation);
        }
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }
}
