package com.google.android.exoplayer2.trackselection;

/** A selection of tracks of one group. */
public interface TrackSelection {

    interface Factory {
    }
}
