/*
 * Abstract base for a grid of pickable photos with check boxes. Subclasses create and bind the
 * view holders. This class keeps the item list, a fixed cell size and an optional Glide
 * RequestManager for them to use. Items only grow, because setItems and insertItems both append. A
 * shared blockCheck flag is read by each PhotoPickerViewHolder through its outer adapter; while it
 * is set, unchecked boxes cannot be checked but checked ones can still be cleared. The
 * checked/unchecked listener is only stored and returned here, so calling it is up to subclasses.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.welvonor.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoPickerAdapter<E> extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoPickerViewHolder> {

    private List<E> items;
    private int cellSize;
    /**
     * When true, the holders refuse to check a new box but still allow unchecking. It is read at
     * click time, so changing it needs no rebind.
     */
    protected boolean blockCheck = false;
    private OnCheckedItemListener<E> onCheckedItemListener;
    protected RequestManager glide;

    protected PhotoPickerAdapter(int cellSize) {
        items = new ArrayList<>();
        this.cellSize = cellSize;
    }

    protected PhotoPickerAdapter(int cellSize, RequestManager glide) {
        items = new ArrayList<>();
        this.cellSize = cellSize;
        this.glide = glide;
    }

    /**
     * Appends to the items already held rather than replacing them, then redraws everything.
     * Passing the same list twice shows each item twice.
     */
    public void setItems(List<E> prfiles) {
        this.items.addAll(prfiles);
        notifyDataSetChanged();
    }

    public void setBlockCheck(boolean blockCheck) {
        this.blockCheck = blockCheck;
    }

    /**
     * Announces only the appended range. With 10 items held and 4 added, the size is 14, so the
     * range starts at 14 - 4 = 10 and has 4 items. An empty list notifies a zero-length range.
     */
    public void insertItems(List<E> prfiles) {
        this.items.addAll(prfiles);
        notifyItemRangeInserted(items.size() - prfiles.size(), prfiles.size());
    }

    public E getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnCheckedItemListener<E> getOnCheckedItemListener() {
        return onCheckedItemListener;
    }

    public void setOnCheckedItemListener(OnCheckedItemListener<E> onCheckedItemListener) {
        this.onCheckedItemListener = onCheckedItemListener;
    }

    public interface OnCheckedItemListener<T> {

        void onItemChecked(T item);

        void onItemUnchecked(T item);

    }

    public int getCellSize() {
        return cellSize;
    }

    /**
     * An inner (non-static) class, so each holder sees the adapter's current blockCheck value.
     */
    public class PhotoPickerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        CheckBox checkBox;
        FrameLayout rippleEffect;

        public PhotoPickerViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            rippleEffect = (FrameLayout) view.findViewById(R.id.rippleEffect);
        }

        /**
         * Wires both the box and the whole cell to the same listener. A null listener leaves the
         * clicks toggling the box only.
         */
        public void setOnCheckedListener(View.OnClickListener listener) {
            checkBox.setOnClickListener(v -> {
                // The checkbox has already toggled itself when this runs, so isChecked() is the
                // new state. While blocked, a box that just became checked is turned back off and
                // does not reach the listener.
                if (blockCheck && checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    return;
                }
                if (listener != null) listener.onClick(v);
            });
            // A tap on the cell toggles the box in code. While blocked, a tap on an unchecked cell
            // is ignored, but a checked cell can still be unchecked.
            itemView.setOnClickListener(view -> {
                if (blockCheck && !checkBox.isChecked())
                    return;
                checkBox.setChecked(!checkBox.isChecked());
                if (listener != null) listener.onClick(view);
            });
        }

        public ImageView getImageView() {
            return imageView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public FrameLayout getRippleEffect() {
            return rippleEffect;
        }
    }
}
