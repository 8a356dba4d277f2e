package com.welvonor.app.presentation.ui.views.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a RecyclerViewBaseAdapter; bind shows an item and wires its taps to the listener.
 */
public abstract class RecyclerViewBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerViewBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, T item, RecyclerViewBaseListener<T> listener);
}
