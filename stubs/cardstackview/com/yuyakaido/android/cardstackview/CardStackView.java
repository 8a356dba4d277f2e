// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which the registry does not serve.
// Written from the app's call sites: CardStackView (a RecyclerView: swipe(), rewind(), rewind(animated)),
// CardStackLayoutManager (lays the adapter's cards out as a stack, lets the top card be dragged and swiped
// away in the allowed directions past a threshold, and animates swipes and rewinds), CardStackListener,
// Direction, StackFrom, SwipeAnimationSetting, RewindAnimationSetting and BezInterpolator.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView showing its adapter's items as a stack of cards, run by a {@link CardStackLayoutManager}. */
public class CardStackView extends RecyclerView {

    public CardStackView(@NonNull Context context) {
        this(context, null);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A release is handled by the layout manager (swipe out or go back), never by a fling scroll.
        setOnFlingListener(new OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (getLayoutManager() instanceof CardStackLayoutManager) {
                    ((CardStackLayoutManager) getLayoutManager()).setReleaseVelocity(velocityX, velocityY);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).setReleaseVelocity(0, 0);
        }
        boolean handled = super.onTouchEvent(e);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getScrollState() != SCROLL_STATE_IDLE) {
            // the fling was consumed above, so the drag ends here; the layout manager sees the idle state
            stopScroll();
        }
        return handled;
    }

    /** Swipes the top card out as the layout manager's swipe animation setting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    /** Brings the last swiped card back on top, animated. */
    public void rewind() {
        rewind(true);
    }

    public void rewind(boolean animated) {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind(animated);
        }
    }
}
