/*
 * Shows a drawable through two matrices: baseMatrix fits it inside the view, centred, and
 * zoomMatrix adds the user's zoom and pan on top in view coordinates. Pinches and double taps
 * scale zoomMatrix and drags translate it. Every change goes through applyMatrix, which clamps the
 * result and shows it. A new frame size rebuilds the fit; a new drawable also drops the zoom. The
 * zoom level is the x scale of zoomMatrix, so 1 means fitted.
 */
package com.welvonor.app.presentation.ui.views.widgets.zoomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo that fits the view and can be zoomed: pinch to zoom up to MAX_SCALE, drag to move the
 * zoomed photo, double tap to zoom in or back out. While zoomed it keeps horizontal drags for
 * itself until the photo's edge is reached, so a surrounding pager only turns pages then.
 */
public class ZoomPhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomPhotoView(Context context) {
        this(context, null);
    }

    public ZoomPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the product to [1, MAX_SCALE] and rescales the factor to match: at zoom
                // 3.5, a factor of 1.5 would give 5.25, so the factor becomes 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // When not zoomed, drags are ignored, because the fitted photo has nowhere to
                // move.
                if (getScale() <= 1f) return false;
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to make the photo follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At any zoom above fitted, a double tap returns to the fit; when fitted, it
                // doubles around the tap point, and applyMatrix then pulls the edges back to the
                // view.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The platform constructor sets an image from the layout before the fields here exist.
        if (zoomMatrix == null) return;
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The fit depends on the view size, so it is recomputed on every frame set, even an
        // unchanged one.
        updateBaseMatrix();
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // This reads as the zoom level because zoomMatrix only ever receives uniform scales,
        // translations and resets.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the photo covering the view where it is larger than the view, and centred where it
     * is smaller, then shows it.
     */
    private void applyMatrix() {
        // Base first, then zoom: postConcat makes the zoom act in view coordinates on the already
        // fitted photo.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (getPhotoRect(drawMatrix)) {
            float dx = 0, dy = 0;
            // For each axis, a photo no larger than the view is centred (width 300 in a 400 view
            // gives dx = 50 - left); a larger one only has the gaps at its edges closed.
            if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private boolean getPhotoRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) return false;
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScale() <= 1f || !getPhotoRect(drawMatrix)) return false;
        // Half a pixel of slack keeps rounding from reporting room to scroll at an edge the photo
        // already touches.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) {
            // While zoomed, the parent may intercept only a one-finger gesture when the photo can
            // move no further either way, so a pager turns the page only at the photo's edge.
            getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || canScrollHorizontally(1) || canScrollHorizontally(-1));
        }
        return true;
    }
}
