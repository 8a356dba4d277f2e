package com.google.android.exoplayer2.extractor.mp4;

/** MP4 extraction flags. */
public final class Mp4Extractor {

    /** Ignore the edit lists of an MP4 file. */
    public static final int FLAG_WORKAROUND_IGNORE_EDIT_LISTS = 1;

    private Mp4Extractor() {
    }
}
