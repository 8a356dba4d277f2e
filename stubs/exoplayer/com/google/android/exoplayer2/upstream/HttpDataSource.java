package com.google.android.exoplayer2.upstream;

/** A {@link DataSource} that reads over HTTP. */
public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
