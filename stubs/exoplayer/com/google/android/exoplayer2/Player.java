package com.google.android.exoplayer2;

/** A media player: its states, repeat modes and the listener of its changes. */
public interface Player {

    /** Nothing to play: not prepared, stopped or failed. */
    int STATE_IDLE = 1;
    /** Loading; playback cannot start yet. */
    int STATE_BUFFERING = 2;
    /** Ready to play at once; plays if playWhenReady is set. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** Playback moved on to the next window by itself. */
    int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;
    /** A seek. */
    int DISCONTINUITY_REASON_SEEK = 1;

    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }
    }

    /** An {@link EventListener} to subclass, overriding only what is needed. */
    abstract class DefaultEventListener implements EventListener {
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    PlaybackParameters getPlaybackParameters();

    void stop();

    void release();

    int getCurrentWindowIndex();

    long getDuration();

    long getCurrentPosition();
}
