package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;

/** Reads a raw resource of the app, addressed as rawresource:///id. */
public final class RawResourceDataSource extends InputStreamDataSource {

    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }

        public RawResourceDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final Resources resources;
    private AssetFileDescriptor assetFileDescriptor;

    public RawResourceDataSource(Context context) {
        this.resources = context.getResources();
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    /** The resource id of a rawresource:///id address. */
    static int resourceId(Uri uri) throws RawResourceDataSourceException {
        try {
            return Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer: " + uri);
        }
    }

    @Override
    protected long openStream(DataSpec dataSpec, InputStream[] out) throws IOException {
        int id = resourceId(dataSpec.uri);
        try {
            assetFileDescriptor = resources.openRawResourceFd(id);
        } catch (Resources.NotFoundException e) {
            throw new RawResourceDataSourceException(new IOException(e));
        }
        if (assetFileDescriptor == null) {
            throw new RawResourceDataSourceException("Resource is compressed: " + dataSpec.uri);
        }
        out[0] = assetFileDescriptor.createInputStream();
        long length = assetFileDescriptor.getLength();
        return length == AssetFileDescriptor.UNKNOWN_LENGTH ? C.LENGTH_UNSET : length;
    }

    @Override
    protected IOException wrap(IOException e) {
        return e instanceof RawResourceDataSourceException ? e : new RawResourceDataSourceException(e);
    }

    @Override
    protected void closed() {
        try {
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // the stream is already closed
        } finally {
            assetFileDescriptor = null;
        }
    }
}
