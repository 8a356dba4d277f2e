package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Shows a player's video: a SurfaceView in an {@link AspectRatioFrameLayout} sized to the video, a shutter
 * that covers it until the first frame is drawn, and, when the controller is in use, a play/pause button
 * that a tap shows and that hides again after a few seconds.
 */
public class PlayerView extends FrameLayout {

    private static final int CONTROLLER_SHOW_TIMEOUT_MS = 5000;

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private final View shutterView;
    private final ImageButton playPauseButton;
    private final ComponentListener componentListener = new ComponentListener();
    private final Runnable hideController = this::hideController;

    @Nullable
    private Player player;
    private boolean useController = true;
    private boolean controllerAutoShow = true;
    private boolean useArtwork = true;
    private int repeatToggleModes = Player.REPEAT_MODE_OFF;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shutterView = new View(context);
        shutterView.setBackgroundColor(Color.BLACK);
        contentFrame.addView(shutterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setVisibility(GONE);
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                showController();
            }
        });
        addView(playPauseButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /** Shows the given player's video here; the previous player, if any, is let go. */
    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
            if (this.player instanceof SimpleExoPlayer) {
                SimpleExoPlayer old = (SimpleExoPlayer) this.player;
                old.removeVideoListener(componentListener);
                old.clearVideoSurface();
            }
        }
        this.player = player;
        shutterView.setVisibility(VISIBLE);
        if (player != null) {
            if (player instanceof SimpleExoPlayer) {
                SimpleExoPlayer simplePlayer = (SimpleExoPlayer) player;
                simplePlayer.setVideoSurfaceView(surfaceView);
                simplePlayer.addVideoListener(componentListener);
            }
            player.addListener(componentListener);
            maybeShowController();
        } else {
            hideController();
        }
        updatePlayPause();
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public boolean getUseController() {
        return useController;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public boolean getControllerAutoShow() {
        return controllerAutoShow;
    }

    /** Whether artwork is shown for audio-only media; the platform player gives none, so nothing is shown. */
    public void setUseArtwork(boolean useArtwork) {
        this.useArtwork = useArtwork;
    }

    public boolean getUseArtwork() {
        return useArtwork;
    }

    public void setRepeatToggleModes(int repeatToggleModes) {
        this.repeatToggleModes = repeatToggleModes;
    }

    public int getRepeatToggleModes() {
        return repeatToggleModes;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (playPauseButton.getVisibility() == VISIBLE) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideController);
    }

    private void showController() {
        if (!useController) {
            return;
        }
        updatePlayPause();
        playPauseButton.setVisibility(VISIBLE);
        removeCallbacks(hideController);
        if (player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
            postDelayed(hideController, CONTROLLER_SHOW_TIMEOUT_MS);
        }
    }

    private void hideController() {
        removeCallbacks(hideController);
        playPauseButton.setVisibility(GONE);
    }

    /** With auto show, the controller stays up while the player is idle, ended or paused. */
    private void maybeShowController() {
        if (!useController || !controllerAutoShow || player == null) {
            return;
        }
        int state = player.getPlaybackState();
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.getPlayWhenReady()) {
            showController();
        }
    }

    private void updatePlayPause() {
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED;
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private final class ComponentListener implements Player.EventListener, VideoListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPause();
            maybeShowController();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            if (height > 0) {
                contentFrame.setAspectRatio(width * pixelWidthHeightRatio / height);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            shutterView.setVisibility(INVISIBLE);
        }
    }
}
