/*
 * Shows a transparent, non-modal attach sheet with camera, video camera, gallery, location and GIF
 * buttons, plus a horizontal strip of recent device images. attachAnchorView must be called before
 * the view is created, because onViewCreated returns early without an anchor and then wires
 * nothing. Opening fades in the background and circularly reveals the sheet around the anchor. The
 * back key, close button, background tap and every pick all go through closeAnimation. With an
 * anchor set, closeAnimation reverses both animations and, when the fade ends, dismisses and then
 * runs the pick's OnSelectListener callback. Recent images are queried from MediaStore on a worker
 * thread once storage read permission is held, then handed to the adapter on the main thread.
 */
package com.welvonor.app.presentation.ui.activities.thread;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.app.R;
import com.welvonor.app.presentation.ui.adapters.recycle.ThreadSheetPhotosAdapter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public class ThreadAttachAlert extends DialogFragment {

    public FrameLayout root;
    /**
     * May stay null; every pick checks it before calling, so a pick without a listener just closes
     * the sheet.
     */
    OnSelectListener mOnSelectListener;

    /**
     * Its x is the horizontal center of both reveal animations; while null, onViewCreated skips
     * setup and closeAnimation dismisses at once.
     */
    private Point mAnchor;
    /**
     * Picks the reveal's vertical center: 48dp from the sheet top when true, otherwise 24dp above
     * the sheet bottom.
     */
    private boolean mIsOpenKeyboard;

    /**
     * Shared by show and close; while either fade is still running, both methods return early, so
     * repeated taps within 300 ms are ignored.
     */
    private AlphaAnimation alphaAnimation;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_NoTitleBar);
        // NOT_TOUCH_MODAL lets touches outside the window pass to windows behind it, and
        // ALT_FOCUSABLE_IM changes how the window relates to the input method.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With no dim and a transparent window background, the layout's own bg view is the only
        // backdrop, and it is faded by hand.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        // Back is consumed and routed through the close animation. The listener also sees the
        // key-up event, but by then the fade is running and closeAnimation ignores the second
        // call.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                closeAnimation(getView(), null);
                return true;
            } else return false;
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_chat_sheet, container, false);
        root = view.findViewById(R.id.coordinator);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing below runs without an anchor, so the buttons get no click listeners and no
        // images load.
        if (getActivity() == null || mAnchor == null) {
            return;
        }

        showAnimation(view, null);

        final View cameraBtn = view.findViewById(R.id.cameraBtn);
        // Each pick closes first; its callback runs from onClose, which comes after the fade ends
        // and dismiss() has been called.
        cameraBtn.setOnClickListener(v -> closeAnimation(getView(), new OnStateListener() {
            @Override
            public void onClose() {
                if (mOnSelectListener != null) {
                    mOnSelectListener.camera();
                }
            }

            @Override
            public void onShow() {

            }
        }));
        // Start delays are camera 200, video 150, gallery 100, location 50, gif 150 and close 200
        // ms, so location pops in first and camera and close last.
        animView(cameraBtn, 200);

        final View videoCameraBtn = view.findViewById(R.id.videoCameraBtn);
        videoCameraBtn.setOnClickListener(v -> closeAnimation(getView(), new OnStateListener() {
            @Override
            public void onClose() {
                if (mOnSelectListener != null) {
                    mOnSelectListener.videoCamera();
                }
            }

            @Override
            public void onShow() {

            }
        }));
        animView(videoCameraBtn, 150);

        final View galleryBtn = view.findViewById(R.id.galleryBtn);
        galleryBtn.setOnClickListener(v -> closeAnimation(getView(), new OnStateListener() {
            @Override
            public void onClose() {
                if (mOnSelectListener != null) {
                    mOnSelectListener.gallery();
                }
            }

            @Override
            public void onShow() {

            }
        }));
        animView(galleryBtn, 100);

        final View locationBtn = view.findViewById(R.id.locationBtn);
        locationBtn.setOnClickListener(v -> closeAnimation(getView(), new OnStateListener() {
            @Override
            public void onClose() {
                if (mOnSelectListener != null) {
                    mOnSelectListener.location();
                }
            }

            @Override
            public void onShow() {

            }
        }));
        animView(locationBtn, 50);

        final View gifBtn = view.findViewById(R.id.gifBtn);
        gifBtn.setOnClickListener(v -> closeAnimation(getView(), new OnStateListener() {
            @Override
            public void onClose() {
                if (mOnSelectListener != null) {
                    mOnSelectListener.gif();
                }
            }

            @Override
            public void onShow() {

            }
        }));
        animView(gifBtn, 150);

        final View closeBtn = view.findViewById(R.id.closeBtn);
        animView(closeBtn, 200);
        closeBtn.setOnClickListener(v -> closeAnimation(getView(), null));

        // Tapping the background closes with no callback, like the close button.
        view.findViewById(R.id.bg).setOnClickListener(v -> closeAnimation(getView(), null));

        // Request code 12 must match the check in onRequestPermissionsResult. When the permission
        // is already granted, the strip loads now; otherwise it loads after the grant.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        } else {
            getLastImage();
        }
    }

    /**
     * Keeps the view INVISIBLE, so it still holds its layout space, until its delayed start. It
     * then scales 0.85 to 1.05 to 1.0 over 300 ms for a small overshoot pop.
     */
    private void animView(final View view, int delay) {
        view.setVisibility(View.INVISIBLE);

        ObjectAnimator animX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.85f, 1.05f, 1.f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.85f, 1.05f, 1.f);
        animX.setDuration(300);
        animY.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(delay);
        animatorSet.playTogether(animX, animY);
        animatorSet.addListener(new AbstractImplAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the order it was
        // requested.
        if (requestCode == 12 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastImage();
        }
    }

    /**
     * Needs the fragment view. The layout manager is set on the main thread, and the context is
     * captured before the worker starts so the worker never calls fragment getters.
     */
    private void getLastImage() {
        final RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        final Context context = getContext();
        new Thread(() -> {
            final String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.MIME_TYPE
            };
            // Sorted newest first by DATE_TAKEN; the loop below keeps at most the 50 newest
            // images.
            final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            final List<String> paths = new ArrayList<>();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Column 1 is DATA, the second projection entry, so the list holds file
                        // paths rather than content ids.
                        paths.add(cursor.getString(1));
                    } while (paths.size() < 50 && cursor.moveToNext());
                }
                cursor.close();
            }

            // Results go back to the main thread. The isAdded check drops them if the fragment was
            // removed while the query ran.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isAdded()) {return;}

                final ThreadSheetPhotosAdapter adapter = new ThreadSheetPhotosAdapter(Glide.with(ThreadAttachAlert.this), paths);
                // A bare file path passed to Uri.parse yields a Uri with no scheme, so the
                // listener receives the path wrapped as-is.
                adapter.setOnRecentImage(path -> closeAnimation(getView(), new OnStateListener() {
                    @Override
                    public void onClose() {
                        if (mOnSelectListener != null) {
                            mOnSelectListener.recent(Uri.parse(path));
                        }
                    }

                    @Override
                    public void onShow() {

                    }
                }));
                recyclerView.setAdapter(adapter);
            });

        }).start();
    }

    /**
     * Must be called before the fragment's view is created, since onViewCreated reads mAnchor once
     * to decide whether to set up at all.
     */
    public void attachAnchorView(Point anchor, boolean isOpenKeyboard) {
        mAnchor = anchor;
        mIsOpenKeyboard = isOpenKeyboard;
    }

    /**
     * Fades the background from 0 to 1 over 300 ms. The reveal is posted so that it runs after
     * layout, when the sheet has a real width and height. onShow fires right away, not when the
     * animations finish.
     */
    public void showAnimation(final View view, final OnStateListener onStateListener) {
        final int cx = mAnchor.x;
        final int cy = mAnchor.y;

        if (alphaAnimation != null && !alphaAnimation.hasEnded()) {
            return;
        }

        final Context context = view.getContext();

        alphaAnimation = new AlphaAnimation(0F, 1F);
        alphaAnimation.setDuration(300);
        view.findViewById(R.id.bg).startAnimation(alphaAnimation);
        view.findViewById(R.id.bg).setVisibility(View.VISIBLE);

        view.findViewById(R.id.bottom_sheet).post(() -> {
            // The radius is the sheet's diagonal, for example 1080x600 gives about 1235, so the
            // circle covers the whole sheet from any center point.
            final int finalRadius = (int) Math.hypot(view.findViewById(R.id.bottom_sheet).getWidth(), view.findViewById(R.id.bottom_sheet).getHeight());

            final Animator circularReveal = ViewAnimationUtils.createCircularReveal(view.findViewById(R.id.bottom_sheet),
                    cx, !mIsOpenKeyboard ? view.findViewById(R.id.bottom_sheet).getHeight() - UiUtils.pxFromDp(context, 24) : UiUtils.pxFromDp(context, 48), 0, finalRadius);
            circularReveal.setDuration(300);

            circularReveal.start();
            view.findViewById(R.id.bottom_sheet).setVisibility(View.VISIBLE);
        });

        if (onStateListener != null) {
            onStateListener.onShow();
        }
    }

    /**
     * Without an anchor it dismisses and calls onClose at once. Otherwise it does nothing while
     * the opening fade is still running, and the listener is not called in that case.
     */
    public void closeAnimation(final View view, OnStateListener onStateListener) {
        if (!isAdded()) return;
        if (mAnchor == null) {
            dismiss();
            if (onStateListener != null) {
                onStateListener.onClose();
            }
            return;
        }
        final int cx = mAnchor.x;
        final int cy = mAnchor.y;

        if (alphaAnimation != null && !alphaAnimation.hasEnded()) {
            return;
        }

        // The fade runs from 1 to 0. Its end hides the background, dismisses, and only then calls
        // onClose, so pick callbacks always run after dismissal.
        alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.findViewById(R.id.bg).setVisibility(View.INVISIBLE);
                dismiss();
                if (onStateListener != null) {
                    onStateListener.onClose();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.findViewById(R.id.bg).startAnimation(alphaAnimation);

        view.findViewById(R.id.bottom_sheet).post(() -> {
            final int finalRadius = (int) Math.hypot(view.findViewById(R.id.bottom_sheet).getWidth(), view.findViewById(R.id.bottom_sheet).getHeight());

            // Same center as the reveal in showAnimation, but the radius shrinks from the diagonal
            // to 0; the end listener hides the sheet so it stays gone once the circle closes.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(view.findViewById(R.id.bottom_sheet),
                    cx, !mIsOpenKeyboard ? view.findViewById(R.id.bottom_sheet).getHeight() - UiUtils.pxFromDp(getContext(), 24) : UiUtils.pxFromDp(getContext(), 48), finalRadius, 0);
            circularReveal.setDuration(300);
            circularReveal.addListener(new AbstractImplAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.findViewById(R.id.bottom_sheet).setVisibility(View.INVISIBLE);
                }
            });
            circularReveal.start();
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Has one callback per sheet button; recent receives the tapped image path parsed as a Uri.
     */
    interface OnSelectListener {
        void camera();

        void videoCamera();

        void gallery();

        void recent(Uri uri);

        void location();

        void gif();
    }


    /**
     * onShow runs when the show animations start; onClose runs after the dialog is dismissed.
     */
    interface OnStateListener {
        void onClose();

        void onShow();
    }
}
