package com.google.android.exoplayer2.upstream;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.exoplayer2.C;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads a content:// address through the content resolver. */
final class ContentDataSource extends InputStreamDataSource {

    private final ContentResolver resolver;

    ContentDataSource(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    protected long openStream(DataSpec dataSpec, InputStream[] out) throws IOException {
        InputStream in = resolver.openInputStream(dataSpec.uri);
        if (in == null) {
            throw new FileNotFoundException("Could not open " + dataSpec.uri);
        }
        out[0] = in;
        // The length is always unknown here, unlike ExoPlayer, which takes it from the file
        // descriptor.
        return C.LENGTH_UNSET;
    }

    @Override
    protected IOException wrap(IOException e) {
        return e;
    }
}
