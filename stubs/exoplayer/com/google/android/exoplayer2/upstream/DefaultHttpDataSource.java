package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads an http(s) address with HttpURLConnection, asking for the spec's byte range. */
public class DefaultHttpDataSource extends InputStreamDataSource implements HttpDataSource {

    private final String userAgent;
    private HttpURLConnection connection;

    public DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    protected long openStream(DataSpec dataSpec, InputStream[] out) throws IOException {
        // No connect or read timeouts are set, unlike ExoPlayer's 8-second defaults.
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        boolean ranged = dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET;
        if (ranged) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) {
                range += dataSpec.position + dataSpec.length - 1;
            }
            connection.setRequestProperty("Range", range);
        }
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            // This failure and the others reach callers as plain IOExceptions; ExoPlayer throws
            // InvalidResponseCodeException here and wraps other failures in
            // HttpDataSourceException.
            throw new IOException("Response code " + code + " for " + dataSpec.uri);
        }
        InputStream in = connection.getInputStream();
        long length = connection.getContentLengthLong();
        if (code == 206) {
            // the server sent only the range: nothing to skip
            out[0] = new SkipFreeStream(in, dataSpec.position);
            return length == -1 ? C.LENGTH_UNSET : length + dataSpec.position;
        }
        out[0] = in;
        return length == -1 ? C.LENGTH_UNSET : length;
    }

    @Override
    protected IOException wrap(IOException e) {
        return e;
    }

    @Override
    protected void closed() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /** A stream already at the position: its first skips up to that position skip nothing. */
    private static final class SkipFreeStream extends java.io.FilterInputStream {
        private long toIgnore;

        SkipFreeStream(InputStream in, long alreadySkipped) {
            super(in);
            this.toIgnore = alreadySkipped;
        }

        @Override
        public long skip(long n) throws IOException {
            if (toIgnore > 0) {
                long ignored = Math.min(n, toIgnore);
                toIgnore -= ignored;
                return ignored;
            }
            return super.skip(n);
        }
    }
}
