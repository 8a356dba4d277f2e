package com.google.android.exoplayer2.extractor;

/** The container formats the platform reads (MP4 among them), with the MP4 flags the app sets. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    private int mp4Flags;

    public DefaultExtractorsFactory() {
    }

    public synchronized DefaultExtractorsFactory setMp4ExtractorFlags(int flags) {
        this.mp4Flags = flags;
        return this;
    }

    public synchronized int getMp4ExtractorFlags() {
        return mp4Flags;
    }
}
