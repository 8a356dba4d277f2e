package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Reads file, asset, content and raw resource addresses itself, and hands every other address
 * (http, https) to the base data source.
 */
public final class DefaultDataSource implements DataSource {

    private final Context context;
    private final DataSource baseDataSource;
    private DataSource dataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context.getApplicationContext();
        this.baseDataSource = baseDataSource;
    }

    public DataSource getBaseDataSource() {
        return baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        String path = dataSpec.uri.getPath();
        // Each open makes a new local, asset, content or raw-resource source, where ExoPlayer
        // creates each kind once and reuses it.
        if (scheme == null || "file".equals(scheme)) {
            if (path != null && path.startsWith("/android_asset/")) {
                dataSource = new AssetDataSource(context);
            } else {
                dataSource = new FileDataSource();
            }
        } else if ("asset".equals(scheme)) {
            dataSource = new AssetDataSource(context);
        } else if ("content".equals(scheme)) {
            dataSource = new ContentDataSource(context);
        } else if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            dataSource = new RawResourceDataSource(context);
        } else {
            dataSource = baseDataSource;
        }
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return dataSource.read(buffer, offset, readLength);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public void close() throws IOException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                dataSource = null;
            }
        }
    }
}
