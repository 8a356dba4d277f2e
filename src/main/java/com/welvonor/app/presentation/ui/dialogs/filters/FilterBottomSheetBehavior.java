package com.welvonor.app.presentation.ui.dialogs.filters;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet of the filter screens. A drag that starts on a seek bar moves the seek bar,
 * never the sheet.
 */
public class FilterBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private final Rect rect = new Rect();
    private boolean touchOnSeekBar;
    private boolean scrollEnabled = true;

    public FilterBottomSheetBehavior() {
        super();
    }

    public boolean isSkipCollapsed() {
        return getSkipCollapsed();
    }

    /**
     * While off, the sheet takes no drag at all and the touches go to its content.
     */
    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnSeekBar = findSeekBarUnder(child, (int) event.getRawX(), (int) event.getRawY());
        }
        if (touchOnSeekBar || !scrollEnabled) return false;
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (touchOnSeekBar || !scrollEnabled) return false;
        return super.onTouchEvent(parent, child, event);
    }

    private boolean findSeekBarUnder(View view, int rawX, int rawY) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(rawX, rawY)) {
            return false;
        }
        if (view instanceof AbsSeekBar) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findSeekBarUnder(group.getChildAt(i), rawX, rawY)) return true;
            }
        }
        return false;
    }
}
