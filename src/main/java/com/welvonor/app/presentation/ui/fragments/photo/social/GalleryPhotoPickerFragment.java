/*
 * A photo picker over the device's external image store. A GalleryLoader runnable queries
 * MediaStore on a new thread, 50 rows at a time ordered by DATE_TAKEN descending, and turns each
 * row's DATA path into a GalleryImage. The rows are posted back to the main looper through a
 * WeakHandler, where they are appended to images and to the GalleryPhotoAdapter. Check and uncheck
 * callbacks from the adapter maintain checkedItems. In single mode, the first check blocks the
 * other boxes and immediately delivers the selection. The mode comes from the "single_mode"
 * argument.
 */
package com.welvonor.app.presentation.ui.fragments.photo.social;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.utility.GalleryImage;
import com.welvonor.app.presentation.ui.adapters.recycle.PhotoPickerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GalleryPhotoPickerFragment extends BasePhotoPikerFragment<GalleryImage> {

    /**
     * A single loader is reused for every page. Its offset grows with each onNextPage, and its
     * listener is replaced on every load.
     */
    private GalleryLoader loader;
    private GalleryPhotoAdapter adapter;
    /**
     * Loader callbacks run on the worker thread, so results are posted through this main-looper
     * handler before they touch any view or the adapter.
     */
    private WeakHandler handler;
    private RelativeLayout mFrameView;
    /**
     * Every image loaded so far, accumulated across pages.
     */
    private List<GalleryImage> images;

    /**
     * Stores the flag under "single_mode", which isSingleMode reads back. Without this argument
     * the picker runs in multi-select mode.
     */
    public static GalleryPhotoPickerFragment newInstance(boolean isSingleMode) {

        Bundle args = new Bundle();
        args.putBoolean("single_mode", isSingleMode);
        GalleryPhotoPickerFragment fragment = new GalleryPhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The loader, handler and list are created here because super.onViewCreated calls
        // downloadItems, which uses all three.
        View view = inflater.inflate(R.layout.fragment_photo_picker, container, false);
        loader = new GalleryLoader();
        handler = new WeakHandler(Looper.getMainLooper());
        images = new ArrayList<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFrameView = view.findViewById(R.id.frameView);
        // toolbarTitle is bound by the base onViewCreated, so this line must follow the super
        // call.
        toolbarTitle.setText(getString(R.string.gallery_photo_upload_toolbar_title));
    }

    @Override
    public void onItemChecked(GalleryImage item) {
        // Single mode accepts only the first check. It disables the other checkboxes through
        // blockCheck and then delivers the selection and navigates back. A check arriving in
        // single mode while an item is already held is ignored.
        if (isSingleMode() && checkedItems.isEmpty()) {
            checkedItems.add(item);
            adapter.setBlockCheck(true);
            adapter.notifyDataSetChanged();
            processSelectedPhotos();
        } else if (!isSingleMode()) {
            checkedItems.add(item);
        }
    }

    @Override
    public void onItemUnchecked(GalleryImage item) {
        // Matches by URL, so every entry with the same URL as the unchecked item is removed.
        Iterator<GalleryImage> iterator = checkedItems.iterator();
        while (iterator.hasNext()) {
            GalleryImage image = iterator.next();
            if (image.getUrl().equals(item.getUrl())) {
                iterator.remove();
            }
        }
        // Once the single selection is cleared, the other checkboxes are re-enabled.
        if (isSingleMode() && checkedItems.isEmpty()) {
            adapter.setBlockCheck(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void downloadItems() {
        // First page. An empty result adds the empty-state view to the frame, and a non-empty one
        // seeds the adapter. The progress bar is hidden in both cases.
        loader.setListener(list -> handler.post(() -> {
            if (list.isEmpty()) {
                final View view = View.inflate(getContext(), R.layout.view_empty_device_photos, null);
                mFrameView.addView(view);
            } else {
                images.addAll(list);
                adapter.setItems(images);
            }
            progressBar.setVisibility(View.GONE);
        }));
        // Each load runs on a new thread.
        new Thread(loader).start();
    }

    @Override
    protected void onNextPage() {
        // The offset is advanced before querying, so the second page reads rows 50 to 99.
        loader.incrementOffset();
        loader.setListener(list -> handler.post(() -> {
            // isLoading is reset only when rows arrive. An empty page leaves it true, which stops
            // further page requests.
            if (!list.isEmpty()) {
                images.addAll(list);
                adapter.insertItems(list);
                isLoading = false;
            }
        }));

        new Thread(loader).start();
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        // The cell size from the base class is passed as the adapter's width argument.
        adapter = new GalleryPhotoAdapter(isSingleMode(), getCellSize(), Glide.with(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckedItemListener(this);
    }

    @Override
    protected boolean isSingleMode() {
        if (getArguments() != null && getArguments().containsKey("single_mode"))
            return getArguments().getBoolean("single_mode");
        else
            return false;
    }

    private interface OnLoadListener {

        void onLoaded(List<GalleryImage> list);
    }

    /**
     * Runs on a worker thread and reports one page through the current listener.
     */
    private class GalleryLoader implements Runnable {

        /**
         * Page size, which is also the amount each incrementOffset adds.
         */
        private int limit = 50;
        private int offset = 0;
        /**
         * Column order matters: index 1 (DATA) is the one read into each image's URL.
         */
        private String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE};

        GalleryLoader() {
        }

        @Override
        public void run() {
            // On Android 11 and later, LIMIT and OFFSET go in query arguments. On older versions they ride
            // in the sort-order argument. For example, offset 100 gives "DATE_TAKEN DESC LIMIT 50 OFFSET 100".
            final Context context = getContext();
            // If the fragment is detached, it returns without calling the listener. The progress
            // bar and isLoading then stay as they are.
            if (context == null) return;
            final Cursor cursor;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT " + limit + " OFFSET " + offset);
            }
            final List<GalleryImage> images = new ArrayList<>();
            // A null cursor delivers an empty list.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        GalleryImage image = new GalleryImage();
                        image.setUrl(cursor.getString(1));
                        images.add(image);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // The listener is invoked on this worker thread. The listeners set by the fragment
            // post their work to the main handler.
            listener.onLoaded(images);
        }

        private OnLoadListener listener;

        void setListener(OnLoadListener listener) {
            this.listener = listener;
        }

        /**
         * Offsets step by the limit: 0, 50, 100 and so on.
         */
        void incrementOffset() {
            this.offset += this.limit;
        }

    }

    /**
     * Grid adapter for gallery images. It hides the checkboxes in single mode and reports check
     * changes to the listener.
     */
    public static class GalleryPhotoAdapter extends PhotoPickerAdapter<GalleryImage> {

        private boolean isSingleMode = false;

        GalleryPhotoAdapter(boolean isSingleMode, int screenWidth, RequestManager glide) {
            super(screenWidth, glide);
            this.isSingleMode = isSingleMode;
        }

        @NonNull
        @Override
        public PhotoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_photo_picker, parent, false);
            return new PhotoPickerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoPickerAdapter.PhotoPickerViewHolder holder, final int position) {
            final GalleryImage item = getItem(position);
            // The image and ripple are forced to square cells of the adapter's cell size.
            holder.getImageView().setLayoutParams(new FrameLayout.LayoutParams(getCellSize(), getCellSize()));
            holder.getRippleEffect().setLayoutParams(new FrameLayout.LayoutParams(getCellSize(), getCellSize()));
            if (isSingleMode)
                holder.getCheckBox().setVisibility(View.GONE);
            else
                holder.getCheckBox().setVisibility(View.VISIBLE);
            // Glide center-crops and downsamples each image to the cell size.
            glide.load(item.getUrl())
                    .apply(RequestOptions.centerCropTransform().override(getCellSize(), getCellSize()))
                    .into(holder.getImageView());
            holder.getCheckBox().setChecked(item.isChecked());
            // While blockCheck is set, only a box that is already checked stays enabled, so the
            // user can only undo the current pick.
            if (blockCheck && !holder.getCheckBox().isChecked())
                holder.getCheckBox().setEnabled(false);
            else
                holder.getCheckBox().setEnabled(true);
            holder.setOnCheckedListener(view -> {
                // Reads the checkbox state after the click. Only a change from unchecked to
                // checked reports onItemChecked, and every other case reports onItemUnchecked. The
                // item's checked flag is updated first in both branches.
                if (holder.getCheckBox().isChecked() && !item.isChecked()) {
                    item.setChecked(holder.getCheckBox().isChecked());
                    if (getOnCheckedItemListener() != null)
                        getOnCheckedItemListener().onItemChecked(item);
                } else {
                    item.setChecked(holder.getCheckBox().isChecked());
                    if (getOnCheckedItemListener() != null)
                        getOnCheckedItemListener().onItemUnchecked(item);
                }
            });
        }

        /**
         * The stable id is the adapter position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

    }

}
