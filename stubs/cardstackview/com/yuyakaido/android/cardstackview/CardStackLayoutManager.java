/*
 * Swipes, cancels and rewinds run on each card view's ViewPropertyAnimator in this stub, while the
 * library drives them with a RecyclerView smooth scroller.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to visibleCount cards from topPosition on, one under the other, each filling the view, the
 * top card drawn last. Dragging (RecyclerView's own scrolling, on the axes allowed) moves and tilts the
 * top card; on release it is swiped out if it went past the swipe threshold (or was flung) in an allowed
 * direction, else it goes back. A swipe moves topPosition on by one.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final int MANUAL_SWIPE_DURATION_MS = 200;
    private static final int CANCEL_DURATION_MS = 150;
    /** A fling faster than this (px/s) along a direction swipes in that direction. */
    private static final int SWIPE_VELOCITY = 2000;

    private final Context context;
    private final CardStackListener listener;

    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private float maxDegree = 20f;
    private List<Direction> directions = new ArrayList<>(Direction.HORIZONTAL);
    private int visibleCount = 3;
    private float swipeThreshold = 0.3f;
    private StackFrom stackFrom = StackFrom.None;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private Direction rewindDirection;
    private int rewindAnimationDuration;
    private Interpolator rewindInterpolator;

    private int topPosition;
    private float dragX;
    private float dragY;
    private boolean dragging;
    private boolean animating;
    private boolean pendingRewindAnimation;
    private boolean pendingRewound;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private int velocityX;
    private int velocityY;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
        setRewindAnimationSetting(new RewindAnimationSetting.Builder().build());
    }

    // region settings

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /**
     * No range check here, while the library throws IllegalArgumentException for a degree outside
     * -90 to 90.
     */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(@NonNull List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    /**
     * A count below 1 is stored here and laid out as 1, while the library throws
     * IllegalArgumentException for it.
     */
    public void setVisibleCount(int visibleCount) {
        if (this.visibleCount != visibleCount) {
            this.visibleCount = visibleCount;
            requestLayout();
        }
    }

    /**
     * No range check here, while the library throws IllegalArgumentException for a threshold
     * outside 0 to 1.
     */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /**
     * Only stored in this stub, since layout never reads it, while the library places the cards
     * behind the top one by it.
     */
    public void setStackFrom(@NonNull StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setSwipeAnimationSetting(@NonNull SwipeAnimationSetting setting) {
        this.swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(@NonNull RewindAnimationSetting setting) {
        this.rewindDirection = setting.getDirection();
        this.rewindAnimationDuration = setting.getDuration();
        this.rewindInterpolator = setting.getInterpolator();
    }

    /** The side a rewound card comes in from. */
    public Direction getRewindDirection() {
        return rewindDirection;
    }

    public void setRewindDirection(Direction rewindDirection) {
        this.rewindDirection = rewindDirection;
    }

    public int getRewindAnimationDuration() {
        return rewindAnimationDuration;
    }

    /** The adapter position of the top card; equals the item count once every card is swiped. */
    public int getTopPosition() {
        return topPosition;
    }

    // endregion

    // region layout

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (topPosition > itemCount) {
            topPosition = itemCount;
        }
        int last = Math.min(topPosition + Math.max(visibleCount, 1), itemCount) - 1;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, left, top, right, bottom);
            if (!(animating && position == topPosition)) {
                // a card on its way out or back keeps its animation
                resetTransform(view);
            }
        }
        View topView = getTopView();
        if (topView != null) {
            if (pendingRewindAnimation) {
                pendingRewindAnimation = false;
                startRewindAnimation(topView);
            } else if (!animating) {
                applyDrag(topView);
            }
        }
        if (pendingRewound && !animating) {
            pendingRewound = false;
            postOnAnimation(listener::onCardRewound);
        }
        if (!animating && topPosition < itemCount && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            int appeared = topPosition;
            postOnAnimation(() -> listener.onCardAppeared(findViewByPosition(appeared), appeared));
        }
    }

    /** The view of the top card, or null when there is none. */
    @Nullable
    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    private static void resetTransform(View view) {
        view.animate().cancel();
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }

    /**
     * Only the top card moves and tilts here, while the library also scales the cards behind it
     * and fades the card's direction overlay views during a drag.
     */
    private void applyDrag(View view) {
        view.setTranslationX(dragX);
        view.setTranslationY(dragY);
        view.setRotation(getWidth() > 0 ? maxDegree * dragX / getWidth() : 0f);
    }

    // endregion

    // region dragging

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && !animating && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && !animating && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, dy) ? dy : 0;
    }

    /** Moves the top card with the finger (a scroll of +d moves the content, so the card, by -d). */
    private boolean drag(int dx, int dy) {
        View topView = getTopView();
        if (topView == null || animating) {
            return false;
        }
        dragging = true;
        dragX -= dx;
        dragY -= dy;
        applyDrag(topView);
        listener.onCardDragging(dragDirection(), dragRatio());
        return true;
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float ratioX = getWidth() > 0 ? Math.abs(dragX) / getWidth() : 0f;
        float ratioY = getHeight() > 0 ? Math.abs(dragY) / getHeight() : 0f;
        return Math.min(1f, Math.max(ratioX, ratioY));
    }

    void setReleaseVelocity(int velocityX, int velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && dragging) {
            dragging = false;
            release();
        }
    }

    /** The finger let go: swipe out past the threshold or on a fling in an allowed direction, else go back. */
    private void release() {
        View topView = getTopView();
        if (topView == null) {
            dragX = 0;
            dragY = 0;
            return;
        }
        Direction direction = dragDirection();
        boolean flung;
        switch (direction) {
            case Left:
                flung = -velocityX > SWIPE_VELOCITY;
                break;
            case Right:
                flung = velocityX > SWIPE_VELOCITY;
                break;
            case Top:
                flung = -velocityY > SWIPE_VELOCITY;
                break;
            default:
                flung = velocityY > SWIPE_VELOCITY;
                break;
        }
        velocityX = 0;
        velocityY = 0;
        if (directions.contains(direction) && (dragRatio() >= swipeThreshold || flung)) {
            swipeOut(topView, direction, MANUAL_SWIPE_DURATION_MS, new DecelerateInterpolator());
        } else {
            animating = true;
            topView.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .rotation(0f)
                    .setDuration(CANCEL_DURATION_MS)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> {
                        animating = false;
                        dragX = 0;
                        dragY = 0;
                        listener.onCardCanceled();
                    })
                    .start();
        }
    }

    // endregion

    // region swipe and rewind

    /** Swipes the top card out as the swipe animation setting says. */
    void swipe() {
        View topView = getTopView();
        if (topView == null || animating) {
            return;
        }
        swipeOut(topView, swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                swipeAnimationSetting.getInterpolator());
    }

    private void swipeOut(View topView, Direction direction, int duration, Interpolator interpolator) {
        animating = true;
        int position = topPosition;
        listener.onCardDisappeared(topView, position);
        ViewPropertyAnimator animator = topView.animate().setDuration(duration).setInterpolator(interpolator);
        float outX = getWidth() * 1.5f;
        float outY = getHeight() * 1.5f;
        switch (direction) {
            case Left:
                animator.translationX(-outX).rotation(-maxDegree);
                break;
            case Right:
                animator.translationX(outX).rotation(maxDegree);
                break;
            case Top:
                animator.translationY(-outY);
                break;
            default:
                animator.translationY(outY);
                break;
        }
        animator.withEndAction(() -> {
            animating = false;
            dragX = 0;
            dragY = 0;
            topPosition = position + 1;
            requestLayout();
            listener.onCardSwiped(direction);
        }).start();
    }

    /** Brings the last swiped card back on top, from the rewind direction's side when animated. */
    void rewind(boolean animated) {
        if (topPosition == 0 || animating) {
            return;
        }
        topPosition--;
        dragX = 0;
        dragY = 0;
        appearedPosition = RecyclerView.NO_POSITION;
        if (animated) {
            animating = true;
            pendingRewindAnimation = true;
        } else {
            pendingRewound = true;
        }
        requestLayout();
    }

    private void startRewindAnimation(View topView) {
        float fromX = 0f;
        float fromY = 0f;
        switch (rewindDirection) {
            case Left:
                fromX = -getWidth();
                break;
            case Right:
                fromX = getWidth();
                break;
            case Top:
                fromY = -getHeight();
                break;
            default:
                fromY = getHeight();
                break;
        }
        topView.setTranslationX(fromX);
        topView.setTranslationY(fromY);
        topView.animate()
                .translationX(0f)
                .translationY(0f)
                .setDuration(rewindAnimationDuration)
                .setInterpolator(rewindInterpolator)
                .withEndAction(() -> {
                    animating = false;
                    listener.onCardRewound();
                    if (appearedPosition != topPosition && topPosition < getItemCount()) {
                        appearedPosition = topPosition;
                        listener.onCardAppeared(getTopView(), topPosition);
                    }
                })
                .start();
    }

    // endregion
}
