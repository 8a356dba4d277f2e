package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;

/** Reads an asset of the app, addressed as asset:///path or file:///android_asset/path. */
public final class AssetDataSource extends InputStreamDataSource {

    public static final class AssetDataSourceException extends IOException {
        public AssetDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final AssetManager assetManager;

    public AssetDataSource(Context context) {
        this.assetManager = context.getAssets();
    }

    /** The asset path of an asset:// or file:///android_asset/ address. */
    static String assetPath(android.net.Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/android_asset/")) {
            return path.substring(15);
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    @Override
    protected long openStream(DataSpec dataSpec, InputStream[] out) throws IOException {
        InputStream in = assetManager.open(assetPath(dataSpec.uri), AssetManager.ACCESS_RANDOM);
        out[0] = in;
        int available = in.available();
        // Here 0 available bytes means an unknown length and Integer.MAX_VALUE a real one;
        // ExoPlayer treats 0 as empty and MAX_VALUE as unknown.
        return available > 0 ? available : C.LENGTH_UNSET;
    }

    @Override
    protected IOException wrap(IOException e) {
        return e instanceof AssetDataSourceException ? e : new AssetDataSourceException(e);
    }
}
