package com.google.android.exoplayer2.upstream;

/** Makes {@link FileDataSource}s. */
public final class FileDataSourceFactory implements DataSource.Factory {

    public FileDataSourceFactory() {
    }

    @Override
    public DataSource createDataSource() {
        return new FileDataSource();
    }
}
