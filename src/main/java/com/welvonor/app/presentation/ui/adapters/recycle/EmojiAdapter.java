/*
 * Lays out an emoji keyboard as one flat list that mixes Header objects and Emoji objects. An
 * optional recent section comes first, then every category from EmojiManager, each preceded by its
 * own header. getItemViewType tells the two kinds apart with instanceof, and that choice picks
 * both the holder layout and the binding path. Emoji images load through ImageLoadingTask, with
 * one task tagged on each ImageView, and taps go to the listener set by setOnEmojiClickListener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.app.R;
import com.mad.emojikeyboard.emoji.Emoji;
import com.mad.emojikeyboard.emoji.EmojiCategory;
import com.mad.emojikeyboard.keyboard.EmojiManager;
import com.mad.emojikeyboard.keyboard.ImageLoadingTask;
import com.mad.emojikeyboard.keyboard.OnEmojiClickListener;
import com.mad.emojikeyboard.keyboard.RecentEmojiManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Holds Header and Emoji objects in display order; it stays null when no RecentEmojiManager is
     * given.
     */
    private List<Object> emojis;
    private OnEmojiClickListener mOnEmojiClickListener;

    public EmojiAdapter(Context context, int limitRecent, RecentEmojiManager mRecentEmojiManager) {
        // Without a recent manager nothing is built, emojis stays null and getItemCount reports 0,
        // so the keyboard shows no items.
        if (mRecentEmojiManager != null) {
            List<EmojiCategory> categories = EmojiManager.getInstance().getCategories();
            emojis = new ArrayList<>();
            Collection<Emoji> recentEmojis = mRecentEmojiManager.getRecentEmojis();
            // The recent header is added only when at least one recent emoji exists, so an empty
            // history adds no empty section.
            if (recentEmojis.size() > 0) {
                emojis.add(new Header(context.getString(R.string.category_recent)));
                for (Emoji emoji : recentEmojis) {
                    emojis.add(emoji);
                }
                // keep the header plus at most limitRecent * 2 recent emojis
                if (emojis.size() - 1 > limitRecent * 2) {
                    // For example, limitRecent 3 with 10 recents gives size 11; since 10 > 6,
                    // subList(0, 7) keeps the header and the first 6 emojis. The categories that
                    // follow are appended through this sublist view.
                    emojis = emojis.subList(0, limitRecent * 2 + 1);
                }
            }
            for (int i = 0; i < categories.size(); i++) {
                emojis.add(new Header(context.getString(categories.get(i).getNameId())));
                for (Emoji emoji : categories.get(i).getEmojis()) {
                    emojis.add(emoji);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two declared types are expected; any other value throws instead of returning a
        // holder.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_header, parent, false));
        } else
            throw new RuntimeException("No item");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            final Emoji e = (Emoji) emojis.get(position);

            ItemHolder item = (ItemHolder) holder;
            item.imageView.setOnClickListener(v -> {
                if (mOnEmojiClickListener != null) {
                    mOnEmojiClickListener.onEmojiClicked(e);
                }
            });

            // Clears the old drawable first, so a recycled holder shows no stale emoji while the
            // new image loads.
            item.imageView.setImageDrawable(null);
            // The tag holds the task started on this view's last bind; cancelling it stops an
            // earlier load for a different emoji from landing on this view.
            ImageLoadingTask task = (ImageLoadingTask) item.imageView.getTag();
            if (task != null) {
                task.cancel(true);
            }
            task = new ImageLoadingTask(item.imageView);
            item.imageView.setTag(task);
            task.execute(e.getResource());

        } else {
            // Any non-Emoji entry is treated as a Header, matching getItemViewType.
            Header header = (Header) emojis.get(position);
            ((HeaderHolder) holder).textView.setText(header.name);
        }
    }

    @Override
    public int getItemCount() {
        return emojis != null ? emojis.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the object's class, not its position, so the recent section and each
        // category get their header rows without any index bookkeeping.
        if (emojis.get(position) instanceof Emoji)
            return VIEW_TYPE_NORMAL;
        else
            return VIEW_TYPE_HEADER;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.mOnEmojiClickListener = onEmojiClickListener;
    }

    private class Header {
        String name;

        Header(String name) {
            this.name = name;
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.emoji_image);
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public HeaderHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.emoji_text);
        }
    }

}
