/*
 * Shows a list of image URLs as centre-cropped thumbnails and reports the URL of a tapped one
 * through OnRecentImage. The constructor's list is held as given, and its size sets the item
 * count. A color resource serves as both placeholder and error image, so pending or failed loads
 * show a flat color.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;

import java.util.List;

public class ThreadSheetPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecentImage onRecentImage;

    private List<String> urls;
    private RequestManager glide;

    public ThreadSheetPhotosAdapter(RequestManager glide, List<String> urls) {
        this.glide = glide;
        this.urls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_sheet_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder holderItem = (Holder) holder;

        glide.load(urls.get(holder.getAdapterPosition()))
                .apply(RequestOptions.placeholderOf(R.color.image_placeholder)
                        .error(R.color.image_placeholder)
                        .centerCrop())
                .into(holderItem.imageView);
        // The position is read at click time rather than captured at bind, so a tap after items
        // shift reports the current URL. NO_POSITION, for example while the item is being removed,
        // is ignored.
        holderItem.itemView.setOnClickListener(v -> {
            int clickedPosition = holder.getAdapterPosition();
            if (onRecentImage != null && clickedPosition != RecyclerView.NO_POSITION)
                onRecentImage.onSelect(urls.get(clickedPosition));
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }

    }

    /**
     * The listener may be null, in which case taps do nothing.
     */
    public void setOnRecentImage(OnRecentImage onRecentImage) {
        this.onRecentImage = onRecentImage;
    }

    public interface OnRecentImage {
        void onSelect(String url);
    }

}
