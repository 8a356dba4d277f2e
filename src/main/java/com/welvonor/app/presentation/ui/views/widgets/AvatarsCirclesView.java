/*
 * Draws avatar images, each on one of two circles around the centre, with the owner's
 * circle-cropped bitmap over the middle. setAvatars resolves each Avatar's drawable resource into
 * avatarDrawables, which stays index-aligned with avatars as onDraw expects. One repeating
 * animator feeds rotation, which is added to the angle of animated avatars only. Another animator
 * fades all avatars together through avatarsAlpha. Subclasses supply the avatars and may hide some
 * through isAvatarShown. The rotation animator is cancelled on detach, and startAnimate can then
 * create it again.
 */
package com.welvonor.app.presentation.ui.views.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's avatar in the centre with other avatars on two circles around it. Animated avatars
 * turn slowly around the centre once startAnimate is called; default ones stay where they are.
 * AvatarsRotationView and InteractiveAvatarsRotationView each describe their avatars with their
 * own AvatarItem and hand them here as Avatar.
 */
abstract class AvatarsCirclesView extends View {
    /**
     * One full turn takes 20 seconds.
     */
    private static final long ROTATION_DURATION = 20000;

    protected final List<Avatar> avatars = new ArrayList<>();
    /**
     * Same order as avatars; an entry whose resource could not be resolved is null and is skipped
     * in onDraw.
     */
    private final List<Drawable> avatarDrawables = new ArrayList<>();
    private final Paint ownerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap ownerBitmap;
    private ValueAnimator rotationAnimator;
    private float rotation;
    private float avatarsAlpha = 1f;

    AvatarsCirclesView(Context context) {
        this(context, null);
    }

    AvatarsCirclesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected void setAvatars(List<Avatar> items) {
        avatars.clear();
        avatars.addAll(items);
        avatarDrawables.clear();
        for (Avatar item : items) {
            // Drawables are created once here, not on every frame.
            avatarDrawables.add(AppCompatResources.getDrawable(getContext(), item.drawableResId));
        }
        invalidate();
    }

    public void setOwnerUserAvatarUrl(@Nullable String url) {
        // A null URL leaves the current owner bitmap in place.
        if (url == null) return;
        // The bitmap arrives asynchronously; until then onDraw draws no owner.
        Glide.with(this).asBitmap().load(url).circleCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ownerBitmap = resource;
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // After a clear the bitmap may be reused by Glide, so the reference is dropped and
                // onDraw no longer draws it.
                ownerBitmap = null;
            }
        });
    }

    public void startAnimate() {
        // While an animator exists, further calls do nothing.
        if (rotationAnimator != null) return;
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setDuration(ROTATION_DURATION);
        // Each cycle runs 0 to 360 and restarts; 360 and 0 are the same angle, so the turn has no
        // jump.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        rotationAnimator.start();
    }

    public void animateShow() {
        animateAvatarsAlpha(1f);
    }

    public void animateHide() {
        animateAvatarsAlpha(0f);
    }

    private void animateAvatarsAlpha(float to) {
        // Starting from the current alpha lets a fade that reverses midway carry on from where it
        // is.
        ValueAnimator animator = ValueAnimator.ofFloat(avatarsAlpha, to);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            avatarsAlpha = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Whether the avatar at index is drawn; every avatar is, unless a subclass says otherwise.
     */
    protected boolean isAvatarShown(int index) {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops updates to a detached view; clearing the field lets startAnimate build
        // a new animator.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so both circles fit inside the view.
        float half = Math.min(cx, cy);
        // The first circle lies halfway out, the second near the edge.
        float firstRadius = half * 0.5f;
        // E.g. a 400×300 view gives centre (200,150), half 150, a first radius of 75 and a second
        // radius of 123.
        float secondRadius = half * 0.82f;

        for (int i = 0; i < avatars.size(); i++) {
            Drawable drawable = avatarDrawables.get(i);
            if (drawable == null || !isAvatarShown(i)) continue;
            Avatar item = avatars.get(i);
            float radius = item.onFirstCircle ? firstRadius : secondRadius;
            // Unanimated avatars keep their starting angle however far the rotation has run.
            float angle = item.offsetAngle + (item.animated ? rotation : 0f);
            double radians = Math.toRadians(angle);
            // Angle 0 points right and y grows downward, so positive angles move clockwise; at 90°
            // with radius 75 around (200,150) the avatar sits at (200,225).
            float x = cx + (float) (radius * Math.cos(radians));
            float y = cy + (float) (radius * Math.sin(radians));
            // With half 150, a large avatar is 54 px and a small one 33 px across.
            int size = (int) (half * (item.large ? 0.36f : 0.22f));
            drawable.setBounds((int) x - size / 2, (int) y - size / 2, (int) x + size / 2, (int) y + size / 2);
            // The 0–1 fade becomes the drawable's 0–255 alpha and is set on each draw.
            drawable.setAlpha((int) (255 * avatarsAlpha));
            drawable.draw(canvas);
        }

        // Drawn last, the owner sits above the avatars and is not faded by avatarsAlpha.
        if (ownerBitmap != null) {
            // The owner's diameter equals the first circle's radius, e.g. 75 px when half is 150.
            float ownerSize = half * 0.5f;
            canvas.drawBitmap(ownerBitmap, null,
                    new android.graphics.RectF(cx - ownerSize / 2, cy - ownerSize / 2, cx + ownerSize / 2, cy + ownerSize / 2),
                    ownerPaint);
        }
    }

    /**
     * One avatar: its image, whether it turns, whether it sits on the first (inner) circle,
     * whether it is large, and where on its circle it starts (degrees, clockwise from the right).
     */
    static final class Avatar {
        @DrawableRes
        final int drawableResId;
        final boolean animated;
        final boolean onFirstCircle;
        final boolean large;
        final float offsetAngle;

        Avatar(int drawableResId, boolean animated, boolean onFirstCircle, boolean large, float offsetAngle) {
            this.drawableResId = drawableResId;
            this.animated = animated;
            this.onFirstCircle = onFirstCircle;
            this.large = large;
            this.offsetAngle = offsetAngle;
        }
    }
}
