/*
 * Shows one sticker pack as a grid with four columns. The pack and the click listener are supplied
 * through setters and read once in onViewCreated, so both must be set before the view exists. Rows
 * with view type 0 span all four columns. Every other item takes one cell.
 */
package com.welvonor.app.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvonor.app.R;
import com.welvonor.app.data.model.orm.StickerPack;
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter;
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter.OnStickerClickListener;

public class StickerFragment extends Fragment {
    /**
     * Copied into the adapter at view creation; setting it later does not reach an adapter that
     * already exists.
     */
    private OnStickerClickListener mOnStickerClickListener;

    private StickerAdapter mStickerAdapter;

    private StickerPack stickerPack;

    public StickerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // Glide.with(this) ties image loading to this fragment's lifecycle, so requests are paused
        // or cleared along with it.
        mStickerAdapter = new StickerAdapter(stickerPack, Glide.with(this));
        mStickerAdapter.setOnStickerClickListener(mOnStickerClickListener);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter from the field, not a local variable, so it uses whichever
                // adapter was built last.
                return mStickerAdapter.getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mStickerAdapter);
    }

    public void setOnStickerClickListener(OnStickerClickListener onStickerClickListener) {
        mOnStickerClickListener = onStickerClickListener;
    }

    /**
     * Must be called before the view is created, because the adapter is built from this value in
     * onViewCreated.
     */
    public void setStickerPack(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }
}
