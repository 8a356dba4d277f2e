package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;

/** Reads bytes from one address. */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the source at the spec's position; returns the bytes that can be read, or C.LENGTH_UNSET. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes; returns C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    /** The address opened, or null while closed. */
    @Nullable
    Uri getUri();

    void close() throws IOException;
}
