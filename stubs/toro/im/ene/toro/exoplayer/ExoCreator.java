package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/** Makes the players and media sources of {@link ExoPlayerViewHelper}s. */
public interface ExoCreator {

    @NonNull
    SimpleExoPlayer createPlayer();

    @NonNull
    MediaSource createMediaSource(@NonNull Uri uri, @Nullable String fileExt);
}
