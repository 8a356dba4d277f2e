/*
 * A base fragment for a photo grid picker. onCreate picks 3 columns, or 4 in landscape, and
 * derives a square cell size from the screen width. onViewCreated binds the views, attaches a
 * GridLayoutManager with spacing decoration, and adds a scroll listener that calls onNextPage once
 * the last item comes into view. It then hands the RecyclerView to the subclass and starts the
 * first load. Subclasses fill checkedItems through the adapter callbacks. processSelectedPhotos
 * passes that list to the registered listener and then navigates back.
 */
package com.welvonor.app.presentation.ui.fragments.photo.social;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.presentation.ui.adapters.recycle.PhotoPickerAdapter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the picked item type. The fragment registers itself as the adapter's check listener, so
 * each subclass implements onItemChecked and onItemUnchecked for E.
 */
public abstract class BasePhotoPikerFragment<E> extends BaseFragment implements PhotoPickerAdapter.OnCheckedItemListener<E> {

    protected TextView toolbarTitle;
    private RecyclerView recyclerView;
    private ImageButton select;
    protected ProgressBar progressBar;

    private OnPhotoPickerItemsListener<E> photoListener;

    /**
     * Column count shared by the layout manager and the cell size. It defaults to 3 and becomes 4
     * in landscape.
     */
    private int column = 3;
    private int spacePx;
    /**
     * Width of one grid cell in pixels. The item spacing is not subtracted from it.
     */
    private int cellSize;

    private GridLayoutManager layoutManager;

    /**
     * Guards paging. The scroll listener sets it to true before calling onNextPage, and only a
     * subclass sets it back to false, so until that happens no further page is requested.
     */
    protected boolean isLoading = false;
    /**
     * Items the user has checked. processSelectedPhotos passes this same list instance to the
     * listener.
     */
    protected List<E> checkedItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These values are computed here, before any view exists, because setUpRecyclerView reads
        // getCellSize during onViewCreated.
        spacePx = UiUtils.pxFromDp(getContext(), 4f);
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) column = 4;
        // For example, a 1080 px wide portrait screen gives 1080 / 3 = 360 px per cell, and a 1920
        // px landscape width gives 1920 / 4 = 480 px.
        cellSize = UiUtils.getWidthPixels(getContext()) / column;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        select = view.findViewById(R.id.select);
        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        progressBar = view.findViewById(R.id.progressBar);

        // Clicking the select button delivers the checked items and then goes back.
        select.setOnClickListener(v -> processSelectedPhotos());
        view.findViewById(R.id.back).setOnClickListener(v -> onMenuBackClick());

        layoutManager = new GridLayoutManager(getContext(), column);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PhotoSpacesItemDecoration(spacePx));
        // Paging trigger. It checks only on downward scrolls (dy > 0). With 5 visible children,
        // the first visible at position 45 and 50 items in total, 5 + 45 >= 50 fires onNextPage
        // once, and the check stays off while isLoading is true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleItemCount;
            int totalItemCount;
            int firstVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                        isLoading = true;
                        onNextPage();
                    }
                }
            }
        });
        recyclerView.setHasFixedSize(true);

        // The layout manager and decoration are set before the subclass creates its adapter.
        // downloadItems runs last so that the adapter already exists when results arrive.
        setUpRecyclerView(recyclerView);
        // In single mode there is no confirm button, so the subclass must finish the selection
        // itself.
        if (isSingleMode())
            select.setVisibility(View.GONE);
        downloadItems();
    }

    /**
     * When the fragment is nested, it pops the parent's child back stack. Otherwise it falls back
     * to the activity's back handling. If neither a parent nor an activity is present, it does
     * nothing.
     */
    protected void onMenuBackClick() {
        if (getParentFragment() != null) {
            getParentFragment().getChildFragmentManager().popBackStack();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The checked list is delivered only if a listener was set. The fragment navigates back in
     * either case.
     */
    protected void processSelectedPhotos() {
        if (photoListener != null)
            photoListener.onPhotosPicked(checkedItems);
        onMenuBackClick();
    }

    /**
     * Starts loading the first page of items.
     */
    protected abstract void downloadItems();

    /**
     * Loads the next page. The implementation is expected to reset isLoading when it is done.
     */
    protected abstract void onNextPage();

    /**
     * Creates and attaches the adapter, and registers this fragment as its check listener.
     */
    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    /**
     * When true, the select button is hidden.
     */
    protected abstract boolean isSingleMode();

    protected int getCellSize() {
        return cellSize;
    }

    public void setPhotoListener(OnPhotoPickerItemsListener<E> listener) {
        photoListener = listener;
    }

    /**
     * Adds spacing around grid cells based on the span count. Spans 2, 3 and 4 get column-specific
     * left and right insets, while any other span gets equal space on every side. Nothing is
     * applied unless the layout manager is a GridLayoutManager.
     */
    public static class PhotoSpacesItemDecoration extends RecyclerView.ItemDecoration {
        int space;

        public PhotoSpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                switch (spanCount) {
                    case 2:
                        // The column comes from the layout position modulo the span. Column 0 gets
                        // full space on the left, and the other column gets full space on the
                        // right.
                        if (parent.getChildLayoutPosition(view) % 2 == 0) {
                            outRect.left = space;
                            outRect.right = space / 2;
                        } else {
                            outRect.left = space / 2;
                            outRect.right = space;
                        }
                        outRect.top = space;
                        break;
                    case 3:
                        // With 3 spans, only column 0 gets a full left inset. Columns 1 and 2 both
                        // get space / 3 on the left and full space on the right.
                        if (parent.getChildLayoutPosition(view) % 3 == 0) {
                            outRect.left = space;
                            outRect.right = space / 3;
                        } else {
                            outRect.left = space / 3;
                            outRect.right = space;
                        }
                        outRect.top = space;
                        break;
                    case 4:
                        // The position is made 1-based. With space 8 px: position 0 becomes 1
                        // (odd) and gets (8, 8, 4, 0); position 1 becomes 2 (even) and gets (4, 8,
                        // 0, 0); position 2 becomes 3 and gets (8, 8, 4, 0); position 3 becomes 4
                        // (mod 0) and gets (4, 8, 8, 0).
                        int position = parent.getChildLayoutPosition(view) + 1;
                        int mod = position % 4;
                        if (mod == 0)
                            outRect.set(space / 2, space, space, 0);
                        else if (position % 2 == 0 && mod != 0)
                            outRect.set(space / 2, space, 0, 0);
                        else
                            outRect.set(space, space, space / 2, 0);
                        break;
                    // Fallback for any other span count: full space on all four sides.
                    default:
                        outRect.left = space;
                        outRect.right = space;
                        outRect.top = space;
                        outRect.bottom = space;
                }
            }
        }
    }

    /**
     * Close uses the same navigation as back and reports true to the caller.
     */
    @Override
    public boolean onCloseClick() {
        onMenuBackClick();
        return true;
    }
}
