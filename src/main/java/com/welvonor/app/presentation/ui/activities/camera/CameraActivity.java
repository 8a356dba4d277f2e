/*
 * Full-screen photo capture that returns the saved image's path to the calling activity. onCreate
 * picks a plain or verification layout from the verif extra, wires the shutter, flash and lens
 * buttons, registers a CameraView listener and starts an OrientationManager. The shutter button or
 * a volume key disables the shutter and asks for a picture. The listener writes the bytes to a
 * JPEG in the app's external DCIM folder, sets RESULT_OK with a path extra and finishes, or
 * re-enables the shutter if writing fails. Orientation changes rotate the lens and flash buttons
 * instead of the layout.
 */
package com.welvonor.app.presentation.ui.activities.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.app.R;
import com.welvonor.app.common.activity.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends BaseActivity implements OrientationManager.OrientationListener {
    private CameraView mCameraView;
    private ImageButton mBtnRotate;
    private Button mTakePhoto;
    private LinearLayout mBtnFlash;
    /**
     * Tracks the flash mode given to the camera so the label can follow it; starts OFF, matching
     * the label set in onCreate.
     */
    private FlashState mFlashState = FlashState.OFF;
    private TextView mFlashText;
    private boolean isVerification = false;
    private OrientationManager mOrientationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_fake_animation);
        super.onCreate(savedInstanceState);
        // Without the verif extra, or with it set to false, the plain layout is used.
        if (getIntent() != null && getIntent().hasExtra("verif")) {
            isVerification = getIntent().getBooleanExtra("verif", false);
            if (isVerification) {
                setContentView(R.layout.activity_camera_verification);
            } else {
                setContentView(R.layout.activity_camera);
            }
        } else {
            setContentView(R.layout.activity_camera);
        }
        mCameraView = findViewById(R.id.camera_view);
        mCameraView.setAudio(Audio.OFF);
        mCameraView.setLifecycleOwner(this);
        mBtnRotate = findViewById(R.id.btnRotate);
        mFlashText = findViewById(R.id.flashStatus);
        ImageView mFlashIcon = findViewById(R.id.flashIcon);
        mBtnFlash = findViewById(R.id.btnFlash);
        mTakePhoto = findViewById(R.id.btnTakePhoto);
        mTakePhoto.setOnClickListener(v -> onTakePhoto(v));
        mBtnFlash.setOnClickListener(v -> onFlashSwitch());
        mBtnRotate.setOnClickListener(v -> onSwitchLanse());
        if (isVerification) {
            ImageView mask = findViewById(R.id.mask);
            RelativeLayout.LayoutParams cameraParams = (RelativeLayout.LayoutParams) mCameraView.getLayoutParams();
            RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) mask.getLayoutParams();
            // Splits the height difference between camera and mask evenly above and below; for
            // example, a 600 px camera and a 400 px mask give 100 px top and bottom margins.
            cameraParams.topMargin = (cameraParams.height - maskParams.height) / 2;
            cameraParams.bottomMargin = cameraParams.topMargin;
            mCameraView.setLayoutParams(cameraParams);
        }
        mCameraView.setVisibility(View.VISIBLE);
        mBtnRotate.setImageResource(R.drawable.ic_rotate_cam);
        mFlashIcon.setImageResource(R.drawable.ic_flash_cam);
        mFlashText.setText(R.string.camera_flash_off);
        setupFotoapparat();
        mBtnRotate.setVisibility(View.VISIBLE);
        mOrientationManager = new OrientationManager(this, 3, this);
        mOrientationManager.enable();
        // Together with the toggle in setupFotoapparat, this leaves the lens facing front from
        // either start. In verification mode, a back start flips once there, and a front start
        // flips to back there and back to front here; otherwise, a back start flips here.
        if (mCameraView.getFacing() == Facing.BACK) {
            onSwitchLanse();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Only the first down event takes a photo, so holding the key does not fire
                // repeats; returning true for every volume event keeps the key from changing the
                // volume.
                if (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    onTakePhoto(mTakePhoto);
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops orientation callbacks, so the manager no longer calls back into a destroyed
        // activity.
        mOrientationManager.disable();
    }

    private void setupFotoapparat() {
        if (isVerification) {
            onSwitchLanse();
        }
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                byte[] data = result.getData();
                // The name has one-second resolution, so two captures in the same second would
                // write to the same file.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), getNamePhotoFile());
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    bos.write(data);
                    bos.flush();
                    bos.close();
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    // Re-enabling the shutter is the only recovery; the activity stays open and no
                    // result is set.
                    mTakePhoto.setEnabled(true);
                }
            }
        });
        mCameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
    }


    /**
     * Cycles OFF, ON, AUTO and back to OFF, updating the camera and the label together so they
     * never disagree.
     */
    private void onFlashSwitch() {
        if (mFlashState == FlashState.OFF) {
            mFlashState = FlashState.ON;
            mCameraView.setFlash(Flash.ON);
            mFlashText.setText(R.string.camera_flash_on);
        } else if (mFlashState == FlashState.ON) {
            mFlashState = FlashState.AUTO;
            mCameraView.setFlash(Flash.AUTO);
            mFlashText.setText(R.string.camera_flash_auto);
        } else {
            mFlashState = FlashState.OFF;
            mCameraView.setFlash(Flash.OFF);
            mFlashText.setText(R.string.camera_flash_off);
        }
    }

    private void onTakePhoto(View v) {
        // Stays disabled until the picture is saved, which finishes the activity, or fails, which
        // re-enables it, so taps in between cannot request a second picture.
        v.setEnabled(false);
        mCameraView.takePicture();
    }

    private void onSwitchLanse() {
        // Uses the facing returned by the toggle, not the previous one, to decide whether flash is
        // offered; it is hidden for the front lens.
        Facing facing = mCameraView.toggleFacing();
        switch (facing) {
            case BACK:
                mBtnFlash.setVisibility(View.VISIBLE);
                break;
            case FRONT:
                mBtnFlash.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_to_right);
    }

    private String getNamePhotoFile() {
        // Locale.US keeps the digits fixed whatever the device language; the result is JPEG_, then
        // the timestamp, then .jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
        return "JPEG_" + timeStamp + ".jpg";
    }

    private enum FlashState {
        ON, AUTO, OFF
    }

    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
        // Any value not listed here leaves the buttons at their current angle.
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

    private void rotationAnimation(int rotation) {
        // ofFloat with a single value animates from the view's current rotation to this absolute
        // angle, so repeated calls with the same angle leave the button where it is.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBtnRotate, View.ROTATION, rotation);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBtnFlash, View.ROTATION, rotation);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(300);
        set.start();
    }
}
