/*
 * A FragmentStatePagerAdapter whose page 0 is an EmojiFragment and each later page a
 * StickerFragment for pack position-1. With an empty pack list it has only the emoji page. Both
 * click listeners are handed to fragments only when getItem creates them, so the setters must be
 * called before the pager builds its pages.
 */
package com.welvonor.app.presentation.ui.views.keyboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welvonor.app.data.model.orm.StickerPack;
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter;
import com.welvonor.app.presentation.ui.fragments.EmojiFragment;
import com.welvonor.app.presentation.ui.fragments.StickerFragment;
import com.mad.emojikeyboard.keyboard.OnEmojiClickListener;
import com.mad.emojikeyboard.keyboard.RecentEmojiManager;

import java.util.List;

class EmojiTabAdapter extends FragmentStatePagerAdapter {

    private OnEmojiClickListener mOnEmojiClickListener;
    private StickerAdapter.OnStickerClickListener mOnStickerClickListener;
    private RecentEmojiManager mRecentEmojiManager;
    /**
     * Stored as given, not copied, so it is the caller's list.
     */
    private List<StickerPack> mStickerPacks;

    public EmojiTabAdapter(FragmentManager fm, RecentEmojiManager recentEmojiManager, List<StickerPack> stickerPacks) {
        super(fm);

        this.mRecentEmojiManager = recentEmojiManager;
        this.mStickerPacks = stickerPacks;
    }

    @Override
    public int getCount() {
        // One page per pack plus the leading emoji page. For example, 3 packs give 4 pages.
        return mStickerPacks.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return getEmoji();
        } else {
            // Shifts past the emoji page, so position 1 maps to pack 0.
            return getSticker(position - 1);
        }
    }

    private EmojiFragment getEmoji() {
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.setRecentEmojiManager(mRecentEmojiManager);
        emojiFragment.setOnEmojiClickListener(mOnEmojiClickListener);
        return emojiFragment;
    }

    private StickerFragment getSticker(int position) {
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.setOnStickerClickListener(mOnStickerClickListener);
        stickerFragment.setStickerPack(mStickerPacks.get(position));
        return stickerFragment;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener mOnEmojiClickListener) {
        this.mOnEmojiClickListener = mOnEmojiClickListener;
    }

    public void setOnStickerClickListener(StickerAdapter.OnStickerClickListener onStickerClickListener) {
        this.mOnStickerClickListener = onStickerClickListener;
    }
}
