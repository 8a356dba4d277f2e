// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), at the API the app calls: ExoPlayerFactory,
// SimpleExoPlayer, Player.EventListener / DefaultEventListener, ExtractorMediaSource, ConcatenatingMediaSource,
// the upstream data sources, PlayerView / SimpleExoPlayerView and AspectRatioFrameLayout. The served 2.14 lacks
// these names. Playback runs on Android's MediaPlayer: a player loads each window of its media source,
// plays it to a SurfaceView or TextureView and reports IDLE / BUFFERING / READY / ENDED, errors and
// window changes to its listeners on the thread that created it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    private final Context context;
    private final RenderersFactory renderersFactory;
    private final TrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();

    private List<ExtractorMediaSource> windows = Collections.emptyList();
    private int windowIndex;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private long pendingPositionMs;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private float volume = 1f;
    private boolean released;

    private SurfaceHolder surfaceHolder;
    private TextureView textureView;
    private Surface surface;
    private boolean ownsSurface;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            applyDisplay();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    private final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            setOwnedSurface(new Surface(texture));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            setOwnedSurface(null);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    protected SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector) {
        this.context = context.getApplicationContext();
        // The renderers factory and track selector are stored but never used again, unlike
        // ExoPlayer, which builds its renderers and picks tracks with them; here MediaPlayer
        // decodes and chooses the tracks itself.
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Runs the change on the player's thread, at once when already on it. */
    private void onPlayerThread(Runnable change) {
        if (Looper.myLooper() == handler.getLooper()) {
            change.run();
        } else {
            handler.post(change);
        }
    }

    // region listeners

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void notifyDiscontinuity(int reason) {
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(reason);
        }
    }

    // endregion

    // region media

    @Override
    public void prepare(MediaSource mediaSource) {
        List<ExtractorMediaSource> list = new ArrayList<>();
        collect(mediaSource, list);
        onPlayerThread(() -> {
            if (released) {
                return;
            }
            windows = list;
            loadWindow(0, 0);
        });
    }

    /**
     * Only extractor and concatenating sources yield windows; any other source type is dropped
     * without an error, whereas ExoPlayer prepares any media source it is given.
     */
    private static void collect(MediaSource source, List<ExtractorMediaSource> out) {
        if (source instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource concatenating = (ConcatenatingMediaSource) source;
            for (int i = 0; i < concatenating.getSize(); i++) {
                collect(concatenating.getMediaSource(i), out);
            }
        } else if (source instanceof ExtractorMediaSource) {
            out.add((ExtractorMediaSource) source);
        }
    }

    /** Loads window index from positionMs: BUFFERING until the platform player is prepared. */
    private void loadWindow(int index, long positionMs) {
        releaseMediaPlayer();
        windowIndex = index;
        pendingPositionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        if (index >= windows.size()) {
            setPlaybackState(windows.isEmpty() ? STATE_ENDED : STATE_IDLE);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> onPlayerThread(() -> {
            if (mp == mediaPlayer) {
                onPrepared();
            }
        }));
        player.setOnCompletionListener(mp -> onPlayerThread(() -> {
            if (mp == mediaPlayer) {
                onCompletion();
            }
        }));
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayerThread(() -> {
                if (mp == mediaPlayer) {
                    fail(new IOException("Playback failed (" + what + ", " + extra + ")"));
                }
            });
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            onPlayerThread(() -> {
                if (mp != mediaPlayer) {
                    return;
                }
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    for (VideoListener listener : videoListeners) {
                        listener.onRenderedFirstFrame();
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && prepared) {
                    setPlaybackState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && prepared) {
                    setPlaybackState(STATE_READY);
                }
            });
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> onPlayerThread(() -> {
            if (mp == mediaPlayer) {
                for (VideoListener listener : videoListeners) {
                    // Rotation is always 0 and the pixel aspect ratio always 1 here, unlike
                    // ExoPlayer, which reports the values of the video's format.
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            }
        }));
        try {
            setDataSource(player, windows.get(index));
            player.setVolume(volume, volume);
            player.setLooping(loopsWindow());
            applyDisplay();
            player.prepareAsync();
        } catch (IOException e) {
            fail(e);
        } catch (RuntimeException e) {
            fail(new IOException(e));
        }
    }

    private void setDataSource(MediaPlayer player, ExtractorMediaSource source) throws IOException {
        Uri uri = source.getUri();
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            if (path != null && path.startsWith("/android_asset/")) {
                setAsset(player, context.getAssets().openFd(path.substring(15)));
            } else {
                player.setDataSource(path);
            }
        } else if ("asset".equals(scheme)) {
            String path = uri.getPath();
            setAsset(player, context.getAssets().openFd(path.startsWith("/") ? path.substring(1) : path));
        } else if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            int id;
            try {
                id = Integer.parseInt(uri.getLastPathSegment());
            } catch (NumberFormatException e) {
                throw new IOException("Resource identifier must be an integer: " + uri);
            }
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(id);
            if (fd == null) {
                throw new IOException("Resource is compressed: " + uri);
            }
            setAsset(player, fd);
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            Map<String, String> headers = new HashMap<>();
            // Only the user agent is taken from the data source factory; ExoPlayer would load the
            // media through that factory's data sources, including any cache they wrap.
            String userAgent = userAgentOf(source.getDataSourceFactory());
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
            player.setDataSource(context, uri, headers);
        } else {
            player.setDataSource(context, uri);
        }
    }

    private static void setAsset(MediaPlayer player, AssetFileDescriptor fd) throws IOException {
        try {
            player.setDataSource(fd);
        } finally {
            fd.close();
        }
    }

    @Nullable
    private static String userAgentOf(DataSource.Factory factory) {
        if (factory instanceof DefaultHttpDataSourceFactory) {
            return ((DefaultHttpDataSourceFactory) factory).getUserAgent();
        } else if (factory instanceof DefaultDataSourceFactory) {
            return userAgentOf(((DefaultDataSourceFactory) factory).getBaseDataSourceFactory());
        } else if (factory instanceof CacheDataSourceFactory) {
            return userAgentOf(((CacheDataSourceFactory) factory).getUpstreamFactory());
        }
        return null;
    }

    /**
     * When MediaPlayer loops a window itself, no completion arrives, so no period-transition
     * discontinuity is reported on each repeat, unlike ExoPlayer, which reports one every time the
     * window starts over.
     */
    private boolean loopsWindow() {
        return repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && windows.size() == 1);
    }

    private void onPrepared() {
        prepared = true;
        try {
            mediaPlayer.setVideoScalingMode(videoScalingMode);
        } catch (RuntimeException ignored) {
            // audio-only media has no video to scale
        }
        if (pendingPositionMs > 0) {
            mediaPlayer.seekTo((int) pendingPositionMs);
        }
        setPlaybackState(STATE_READY);
        if (playWhenReady) {
            mediaPlayer.start();
        }
    }

    private void onCompletion() {
        if (windowIndex + 1 < windows.size()) {
            loadWindow(windowIndex + 1, 0);
            notifyDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        } else if (repeatMode == REPEAT_MODE_ALL && windows.size() > 1) {
            loadWindow(0, 0);
            notifyDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        } else {
            setPlaybackState(STATE_ENDED);
        }
    }

    private void fail(IOException cause) {
        releaseMediaPlayer();
        setPlaybackState(STATE_IDLE);
        // Every failure, including MediaPlayer's own playback errors, is reported as TYPE_SOURCE
        // here, whereas ExoPlayer tells source, renderer and unexpected errors apart.
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }

    // endregion

    // region playback control

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        onPlayerThread(() -> {
            if (this.playWhenReady == playWhenReady) {
                return;
            }
            this.playWhenReady = playWhenReady;
            if (prepared && playbackState == STATE_READY) {
                if (playWhenReady) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
            notifyStateChanged();
        });
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        onPlayerThread(() -> {
            this.repeatMode = repeatMode;
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(loopsWindow());
            }
        });
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        onPlayerThread(() -> seek(windowIndex, positionMs));
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        onPlayerThread(() -> seek(windowIndex, positionMs));
    }

    private void seek(int index, long positionMs) {
        long position = positionMs == C.TIME_UNSET ? 0 : positionMs;
        // A window index past the last window is not rejected here, unlike ExoPlayer, which throws
        // IllegalSeekPositionException; such an index falls through to the branches below.
        if (index != windowIndex && index < windows.size()) {
            loadWindow(index, position);
        } else if (prepared) {
            mediaPlayer.seekTo((int) position);
            if (playbackState == STATE_ENDED) {
                setPlaybackState(STATE_READY);
                if (playWhenReady) {
                    mediaPlayer.start();
                }
            }
        } else {
            windowIndex = index;
            pendingPositionMs = position;
        }
        notifyDiscontinuity(DISCONTINUITY_REASON_SEEK);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        // Always speed 1 and pitch 1 here, with no setter to change them, unlike ExoPlayer, which
        // returns the parameters last set.
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop() {
        onPlayerThread(() -> {
            releaseMediaPlayer();
            pendingPositionMs = 0;
            setPlaybackState(STATE_IDLE);
        });
    }

    @Override
    public void release() {
        onPlayerThread(() -> {
            released = true;
            releaseMediaPlayer();
            clearVideoSurface();
            listeners.clear();
            videoListeners.clear();
            handler.removeCallbacksAndMessages(null);
        });
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        if (!prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingPositionMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        onPlayerThread(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        });
    }

    public float getVolume() {
        return volume;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
        onPlayerThread(() -> {
            if (prepared) {
                try {
                    mediaPlayer.setVideoScalingMode(videoScalingMode);
                } catch (RuntimeException ignored) {
                    // audio-only media has no video to scale
                }
            }
        });
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    // endregion

    // region video output

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        onPlayerThread(() -> {
            clearVideoSurface();
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(surfaceCallback);
            applyDisplay();
        });
    }

    public void setVideoTextureView(TextureView textureView) {
        onPlayerThread(() -> {
            clearVideoSurface();
            this.textureView = textureView;
            textureView.setSurfaceTextureListener(textureListener);
            SurfaceTexture texture = textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
            if (texture != null) {
                setOwnedSurface(new Surface(texture));
            }
        });
    }

    public void clearVideoSurface() {
        onPlayerThread(() -> {
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(surfaceCallback);
                surfaceHolder = null;
            }
            if (textureView != null) {
                if (textureView.getSurfaceTextureListener() == textureListener) {
                    textureView.setSurfaceTextureListener(null);
                }
                textureView = null;
            }
            setOwnedSurface(null);
        });
    }

    private void setOwnedSurface(@Nullable Surface newSurface) {
        if (ownsSurface && surface != null && surface != newSurface) {
            surface.release();
        }
        surface = newSurface;
        ownsSurface = newSurface != null;
        applyDisplay();
    }

    /** Gives the platform player the current output: the SurfaceView's holder, the TextureView's surface, or none. */
    private void applyDisplay() {
        if (mediaPlayer == null) {
            return;
        }
        if (surfaceHolder != null) {
            Surface holderSurface = surfaceHolder.getSurface();
            mediaPlayer.setDisplay(holderSurface != null && holderSurface.isValid() ? surfaceHolder : null);
        } else {
            mediaPlayer.setSurface(surface);
        }
    }

    // endregion
}
