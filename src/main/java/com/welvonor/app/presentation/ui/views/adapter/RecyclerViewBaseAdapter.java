package com.welvonor.app.presentation.ui.views.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items (dataSet) whose rows report taps to one listener. A subclass
 * creates its rows and binds an item into a row.
 */
public abstract class RecyclerViewBaseAdapter<T, VH extends RecyclerViewBaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected RecyclerViewBaseListener<T> onClickListener;
    private List<T> dataSet = new ArrayList<>();

    public void setOnClickListener(RecyclerViewBaseListener<T> listener) {
        onClickListener = listener;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * Replaces the items and shows them.
     */
    public void setDataSet(List<T> dataSet) {
        this.dataSet = dataSet != null ? dataSet : new ArrayList<>();
        notifyDataSetChanged();
    }

    protected abstract VH onCreateRecyclerViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindRecyclerViewHolder(@NonNull VH holder, T item, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateRecyclerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindRecyclerViewHolder(holder, dataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
