package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

/**
 * A RecyclerView that runs the {@link ToroPlayer}s among its children: a player is initialized when it is
 * attached (resuming from where it was when it left); whenever scrolling settles, a player is attached or
 * detached, or the container's own size changes, the player that wants to play with the lowest order plays
 * and the others pause (a laying out of the children alone runs no cycle, so a player the app paused stays
 * paused). A player that is detached is paused, its position kept by adapter position, and released.
 * When its adapter's items change (the holders are bound again in place, neither detached nor attached), each
 * player that is not playing is initialized again from its current playback info once the list is laid out,
 * and a cycle runs; a player that is playing is left as it is.
 */
public class Container extends RecyclerView {

    private final Set<ToroPlayer> players = new LinkedHashSet<>();
    private final SparseArray<PlaybackInfo> playbackInfos = new SparseArray<>();
    private final Runnable dispatchCycle = this::dispatchManagerCycle;
    private final AdapterDataObserver itemsObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            itemsChanged = true;
        }
    };
    private boolean itemsChanged;

    public Container(@NonNull Context context) {
        this(context, null);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        watch(adapter);
        super.setAdapter(adapter);
    }

    @Override
    public void swapAdapter(@Nullable Adapter adapter, boolean removeAndRecycleExistingViews) {
        watch(adapter);
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
    }

    private void watch(@Nullable Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(itemsObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(itemsObserver);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (itemsChanged) {
            itemsChanged = false;
            for (ToroPlayer player : players) {
                if (!player.isPlaying()) {
                    player.initialize(this, player.getCurrentPlaybackInfo());
                }
            }
            scheduleCycle();
        }
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof ToroPlayer)) {
            return;
        }
        ToroPlayer player = (ToroPlayer) holder;
        if (players.add(player)) {
            PlaybackInfo info = playbackInfos.get(holder.getAdapterPosition());
            player.initialize(this, info != null ? info : new PlaybackInfo());
        }
        scheduleCycle();
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof ToroPlayer)) {
            return;
        }
        ToroPlayer player = (ToroPlayer) holder;
        if (players.remove(player)) {
            if (player.isPlaying()) {
                player.pause();
            }
            int position = holder.getAdapterPosition();
            if (position != NO_POSITION) {
                playbackInfos.put(position, player.getCurrentPlaybackInfo());
            }
            player.release();
        }
        scheduleCycle();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            scheduleCycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scheduleCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatchCycle);
        for (ToroPlayer player : new ArrayList<>(players)) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        super.onDetachedFromWindow();
    }

    private void scheduleCycle() {
        removeCallbacks(dispatchCycle);
        post(dispatchCycle);
    }

    /** Plays the first player (by order) that wants to play, while the list is still; pauses the rest. */
    private void dispatchManagerCycle() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        List<ToroPlayer> candidates = new ArrayList<>();
        for (ToroPlayer player : players) {
            if (player.wantsToPlay()) {
                candidates.add(player);
            }
        }
        Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        ToroPlayer chosen = candidates.isEmpty() ? null : candidates.get(0);
        for (ToroPlayer player : players) {
            if (player != chosen && player.isPlaying()) {
                player.pause();
            }
        }
        if (chosen != null && !chosen.isPlaying()) {
            chosen.play();
        }
    }
}
