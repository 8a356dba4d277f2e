package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

/**
 * The default track selection. The platform player picks the tracks of the files it plays itself,
 * which is what this selector asks for.
 */
public class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector() {
        this(null);
    }

    public DefaultTrackSelector(@Nullable TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
