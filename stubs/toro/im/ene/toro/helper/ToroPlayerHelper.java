package im.ene.toro.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/**
 * Does the playing for a {@link ToroPlayer}, and turns the player's states into {@link ToroPlayer.EventListener}
 * calls: buffering, playing or paused when ready, completed at the end.
 */
public abstract class ToroPlayerHelper {

    @NonNull
    protected final ToroPlayer player;
    @Nullable
    protected Container container;
    private final CopyOnWriteArraySet<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<ToroPlayer.OnErrorListener> errorListeners = new CopyOnWriteArraySet<>();

    public ToroPlayerHelper(@NonNull ToroPlayer player) {
        this.player = player;
    }

    public final void addPlayerEventListener(@NonNull ToroPlayer.EventListener listener) {
        eventListeners.add(listener);
    }

    public final void removePlayerEventListener(ToroPlayer.EventListener listener) {
        eventListeners.remove(listener);
    }

    public final void addErrorListener(@NonNull ToroPlayer.OnErrorListener listener) {
        errorListeners.add(listener);
    }

    public final void removeErrorListener(ToroPlayer.OnErrorListener listener) {
        errorListeners.remove(listener);
    }

    public final void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        this.container = container;
        initialize(playbackInfo != null ? playbackInfo : new PlaybackInfo());
    }

    protected abstract void initialize(@NonNull PlaybackInfo playbackInfo);

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPlaying();

    @NonNull
    public abstract PlaybackInfo getLatestPlaybackInfo();

    public void release() {
        container = null;
    }

    /** Called with each state change of the underlying player (ExoPlayer's Player.STATE_* values). */
    protected final void onPlayerStateUpdated(boolean playWhenReady, int playbackState) {
        // This stub calls the listeners at once, on the caller's thread; Toro's helper instead
        // passes each state change through a main-thread Handler before telling its listeners.
        for (ToroPlayer.EventListener listener : eventListeners) {
            switch (playbackState) {
                case 2: // STATE_BUFFERING
                    listener.onBuffering();
                    break;
                case 3: // STATE_READY
                    if (playWhenReady) {
                        listener.onPlaying();
                    } else {
                        listener.onPaused();
                    }
                    break;
                case 4: // STATE_ENDED
                    listener.onCompleted();
                    break;
                default:
                    break;
            }
        }
    }

    protected final void onFirstFrameRendered() {
        for (ToroPlayer.EventListener listener : eventListeners) {
            listener.onFirstFrameRendered();
        }
    }

    protected final void onError(Exception error) {
        for (ToroPlayer.OnErrorListener listener : errorListeners) {
            listener.onError(error);
        }
    }
}
