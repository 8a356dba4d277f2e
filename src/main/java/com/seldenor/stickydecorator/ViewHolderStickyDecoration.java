/*
 * Supplies VerticalSectionDecor with a header built from the list's own adapter. One spare view
 * holder is created with onCreateViewHolder, bound with onBindViewHolder, and measured and laid
 * out by hand. It is then drawn onto the canvas at the frame the base class computes, and it is
 * never added to the RecyclerView. boundPosition remembers which position the holder shows, so
 * binding runs only when the header changes, the width changes or the adapter reports a data
 * change.
 */
package com.seldenor.stickydecorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sticks the header row of the current section to the top of a vertical list. The header is a
 * view holder the adapter creates and binds like any other row; the adapter tells which rows are
 * headers through Condition.
 */
public class ViewHolderStickyDecoration extends VerticalSectionDecor {

    public interface Condition {
        boolean isHeader(int position);
    }

    /**
     * Raw type, so the decoration can call onCreateViewHolder and onBindViewHolder with its own
     * holder whatever the adapter's holder type is.
     */
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    /**
     * The same object as adapter, kept under its Condition type.
     */
    private final Condition condition;
    private RecyclerView.ViewHolder headerHolder;
    /**
     * -1 until the first header is built.
     */
    private int headerViewType = -1;
    private int boundPosition = RecyclerView.NO_POSITION;

    /**
     * @param adapter the list's adapter, which must also implement Condition.
     */
    public <A extends RecyclerView.Adapter<?> & Condition> ViewHolderStickyDecoration(@NonNull RecyclerView recyclerView, @NonNull A adapter) {
        this.adapter = adapter;
        this.condition = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Any data change may alter the row at the bound position, so the next draw
                // rebinds.
                boundPosition = RecyclerView.NO_POSITION;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                boundPosition = RecyclerView.NO_POSITION;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                boundPosition = RecyclerView.NO_POSITION;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                boundPosition = RecyclerView.NO_POSITION;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                boundPosition = RecyclerView.NO_POSITION;
            }
        });
    }

    @Override
    protected boolean isSectionHeader(int position) {
        // Positions outside the adapter's count are never headers, so condition only sees valid
        // indexes.
        return position >= 0 && position < adapter.getItemCount() && condition.isHeader(position);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    protected View getSectionHeaderView(@NonNull RecyclerView parent, int headerPosition) {
        int viewType = adapter.getItemViewType(headerPosition);
        // A header of a different view type needs a new holder, which starts unbound.
        if (headerHolder == null || headerViewType != viewType) {
            headerHolder = adapter.onCreateViewHolder(parent, viewType);
            headerViewType = viewType;
            boundPosition = RecyclerView.NO_POSITION;
        }
        View view = headerHolder.itemView;
        // Width is checked too, so a resized list remeasures the header to its new inner width.
        if (boundPosition != headerPosition || view.getWidth() != parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) {
            adapter.onBindViewHolder(headerHolder, headerPosition);
            boundPosition = headerPosition;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A fixed layout height is kept; otherwise the header is measured unconstrained and
            // takes its wrap height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            // Laid out at the origin; onDrawSection moves the canvas to the frame instead.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onDrawSection(Canvas c, int firstVisibleItemPos, Rect sectionFrame, View sectionHeaderView) {
        int save = c.save();
        // sectionFrame.top is negative while the next header pushes this one out, so the header
        // slides up off the top.
        c.translate(sectionFrame.left, sectionFrame.top);
        sectionHeaderView.draw(c);
        // restoreToCount returns the canvas to its state before this draw even if the header's own
        // draw left saves.
        c.restoreToCount(save);
    }
}
