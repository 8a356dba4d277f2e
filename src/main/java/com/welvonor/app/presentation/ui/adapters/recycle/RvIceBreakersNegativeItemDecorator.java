package com.welvonor.app.presentation.ui.adapters.recycle;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every ice breaker card of the horizontal list the same left and right offsets, in dp.
 * Negative offsets pull the cards together so their padding overlaps.
 */
public class RvIceBreakersNegativeItemDecorator extends RecyclerView.ItemDecoration {
    private final int leftDp;
    private final int rightDp;

    public RvIceBreakersNegativeItemDecorator(int leftDp, int rightDp) {
        this.leftDp = leftDp;
        this.rightDp = rightDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.left = Math.round(leftDp * density);
        outRect.right = Math.round(rightDp * density);
    }
}
