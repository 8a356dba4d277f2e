package com.google.android.exoplayer2;

import android.media.MediaPlayer;

/** Constants the app uses. */
public final class C {

    /** A time that is not set or not known, e.g. a duration before the media is loaded. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** A length that is not set, e.g. of a {@link com.google.android.exoplayer2.upstream.DataSpec} to the end. */
    public static final int LENGTH_UNSET = -1;

    /** Bytes returned by a read at the end of the input. */
    public static final int RESULT_END_OF_INPUT = -1;

    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING =
            MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;

    private C() {
    }
}
