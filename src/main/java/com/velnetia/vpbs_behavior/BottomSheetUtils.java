/*
 * Hooks a ViewPager inside a bottom sheet so that each page selection tells the sheet's
 * ViewPagerBottomSheetBehavior to re-check its scrolling child. setupViewPager walks up from the
 * pager to the view whose CoordinatorLayout params carry that behavior. It then registers a page
 * listener that also forwards the behavior's error callback to the caller.
 */
package com.velnetia.vpbs_behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    public interface OnErrorListener {
        void onError();
    }

    /**
     * When no such view is found, no listener is added and onErrorListener is never attached.
     */
    public static void setupViewPager(@NonNull ViewPager viewPager, @NonNull OnErrorListener onErrorListener) {
        final View view = findBottomSheetParent(viewPager);
        if (view != null) {
            viewPager.addOnPageChangeListener(new BottomSheetViewPagerListener(viewPager, view, onErrorListener));
        }
    }

    @Nullable
    private static View findBottomSheetParent(@Nullable View view) {
        View bottomSheet = null;
        while (view != null && bottomSheet == null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (behavior instanceof ViewPagerBottomSheetBehavior) {
                    bottomSheet = view;
                }
            }
            if (bottomSheet == null) {
                ViewParent parent = view.getParent();
                view = parent != null && parent instanceof View ? (View) parent : null;
            }
        }
        return bottomSheet;
    }

    private static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {

        private final ViewPager viewPager;
        private final ViewPagerBottomSheetBehavior<View> behavior;

        private BottomSheetViewPagerListener(@NonNull ViewPager viewPager, @NonNull View bottomSheet, @NonNull OnErrorListener onErrorListener) {
            this.viewPager = viewPager;
            behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            // Errors reported by the behavior reach the caller's listener through this method
            // reference.
            behavior.setErrorListener(onErrorListener::onError);
        }

        @Override
        public void onPageSelected(int position) {
            // Posted rather than run at once, so the re-check runs on a later pass of the pager's
            // message queue.
            viewPager.post(behavior::invalidateScrollingChild);
        }
    }
}
