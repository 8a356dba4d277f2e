package com.seldenor.stickydecorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section being scrolled through stuck to the top of a vertical list.
 * When the next section's header reaches it, the stuck header is pushed up and out.
 * A subclass says which positions are headers, gives the view of a header, and draws it.
 */
public abstract class VerticalSectionDecor extends RecyclerView.ItemDecoration {

    private final Rect sectionFrame = new Rect();

    protected abstract boolean isSectionHeader(int position);

    /**
     * The laid-out view of the header at headerPosition, or null to draw nothing.
     */
    @Nullable
    protected abstract View getSectionHeaderView(@NonNull RecyclerView parent, int headerPosition);

    protected abstract void onDrawSection(Canvas c, int firstVisibleItemPos, Rect sectionFrame, View sectionHeaderView);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        if (firstPos == RecyclerView.NO_POSITION) return;

        int headerPos = firstPos;
        while (headerPos >= 0 && !isSectionHeader(headerPos)) headerPos--;
        if (headerPos < 0) return;

        View header = getSectionHeaderView(parent, headerPos);
        if (header == null) return;
        int height = header.getHeight();

        // The next header pushes this one up as it reaches the bottom of the stuck header.
        int top = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos > headerPos && isSectionHeader(pos)) {
                if (child.getTop() < height) top = child.getTop() - height;
                break;
            }
        }
        sectionFrame.set(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
        onDrawSection(c, firstPos, sectionFrame, header);
    }
}
