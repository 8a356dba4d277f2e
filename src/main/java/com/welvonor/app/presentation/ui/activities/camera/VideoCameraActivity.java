/*
 * Runs a video capture screen where the record button or a volume key alternately starts a
 * recording into an app-specific movies file and stops it, while a blinking icon and a running
 * timer show that recording is under way. When the camera reports the finished video, the file
 * plays in an embedded ExoPlayer preview and its path is set as the activity result under "path".
 * From the preview the user either finishes with that result or cancels back to the camera, which
 * resets the result to cancelled. Orientation changes rotate the switch-camera and flash controls,
 * and lifecycle callbacks pause, resume and release the player.
 */
package com.welvonor.app.presentation.ui.activities.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.badoo.mobile.util.WeakHandler;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.welvonor.app.R;
import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.common.activity.BaseActivity;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoCameraActivity extends BaseActivity implements OrientationManager.OrientationListener {

    private CameraView mCameraView;
    private ImageButton mBtnRotate;

    private TextView mFlashText;
    private ImageView mFlashIcon;
    private ImageView mRecordIcon;

    private LinearLayout mBtnFlash;
    private LinearLayout mRecordInfo;

    private Button mTakePhoto;

    /**
     * Kept as a field so onDestroy can disable the sensor listener enabled at the end of onCreate.
     */
    private OrientationManager mOrientationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_video);

        mCameraView = findViewById(R.id.camera_view);
        mCameraView.setLifecycleOwner(this);

        mBtnRotate = findViewById(R.id.btnRotate);
        mFlashText = findViewById(R.id.flashStatus);
        mTextRecord = findViewById(R.id.txtRecord);
        mFlashIcon = findViewById(R.id.flashIcon);
        mRecordIcon = findViewById(R.id.icRecord);
        mBtnFlash = findViewById(R.id.btnFlash);
        mRecordInfo = findViewById(R.id.info);
        mTakePhoto = findViewById(R.id.btnTakePhoto);
        mPreviewContainer = findViewById(R.id.preview);
        mPlayerView = findViewById(R.id.playerView);

        // The record button, the send button and the volume keys all route into the same handlers,
        // so these listeners must be set before the camera can deliver a result.
        mBtnFlash.setOnClickListener(view -> onFlashSwitch());
        mTakePhoto.setOnClickListener(this::onTakePhoto);
        mBtnRotate.setOnClickListener(view -> onSwitchLanse());
        findViewById(com.welvonor.app.huawei.R.id.btnSend).setOnClickListener(view -> finish());
        findViewById(R.id.btnCancel).setOnClickListener(view -> onCancelClick());

        mCameraView.setVisibility(View.VISIBLE);

        mBtnRotate.setImageResource(R.drawable.ic_rotate_cam);
        mFlashIcon.setImageResource(R.drawable.ic_flash_cam);
        mFlashText.setText(R.string.camera_flash_off);

        // Order matters: setUpPlayer must run before any video is taken, because showPreview reads
        // the track selector, renderers factory and data source factory it builds.
        setupCameraView();
        setUpPlayer();

        mOrientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, this);
        mOrientationManager.enable();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the preview is showing, volume keys keep their normal behaviour, so a key press
        // cannot start a new recording over the preview.
        if (mPreviewContainer.getVisibility() == View.VISIBLE) {
            return super.dispatchKeyEvent(event);
        }
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Only the first ACTION_DOWN toggles recording; holding the key (repeat count
                // above 0) and the matching ACTION_UP do nothing.
                if (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    onTakePhoto(mTakePhoto);
                }
                // Both volume keys are consumed for every action, so the system volume does not
                // change while the camera is shown.
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    private void setupCameraView() {
        mCameraView.setMode(Mode.VIDEO);
        // Limits the chosen video size to widths of at most 2160 pixels.
        mCameraView.setVideoSize(SizeSelectors.maxWidth(2160));
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                File file = result.getFile();
                Uri uri = Uri.parse(file.getPath());
                showPreview(uri);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("path", file.getPath());
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onCameraError(CameraException exception) {
                super.onCameraError(exception);
                // Camera failures are logged and reported with a short toast. The recording flag
                // and recording UI are left as they are.
                AnalyticsLogger.logException(exception);
                Toast.makeText(mContext, getString(R.string.common_ooops), Toast.LENGTH_SHORT).show();
            }
        });

        // A single tap on the preview triggers autofocus.
        mCameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap
    }

    /**
     * Tracks flash state for the toggle. onFlashSwitch only moves between OFF and ON.
     */
    private FlashState mFlashState = FlashState.OFF;
    private boolean isRecording = false;

    /**
     * ON uses Flash.TORCH rather than a one-shot flash, so the light stays on for the whole
     * recording.
     */
    private void onFlashSwitch() {
        if (mFlashState == FlashState.OFF) {
            mFlashState = FlashState.ON;
            mCameraView.setFlash(Flash.TORCH);
            mFlashText.setText(R.string.camera_flash_on);
        } else {
            mFlashState = FlashState.OFF;
            mCameraView.setFlash(Flash.OFF);
            mFlashText.setText(R.string.camera_flash_off);
        }
    }

    /**
     * Toggles recording using isRecording as the only source of truth. A stop request sets the
     * flag back and clears the recording UI straight away, before onVideoTaken delivers the file.
     */
    private void onTakePhoto(View view) {
        if (isRecording) {
            mCameraView.stopVideo();
            isRecording = false;
            hideRecordingUi();
        } else {
            // Each recording gets a new timestamped file in the app's external Movies directory.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), getNameVideoFile());
            mCameraView.takeVideo(file);
            isRecording = true;
            showRecordingUi();
        }
    }

    private WeakHandler mHandler = new WeakHandler();
    private ObjectAnimator mRecordAnimator;
    private TextView mTextRecord;

    /**
     * Uptime at which the current recording started. It is set in showRecordingUi and read by the
     * timer.
     */
    private long startTime = 0L;

    /**
     * Reposts itself with no delay, so the label refreshes on every pass of the main looper until
     * hideRecordingUi removes it. Example: 65432 ms elapsed gives minutes 1, seconds 5 and
     * milliseconds 432, shown as "01:05,432".
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            final long start = startTime;
            long millis = SystemClock.uptimeMillis() - start;
            long seconds = (millis / 1000L);
            int minutes = (int) (seconds / 60L);
            seconds = seconds % 60;
            int milliseconds = (int) (millis % 1000L);

            mTextRecord.setText(String.format(Locale.US, "%02d:%02d,%02d", minutes, seconds, milliseconds));
            mHandler.post(this);
        }
    };

    private void hideRecordingUi() {
        // Removing the self-posting runnable is what stops the timer. Without it the label would
        // keep counting after recording ends.
        mHandler.removeCallbacks(updateTimerThread);
        if (mRecordAnimator != null) {
            mRecordAnimator.cancel();
            mRecordAnimator = null;
        }
        mTextRecord.setText("00:00,00");
        mRecordInfo.setVisibility(View.GONE);
        mBtnRotate.setVisibility(View.VISIBLE);
    }

    /**
     * Starts an endlessly repeating 500 ms fade of the record icon from opaque to transparent,
     * then starts the timer from the current uptime. The switch-camera button is hidden so facing
     * cannot change mid-recording.
     */
    private void showRecordingUi() {
        // Recording
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRecordIcon, View.ALPHA, 1, 0);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setDuration(500);
        alpha.start();
        // Kept so hideRecordingUi can cancel the infinite animation. A repeating animator
        // otherwise never ends on its own.
        mRecordAnimator = alpha;
        startTime = SystemClock.uptimeMillis();
        mHandler.post(updateTimerThread);

        mRecordInfo.setVisibility(View.VISIBLE);
        mBtnRotate.setVisibility(View.GONE);
    }

    /**
     * toggleFacing returns the new facing. The flash button is shown only for the back camera.
     */
    private void onSwitchLanse() {
        switch (mCameraView.toggleFacing()) {
            case BACK:
                mBtnFlash.setVisibility(View.VISIBLE);
                break;
            case FRONT:
                mBtnFlash.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns to the live camera. Clearing the result and the intent means a later finish reports
     * RESULT_CANCELED unless another video is taken.
     */
    private void onCancelClick() {
        mPreviewContainer.setVisibility(View.GONE);
        setResult(RESULT_CANCELED);
        setIntent(null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Resumes playback only if it was playing when the activity stopped. The flag is reset at
        // once so it applies to a single restart.
        if (mSimpleExoPlayer != null && mResumeOnStart) {
            mSimpleExoPlayer.setPlayWhenReady(true);
        }
        mResumeOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mSimpleExoPlayer != null) {
            // Remembers whether the preview was playing before pausing it, so onStart can restore
            // that state.
            mResumeOnStart = mSimpleExoPlayer.getPlayWhenReady();
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mOrientationManager != null) {
            mOrientationManager.disable();
        }

        // The player is released and nulled so onStart and onStop skip it after destruction.
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }

    }

    private DefaultRenderersFactory mRenderersFactory;
    private DefaultTrackSelector mTrackSelector;
    private SimpleExoPlayerView mPlayerView;
    private DataSource.Factory mFactory;

    /**
     * Builds only the shared player parts. The player itself is created on demand in showPreview.
     */
    private void setUpPlayer() {
        // One bandwidth meter is shared by the adaptive track selection and both data source
        // factories.
        DefaultBandwidthMeter mBandwidthMeter =
                new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(mBandwidthMeter);

        mTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        mRenderersFactory = new DefaultRenderersFactory(this.getMContext(), null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

        // DefaultDataSourceFactory handles local file paths itself and falls back to the HTTP
        // factory for network URIs.
        mFactory = new DefaultDataSourceFactory(getMContext(), mBandwidthMeter,
                buildHttpDataSourceFactory(mBandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(getMContext(), "Hily"), bandwidthMeter);
    }

    private RelativeLayout mPreviewContainer;
    private SimpleExoPlayer mSimpleExoPlayer;
    /**
     * Set in onStop from the player's play-when-ready flag and consumed once in onStart.
     */
    private boolean mResumeOnStart;

    /**
     * Creates the player on the first call and reuses it afterwards. Each call prepares a new
     * media source for the given URI and then shows the preview container.
     */
    private void showPreview(Uri uri) {

        if (this.mSimpleExoPlayer == null) {
            this.mSimpleExoPlayer =
                    ExoPlayerFactory.newSimpleInstance(this, mRenderersFactory, mTrackSelector);
            this.mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            this.mSimpleExoPlayer.addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    // At the end of playback the player seeks to the start and pauses, so the
                    // preview can be replayed instead of staying on its last frame.
                    if (playbackState == Player.STATE_ENDED) {
                        mSimpleExoPlayer.seekTo(0);
                        mSimpleExoPlayer.setPlayWhenReady(false);
                    }
                }
            });
            this.mPlayerView.setPlayer(mSimpleExoPlayer);
        }

        MediaSource mediaSource = new ExtractorMediaSource.Factory(mFactory)
                .createMediaSource(uri);

        mSimpleExoPlayer.prepare(mediaSource);
        mPreviewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * While recording, leaving needs confirmation, and only the dialog's positive button performs
     * the normal back action. With the preview showing, back acts like cancel. Otherwise the
     * default back action runs.
     */
    @Override
    public void onBackPressed() {
        if (isRecording) {
            new MaterialDialog.Builder(this)
                    .title("Warning!")
                    .content("You are still recording a video. If you return back record will be deleted. Are you sure?")
                    .positiveText("YES")
                    .negativeText("NO")
                    .onPositive((dialog, which) -> VideoCameraActivity.super.onBackPressed())
                    .show();
        } else if (mPreviewContainer.getVisibility() == View.VISIBLE) {
            onCancelClick();
        } else {
            super.onBackPressed();
        }
    }

    private enum FlashState {
        ON, AUTO, OFF;
    }

    /**
     * Builds a file name from the current local time to the second, with a fixed US locale so the
     * digits do not vary with the device language, for example VIDEO_yyyyMMdd_HH_mm_ss.mp4 filled
     * with the date and time.
     */
    private String getNameVideoFile() {
        return "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".mp4";
    }

    /**
     * Maps each handled orientation to an absolute icon angle: portrait 0, landscape 90, reversed
     * landscape -90. Any other value leaves the icons as they are.
     */
    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
        switch (screenOrientation) {
            case PORTRAIT:
                rotationAnimation(0);
                break;
            case REVERSED_LANDSCAPE:
                rotationAnimation(-90);
                break;
            case LANDSCAPE:
                rotationAnimation(90);
                break;
        }
    }

    /**
     * Animates both controls together over 300 ms from their current rotation to the given
     * absolute angle, so repeated calls with the same angle do not rotate further.
     */
    private void rotationAnimation(int degree) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBtnRotate, View.ROTATION, degree);
        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(mBtnFlash, View.ROTATION, degree);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator, rotationAnimation);
        set.setDuration(300);
        set.start();
    }

}
