/*
 * Shows the stickers of one StickerPack in a grid, with an extra header cell first when the pack
 * is locked. The constructor flattens the pack into one mixed list of Header and Sticker objects.
 * getItemViewType picks the cell kind from each object's class, and onCreateViewHolder and
 * onBindViewHolder inflate and fill the matching holder. Sticker taps reach the listener only
 * while the pack is unlocked, and stickers of a locked pack are drawn at half opacity. The
 * header's button hands the whole pack to onBuyClicked. All images load through the RequestManager
 * passed to the constructor.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.orm.Sticker;
import com.welvonor.app.data.model.orm.StickerPack;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_HEADER = 0;

    /**
     * Mixed list: an optional Header at index 0, then Sticker objects in pack order.
     * getItemViewType depends on this layout.
     */
    private List<Object> mStickers;

    private StickerPack mSticker;
    private OnStickerClickListener mOnStickerClickListener;
    private RequestManager glide;

    public StickerAdapter(StickerPack StickerPack, RequestManager glide) {
        mSticker = StickerPack;
        this.glide = glide;
        // A null pack gives an empty list, so the grid shows no cells.
        if (StickerPack == null)
            mStickers = new ArrayList<>();
        else {
            mStickers = new ArrayList<>();
            // A locked pack with 12 stickers gives 13 entries, with the header at 0 and the
            // stickers at 1 to 12.
            if (mSticker.isLocked()) { // Add Header
                Header header = new Header();
                header.title = mSticker.getNamePack();
                header.url = mSticker.getIconBig();
                header.cost = mSticker.getCost();
                mStickers.add(header);
            }
            mStickers.addAll(mSticker.getSticker());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 are produced by getItemViewType; any other value throws.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_sticker, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_sticker_header, parent, false));
        } else {
            throw new RuntimeException("No item");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            final Sticker item = (Sticker) mStickers.get(position);

            ItemHolder holderItem = (ItemHolder) holder;
            // The click listener is set again on every bind, so a recycled holder captures the
            // sticker now at this position. The lock state is read when the tap happens, not at
            // bind time.
            holderItem.imageView.setOnClickListener(v -> {
                if (mOnStickerClickListener != null && !mSticker.isLocked()) {
                    mOnStickerClickListener.onStickerClicked(item);
                }
            });
            glide.load(item.getUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.img_sticker_placeholder).error(R.drawable.img_sticker_placeholder))
                    .into(holderItem.imageView);
            // Alpha is set on every bind in both directions, so a recycled view never keeps an
            // earlier value.
            holderItem.imageView.setAlpha(mSticker.isLocked() ? 0.5f : 1f);
        } else {
            Header header = (Header) mStickers.get(position);
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.title.setText(header.title);
            // The count comes from the pack's own sticker list rather than mStickers, so the
            // header cell is not counted.
            headerHolder.text.setText(String.format(headerHolder.itemView.getContext().getString(R.string.stickers_size_pack), mSticker.getSticker().size()));
            headerHolder.cost.setText(R.string.open);
            // The buy button reports the whole pack, not a single sticker, and only when a
            // listener is set.
            headerHolder.cost.setOnClickListener(v -> {
                if (mOnStickerClickListener != null)
                    mOnStickerClickListener.onBuyClicked(mSticker);
            });
            glide.load(header.url)
                    .apply(RequestOptions.placeholderOf(R.drawable.img_sticker_placeholder).error(R.drawable.img_sticker_placeholder))
                    .into(headerHolder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return mStickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Sticker is treated as a header, which matches the only other type
        // the constructor adds.
        return mStickers.get(position) instanceof Sticker ? VIEW_TYPE_NORMAL : VIEW_TYPE_HEADER;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ItemHolder(View itemView) {
            super(itemView);
            // Each cell is a square a quarter of the screen width, using integer division; a 1081
            // px wide screen gives 270 px cells.
            int cellSize = UiUtils.getWidthPixels(itemView.getContext()) / 4;

            imageView = itemView.findViewById(R.id.emoji_image);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        }

    }

    private class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView text;
        public Button cost;
        public CircleImageView logo;

        public HeaderHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
            cost = itemView.findViewById(R.id.action);
            logo = itemView.findViewById(R.id.logo);
        }

    }

    /**
     * Holds header data copied from the pack at construction. Only url and title are read when
     * binding.
     */
    private class Header {
        String url;
        int cost;
        String title;
    }

    public interface OnStickerClickListener {
        void onStickerClicked(Sticker item);

        void onBuyClicked(StickerPack item);
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        mOnStickerClickListener = listener;
    }

}
