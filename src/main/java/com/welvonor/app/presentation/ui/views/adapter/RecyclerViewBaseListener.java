package com.welvonor.app.presentation.ui.views.adapter;

/**
 * Hears a tap on an item of a RecyclerViewBaseAdapter.
 */
public interface RecyclerViewBaseListener<T> {
    void onItemClick(T item, int position);
}
