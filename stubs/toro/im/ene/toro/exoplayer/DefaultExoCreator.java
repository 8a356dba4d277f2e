package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/** Plain players with the default track selector, and sources read over the default data sources. */
public class DefaultExoCreator implements ExoCreator {

    protected final Context context;
    protected final Config config;

    public DefaultExoCreator(@NonNull Context context, @NonNull Config config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    @NonNull
    @Override
    public SimpleExoPlayer createPlayer() {
        return ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
    }

    @NonNull
    @Override
    public MediaSource createMediaSource(@NonNull Uri uri, @Nullable String fileExt) {
        String userAgent = Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // The fileExt argument and the config are ignored here: this stub always builds an
        // extractor source, whereas Toro's default creator picks a DASH, HLS, SmoothStreaming or
        // extractor source from the content type.
        return new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context, userAgent)).createMediaSource(uri);
    }
}
