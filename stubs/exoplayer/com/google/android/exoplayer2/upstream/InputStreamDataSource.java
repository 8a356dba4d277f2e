package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** A {@link DataSource} over an {@link InputStream} opened by the subclass. */
abstract class InputStreamDataSource implements DataSource {

    private InputStream inputStream;
    private Uri uri;
    private long bytesRemaining;

    /** Opens the stream at its start; returns its length, or C.LENGTH_UNSET when unknown. */
    protected abstract long openStream(DataSpec dataSpec, InputStream[] out) throws IOException;

    /** Wraps a failure in the subclass's own exception type. */
    protected abstract IOException wrap(IOException e);

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        try {
            uri = dataSpec.uri;
            InputStream[] out = new InputStream[1];
            long total = openStream(dataSpec, out);
            inputStream = out[0];
            long skipped = 0;
            while (skipped < dataSpec.position) {
                long n = inputStream.skip(dataSpec.position - skipped);
                if (n <= 0) {
                    throw new EOFException();
                }
                skipped += n;
            }
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesRemaining = dataSpec.length;
            } else if (total != C.LENGTH_UNSET) {
                bytesRemaining = total - dataSpec.position;
            } else {
                bytesRemaining = C.LENGTH_UNSET;
            }
            // No transfer listener is told of the open, read or close, as ExoPlayer's sources do.
            return bytesRemaining;
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(bytesRemaining, readLength);
        int read;
        try {
            read = inputStream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw wrap(e);
        }
        // An early end returns END_OF_INPUT even while bytes are still expected; ExoPlayer's asset
        // and content sources throw an EOFException then.
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw wrap(e);
        } finally {
            inputStream = null;
            closed();
        }
    }

    /** Releases what the subclass holds besides the stream. */
    protected void closed() {
    }
}
