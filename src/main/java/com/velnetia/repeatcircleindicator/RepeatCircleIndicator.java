package com.velnetia.repeatcircleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one child view per page of a ViewPager, with the current page's dot shown in the
 * selected drawable. It follows the pager as it is swiped and when its adapter's pages change; a
 * page number past the last one wraps round, for pagers that repeat their pages. An animator set
 * with setAnimator plays on the dot that becomes selected.
 */
public class RepeatCircleIndicator extends LinearLayout {
    private ViewPager viewPager;
    private int count;
    private int current = -1;
    private int dotWidth;
    private int dotHeight;
    private int dotMargin;
    @DrawableRes
    private int selectedRes;
    @DrawableRes
    private int unselectedRes;
    @AnimatorRes
    private int animatorRes;
    private Animator dotAnimator;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private PagerAdapter observedAdapter;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public RepeatCircleIndicator(Context context) {
        this(context, null);
    }

    public RepeatCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotWidth = (int) (6 * density);
        dotHeight = (int) (6 * density);
        dotMargin = (int) (4 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Size of each dot and the margin on each side of it, in pixels.
     */
    public void configureIndicator(int width, int height, int margin) {
        dotWidth = width;
        dotHeight = height;
        dotMargin = margin;
        rebuild();
    }

    /**
     * Drawables for the selected dot and the other dots.
     */
    public void configureIndicator(@DrawableRes int selectedRes, @DrawableRes int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        rebuild();
    }

    /**
     * Animator played on a dot each time it becomes the selected one.
     */
    public void setAnimator(@AnimatorRes int animatorRes) {
        this.animatorRes = animatorRes;
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        // The observer leaves the adapter it was registered with, which may not be the pager's adapter now.
        if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(dataObserver);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        observedAdapter = adapter;
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        count = adapter != null ? adapter.getCount() : 0;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        current = -1;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            dot.setBackground(dotDrawable(false));
            addView(dot, params);
        }
        if (count > 0 && viewPager != null) select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        if (count == 0) return;
        int index = ((position % count) + count) % count;
        if (index == current) return;
        if (dotAnimator != null) dotAnimator.cancel();
        if (current >= 0 && current < getChildCount()) {
            View old = getChildAt(current);
            old.setBackground(dotDrawable(false));
            old.setScaleX(1f);
            old.setScaleY(1f);
            old.setAlpha(1f);
        }
        current = index;
        View dot = getChildAt(index);
        dot.setBackground(dotDrawable(true));
        if (animatorRes != 0) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorRes);
            animator.setTarget(dot);
            animator.start();
            dotAnimator = animator;
        }
    }

    private Drawable dotDrawable(boolean selected) {
        int res = selected ? selectedRes : unselectedRes;
        if (res != 0) return AppCompatResources.getDrawable(getContext(), res);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(selected ? Color.BLACK : Color.argb(80, 0, 0, 0));
        return oval;
    }
}
