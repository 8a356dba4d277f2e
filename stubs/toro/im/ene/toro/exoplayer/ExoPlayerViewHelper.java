/*
 * Unlike Toro's ExoPlayerViewHelper, this stub drives the SimpleExoPlayer itself and offers no
 * volume methods (setVolume, getVolume, volume info or volume listeners).
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

import im.ene.toro.ToroPlayer;
import im.ene.toro.helper.ToroPlayerHelper;
import im.ene.toro.media.PlaybackInfo;

/**
 * Plays a media address in the ToroPlayer's PlayerView: initialize creates the player through the
 * ExoCreator, shows it in the view and prepares the source from the given playback info; release lets
 * the player go and keeps where it stood.
 */
public class ExoPlayerViewHelper extends ToroPlayerHelper {

    private final Uri uri;
    @Nullable
    private final String fileExt;
    private final ExoCreator creator;
    private final PlayerView playerView;
    private final Listener listener = new Listener();
    @Nullable
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo latestPlaybackInfo = new PlaybackInfo();

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri, @Nullable String fileExt,
                               @NonNull ExoCreator creator) {
        super(player);
        if (!(player.getPlayerView() instanceof PlayerView)) {
            throw new IllegalArgumentException("Require PlayerView");
        }
        this.uri = uri;
        this.fileExt = fileExt;
        this.creator = creator;
        this.playerView = (PlayerView) player.getPlayerView();
    }

    @Override
    protected void initialize(@NonNull PlaybackInfo playbackInfo) {
        latestPlaybackInfo = playbackInfo;
        if (exoPlayer == null) {
            exoPlayer = creator.createPlayer();
            exoPlayer.addListener(listener);
            exoPlayer.addVideoListener(listener);
        }
        playerView.setPlayer(exoPlayer);
        exoPlayer.prepare(creator.createMediaSource(uri, fileExt));
        if (playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
            exoPlayer.seekTo(playbackInfo.getResumeWindow(), playbackInfo.getResumePosition());
        }
    }

    @Override
    public void play() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    @NonNull
    @Override
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) {
            latestPlaybackInfo = new PlaybackInfo(exoPlayer.getCurrentWindowIndex(),
                    Math.max(0, exoPlayer.getCurrentPosition()));
        }
        return latestPlaybackInfo;
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            getLatestPlaybackInfo();
            if (playerView.getPlayer() == exoPlayer) {
                playerView.setPlayer(null);
            }
            exoPlayer.removeListener(listener);
            exoPlayer.removeVideoListener(listener);
            exoPlayer.release();
            exoPlayer = null;
        }
        super.release();
    }

    private final class Listener implements Player.EventListener, VideoListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            onPlayerStateUpdated(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            onError(error);
        }

        @Override
        public void onRenderedFirstFrame() {
            onFirstFrameRendered();
        }
    }
}
