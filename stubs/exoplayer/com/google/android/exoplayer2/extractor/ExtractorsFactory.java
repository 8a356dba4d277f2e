package com.google.android.exoplayer2.extractor;

/** Makes the extractors that read media containers. */
public interface ExtractorsFactory {
}
