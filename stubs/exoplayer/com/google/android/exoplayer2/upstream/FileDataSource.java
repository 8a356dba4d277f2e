package com.google.android.exoplayer2.upstream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a local file. */
public final class FileDataSource extends InputStreamDataSource {

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    public FileDataSource() {
    }

    @Override
    protected long openStream(DataSpec dataSpec, InputStream[] out) throws IOException {
        // Reads through FileInputStream and skip, where ExoPlayer opens a RandomAccessFile and
        // seeks.
        File file = new File(dataSpec.uri.getPath());
        out[0] = new FileInputStream(file);
        return file.length();
    }

    @Override
    protected IOException wrap(IOException e) {
        return e instanceof FileDataSourceException ? e : new FileDataSourceException(e);
    }
}
