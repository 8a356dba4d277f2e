// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which the registry does not serve.
// Written from the app's call sites: a horizontal RecyclerView whose items snap one at a time to the centre,
// with currentItem, an item transformer (transform.ScaleTransformer), the item transition time, and the
// OnItemChangedListener and ScrollStateChangeListener callbacks.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Lays its items out in a row (a horizontal LinearLayoutManager), pads the first and last so that each
 * item can stand in the centre, and snaps to the item nearest the centre, one item per swipe. The current
 * item is the one in the centre once scrolling stops.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        /** The centred item changed, or the data set did; adapterPosition is NO_POSITION when the list is empty. */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /** scrollPosition runs from 0 to 1 (towards the next item) or -1 (towards the previous one). */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private static final int DEFAULT_TRANSITION_TIME_MS = 150;

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener<?>> scrollStateListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = DEFAULT_TRANSITION_TIME_MS;
    private int currentPosition = NO_POSITION;
    private boolean scrolling;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub is always horizontal and ignores the attributes, unlike the library view,
        // whose orientation comes from its XML attribute or setOrientation.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        addItemDecoration(new CenterEdgesDecoration());
        new PagerSnapHelper() {
            @Nullable
            @Override
            protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager lm) {
                return new CenteringScroller();
            }
        }.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformations();
    }

    /** How long moving by one item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTimeMillis = millis;
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.remove(listener);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add(listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateListeners.remove(listener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        currentPosition = NO_POSITION;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter.getItemCount() > 0) {
                currentPosition = 0;
                post(this::notifyCurrentItemChanged);
            }
        }
    }

    private void onDataChanged() {
        Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int position = currentPosition;
        if (count == 0) {
            position = NO_POSITION;
        } else if (position == NO_POSITION) {
            position = 0;
        } else if (position >= count) {
            position = count - 1;
        }
        boolean changed = position != currentPosition;
        if (changed) {
            currentPosition = position;
            if (position != NO_POSITION) {
                scrollToPosition(position);
            }
        }
        // the item now at the current position is announced after every change of a list that is not empty
        if (changed || position != NO_POSITION) {
            post(this::notifyCurrentItemChanged);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        View child = layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
        int childWidth = child != null ? child.getWidth() : 0;
        int offset = Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - childWidth) / 2);
        // the first and last items carry the centring padding themselves
        if (position == 0 || getAdapter() != null && position == getAdapter().getItemCount() - 1) {
            offset = 0;
        }
        layoutManager.scrollToPositionWithOffset(position, offset);
        if (position != currentPosition) {
            currentPosition = position;
            post(this::notifyCurrentItemChanged);
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        CenteringScroller scroller = new CenteringScroller();
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformations();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformations();
        if (scrolling) {
            notifyScroll();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && !scrolling) {
            scrolling = true;
            notifyScrollStart();
        } else if (state == SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            int centred = findCentredPosition();
            if (centred != NO_POSITION && centred != currentPosition) {
                currentPosition = centred;
                notifyCurrentItemChanged();
            }
            notifyScrollEnd();
        }
    }

    /** The adapter position of the child whose centre is nearest the view's centre. */
    private int findCentredPosition() {
        View closest = null;
        int best = Integer.MAX_VALUE;
        int centre = getCentre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(childCentre(child) - centre);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest == null ? NO_POSITION : getChildAdapterPosition(closest);
    }

    private int getCentre() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    private static int childCentre(View child) {
        return (child.getLeft() + child.getRight()) / 2 + Math.round(child.getTranslationX());
    }

    private void applyItemTransformations() {
        if (itemTransformer == null) {
            return;
        }
        int centre = getCentre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            float position = width == 0 ? 0f : (float) (childCentre(child) - centre) / width;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    @Nullable
    private ViewHolder holderAt(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItemChanged() {
        ViewHolder holder = holderAt(currentPosition);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyScrollStart() {
        ViewHolder holder = holderAt(currentPosition);
        if (holder == null) {
            return;
        }
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateListeners)) {
            listener.onScrollStart(holder, currentPosition);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyScrollEnd() {
        ViewHolder holder = holderAt(currentPosition);
        if (holder == null) {
            return;
        }
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateListeners)) {
            listener.onScrollEnd(holder, currentPosition);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyScroll() {
        if (scrollStateListeners.isEmpty()) {
            return;
        }
        ViewHolder current = holderAt(currentPosition);
        if (current == null || current.itemView.getWidth() == 0) {
            return;
        }
        int offset = childCentre(current.itemView) - getCentre();
        float scrollPosition = Math.max(-1f, Math.min(1f, -(float) offset / current.itemView.getWidth()));
        int newPosition = offset < 0 ? currentPosition + 1 : offset > 0 ? currentPosition - 1 : currentPosition;
        if (getAdapter() == null || newPosition < 0 || newPosition >= getAdapter().getItemCount()) {
            newPosition = NO_POSITION;
        }
        ViewHolder newHolder = holderAt(newPosition);
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateListeners)) {
            listener.onScroll(scrollPosition, currentPosition, newPosition, current, newHolder);
        }
    }

    /** Moves a target item to the centre, taking the transition time per item width. */
    private final class CenteringScroller extends LinearSmoothScroller {

        CenteringScroller() {
            super(getContext());
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int itemWidth = child != null && child.getWidth() > 0 ? child.getWidth() : Math.max(getWidth(), 1);
            return (float) transitionTimeMillis / itemWidth;
        }

        @Override
        protected int calculateTimeForDeceleration(int dx) {
            return calculateTimeForScrolling(dx);
        }
    }

    /** Pads the first and last items so that they too can stand in the centre. */
    private static final class CenterEdgesDecoration extends ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position == NO_POSITION || (position != 0 && position != count - 1)) {
                return;
            }
            int available = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int width = view.getWidth();
            if (width == 0) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(available, 0, lp.width, true),
                        RecyclerView.LayoutManager.getChildMeasureSpec(
                                parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), 0,
                                lp.height, true));
                width = view.getMeasuredWidth();
            }
            int inset = Math.max(0, (available - width) / 2);
            if (position == 0) {
                outRect.left = inset;
            }
            if (position == count - 1) {
                outRect.right = inset;
            }
        }
    }
}
