/*
 * A RecyclerView adapter that builds square ImageView cells in code and loads each GIF's animated
 * preview into its cell with Glide. setItemsList replaces the list, updateList appends a page, and
 * destroy empties it. A tap reports the bound Gif to the Callback set with setCallback.
 */
package com.mad.giphy;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mad.giphy.interfaces.Callback;
import com.mad.giphy.model.Gif;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of GIFs of the picker. Each GIF plays in a square cell; a tap hands it to the Callback.
 */
public class GifRecyclerAdapter extends RecyclerView.Adapter<GifRecyclerAdapter.GifHolder> {
    private final Context context;
    private final List<Gif> items = new ArrayList<>();
    private Callback callback;

    public GifRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setItemsList(List<Gif> gifs) {
        items.clear();
        items.addAll(gifs);
        notifyDataSetChanged();
    }

    public void updateList(List<Gif> gifs) {
        int start = items.size();
        items.addAll(gifs);
        // Only the appended range is announced, so existing cells are not rebound.
        notifyItemRangeInserted(start, gifs.size());
    }

    public void destroy() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GifHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cell width equals the list's height so that cells are square; before the list is laid
        // out its height is 0, and 100 dp is used instead.
        int size = parent.getHeight() > 0 ? parent.getHeight()
                : (int) (100 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves a 2 dp gap between cells.
        params.rightMargin = (int) (2 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(params);
        return new GifHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull GifHolder holder, int position) {
        final Gif gif = items.get(position);
        // Missing image data leaves the url null instead of throwing.
        String url = gif.getImage() != null && gif.getImage().getPreview() != null
                ? gif.getImage().getPreview().getUrl() : null;
        Glide.with(context).asGif().load(url).into(holder.imageView);
        // The listener is set on every bind so that a recycled cell reports the Gif it now shows.
        holder.imageView.setOnClickListener(v -> {
            if (callback != null) callback.onGifSelected(gif);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GifHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        GifHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
