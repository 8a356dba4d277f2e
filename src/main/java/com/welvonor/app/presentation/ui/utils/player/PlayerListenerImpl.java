package com.welvonor.app.presentation.ui.utils.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * A Player.EventListener whose callbacks do nothing, so a subclass overrides only the ones it
 * needs.
 */
public abstract class PlayerListenerImpl implements Player.EventListener {

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }
}
