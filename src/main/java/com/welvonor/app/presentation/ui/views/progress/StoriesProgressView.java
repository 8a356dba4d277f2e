package com.welvonor.app.presentation.ui.views.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress of a group of stories: one segment per story, side by side. Segments before the
 * current story are full, the current one fills over its story's duration, later ones are empty.
 */
public class StoriesProgressView extends LinearLayout {
    private final List<PausableProgressBar> bars = new ArrayList<>();
    private final int gap;
    private int current = -1;
    private boolean isPause;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            PausableProgressBar bar = new PausableProgressBar(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) params.leftMargin = gap;
            addView(bar, params);
            bars.add(bar);
        }
        current = -1;
        isPause = false;
    }

    /**
     * The duration of the story at index, or null when there is no such story.
     */
    @Nullable
    public Long getCurrendDuration(int index) {
        if (index < 0 || index >= bars.size()) return null;
        return bars.get(index).getDuration();
    }

    public void setStoryDurationCurrent(long duration, int index) {
        if (index < 0 || index >= bars.size()) return;
        bars.get(index).setDuration(duration);
    }

    /**
     * Forgets the known duration of the story at index, so it counts as not started.
     */
    public void clearCurrentDuration(int index) {
        if (index < 0 || index >= bars.size()) return;
        bars.get(index).setDuration(PausableProgressBar.DEFAULT_PROGRESS_DURATION);
    }

    /**
     * Shows the stories before index as seen and the rest as not, with nothing running.
     */
    public void prepareStartFrom(int index) {
        for (int i = 0; i < bars.size(); i++) {
            if (i < index) bars.get(i).setMax();
            else bars.get(i).setMin();
        }
        current = index;
        isPause = false;
    }

    public void startStories(int index) {
        if (index < 0 || index >= bars.size()) return;
        prepareStartFrom(index);
        bars.get(index).startProgress();
    }

    public boolean isPause() {
        return isPause;
    }

    public void pause() {
        if (current < 0 || current >= bars.size()) return;
        bars.get(current).pauseProgress();
        isPause = true;
    }

    public void resume() {
        if (current < 0 || current >= bars.size()) return;
        bars.get(current).resumeProgress();
        isPause = false;
    }

    /**
     * Empties the current story's segment, to show it again from the start.
     */
    public void reverse() {
        reverse(false);
    }

    /**
     * Empties the current story's segment; with toPrevious also the one before it, which is shown
     * next.
     */
    public void reverse(boolean toPrevious) {
        if (current >= 0 && current < bars.size()) bars.get(current).setMin();
        if (toPrevious && current - 1 >= 0 && current - 1 < bars.size()) bars.get(current - 1).setMin();
        isPause = false;
    }

    public void destroy() {
        for (PausableProgressBar bar : bars) bar.cancel();
    }
}
