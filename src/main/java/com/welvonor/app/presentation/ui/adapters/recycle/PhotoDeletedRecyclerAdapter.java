/*
 * Shows a grid of images, each a square one third of the screen width. Each cell loads the image's
 * small URL through Glide, with a colour placeholder while loading and on error, and is cleared
 * through Glide when recycled so a reused cell starts empty.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.user.Image;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;

import java.util.ArrayList;

public class PhotoDeletedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RequestManager glide;
    private ArrayList<Image> mImages;

    public PhotoDeletedRecyclerAdapter(RequestManager glide, ArrayList<Image> items) {
        this.glide = glide;
        this.mImages = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deleted_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder h = (ViewHolder) holder;
        glide.load(mImages.get(position).getUrlS()).apply(RequestOptions.placeholderOf(R.color.image_placeholder).error(R.color.image_placeholder)).into(h.imageView);
    }

    @Override
    public int getItemCount() {
        return mImages.isEmpty() ? 0 : mImages.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The adapter doesn't override getItemViewType, and the base version returns 0 for every
        // position, so this check always passes. Every recycled cell therefore has its Glide
        // request cleared, even when its position is already NO_POSITION.
        if (getItemViewType(holder.getAdapterPosition()) == 0) {
            glide.clear(((ViewHolder) holder).imageView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // For example, a 1080 px wide screen gives 360 x 360 px cells; these layout params
            // replace whatever size the layout gave the ImageView.
            int itemSize = UiUtils.getWidthPixels(itemView.getContext()) / 3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            imageView.setLayoutParams(layoutParams);
        }
    }
}
