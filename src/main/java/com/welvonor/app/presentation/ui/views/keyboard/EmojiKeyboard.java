/*
 * Runs an emoji and sticker panel for ThreadActivity that takes the soft keyboard's place below
 * the input. The constructor measures the soft keyboard to size the panel, then builds the tab
 * pager, the backspace, back-press and soft-keyboard hooks, in that order. Visibility is tracked
 * in mIsEmojiKeyboardVisible, which changes at once, while the view changes are posted with delays
 * on a main-looper WeakHandler. A curtain view is shown as the panel opens and hidden afterwards.
 * Picked emoji go into the EmojiEditText and into RecentEmojiManager, which onStop persists.
 * setEmojiBtn must run before the soft keyboard first appears, and setOnStickerClickListener
 * before setStickerPacks.
 */
package com.welvonor.app.presentation.ui.views.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.badoo.mobile.util.WeakHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.app.R;
import com.welvonor.app.data.model.orm.StickerPack;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter;
import com.welvonor.app.presentation.ui.utils.ui.UiUtils;
import com.mad.emojikeyboard.emoji.Emoji;
import com.mad.emojikeyboard.keyboard.EmojiEditText;
import com.mad.emojikeyboard.keyboard.OnEmojiClickListener;
import com.mad.emojikeyboard.keyboard.RecentEmojiManager;
import com.mad.emojikeyboard.keyboard.SoftKeyboardUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiKeyboard implements OnEmojiClickListener {
    private static final String TAG = EmojiKeyboard.class.getSimpleName();
    private boolean mIsEmojiKeyboardVisible;
    private ThreadActivity mActivity;
    /**
     * Receives the measured keyboard height in dp.
     */
    private SharedPreferences mMainApplicationSharedPreferences;
    /**
     * Private "emoji_keyboard" store that holds the keyboard height in pixels.
     */
    private SharedPreferences mEmojiKeyboardSharedPreferences;
    private RecentEmojiManager mRecentEmojiManager;
    private EmojiEditText mInput;
    private RelativeLayout mEmojiKeyboardLayout;
    private View mCurtain;
    private WeakHandler mHandler;
    private ImageButton mView;
    private StickerAdapter.OnStickerClickListener mOnStickerClickListener;

    /**
     * Passed by reference to each new EmojiTabAdapter, so the adapter reads this same list.
     */
    private List<StickerPack> mStickerPacks = new ArrayList<>();
    private ViewPager viewPager;

    public EmojiKeyboard(ThreadActivity threadActivity, EmojiEditText mInput, View rootView) {
        this.mInput = mInput;
        this.mActivity = threadActivity;
        this.mEmojiKeyboardLayout = this.mActivity.findViewById(R.id.emoji_keyboard);
        this.mCurtain = this.mActivity.findViewById(R.id.curtain);
        mMainApplicationSharedPreferences = PreferenceManager.getDefaultSharedPreferences(threadActivity);
        mEmojiKeyboardSharedPreferences = this.mActivity.getSharedPreferences("emoji_keyboard", Context.MODE_PRIVATE);
        mHandler = new WeakHandler(Looper.getMainLooper());
        mRecentEmojiManager = new RecentEmojiManager(this.mActivity.getApplicationContext());

        // At construction the pack list is still empty and no sticker listener is set, so the
        // pager starts with only the emoji tab.
        setEmojiKeyboardLayout(rootView);
        initEmojiKeyboardViewPager();
        setBackspaceBehaviour();
        setOnBackPressed();
        setInputConfig();
    }

    public void setEmojiBtn(ImageButton btn) {
        mView = btn;
        // When the panel is visible, the button switches the soft keyboard: it hides it if shown
        // and shows it otherwise, changing the icon to match. When the panel is hidden, it opens
        // the panel.
        mView.setOnClickListener(view -> {
            if (isEmojiKeyboardVisible()) {
                closeCurtain();
                if (mInput.isSoftKeyboardVisible()) {
                    mView.setImageResource(R.drawable.ic_keyboard_black_24dp);
                    mInput.hideSoftKeyboard();
                } else {
                    mView.setImageResource(R.drawable.ic_insert_emoticon_24px);
                    mInput.showSoftKeyboard();
                }
            } else {
                mView.setImageResource(R.drawable.ic_keyboard_black_24dp);
                showEmojiKeyboard();
                // The panel opens after 180 ms, and this 200 ms post hides the curtain about 20 ms
                // later.
                mHandler.postDelayed(() -> closeCurtain(), 200);
            }
        });
    }

    public void setStickerPacks(List<StickerPack> stickerPacks) {
        mStickerPacks.clear();
        mStickerPacks.addAll(stickerPacks);
        // Tab count depends on the pack list, so a new adapter is built; the sticker listener set
        // at that moment is the one passed to the sticker fragments.
        initEmojiKeyboardViewPager();
    }

    private void initEmojiKeyboardViewPager() {
        EmojiTabAdapter emojiTabAdapter = new EmojiTabAdapter(mActivity.getSupportFragmentManager(),
                mRecentEmojiManager, mStickerPacks);
        emojiTabAdapter.setOnEmojiClickListener(this);
        emojiTabAdapter.setOnStickerClickListener(mOnStickerClickListener);
        viewPager = mActivity.findViewById(R.id.emoji_viewpager);
        viewPager.setAdapter(emojiTabAdapter);

        final SmartTabLayout viewPagerTab = mActivity.findViewById(R.id.viewpagertab);
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        viewPagerTab.setCustomTabView((container, position, adapter) -> {
            ImageView icon = (ImageView) inflater.inflate(R.layout.custom_tab_icon, container, false);
            // Tab 0 is the emoji page, and tab n shows the icon of pack n-1, matching
            // EmojiTabAdapter's page order.
            if (position == 0) {
                icon.setImageResource(R.drawable.ic_insert_emoticon_24px);
            } else {
                Glide.with(mActivity)
                        .load(mStickerPacks.get(position - 1).getIconSmall())
                        .apply(RequestOptions.placeholderOf(R.drawable.img_sticker_placeholder).error(R.drawable.img_sticker_placeholder).fitCenter())
                        .into(icon);
            }
            return icon;
        });
        viewPagerTab.setOnTabClickListener(position -> { });
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        viewPagerTab.setViewPager(viewPager);
    }

    private void setBackspaceBehaviour() {
        mActivity.findViewById(R.id.backspace).setOnClickListener((view) -> mInput.backspace());
    }

    private void setInputConfig() {
        mInput.addOnSoftKeyboardListener(new EmojiEditText.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardDisplay() {
                // Whenever the soft keyboard appears, the panel is made visible under it. This
                // callback reads mView, so setEmojiBtn must have been called first.
                if (!mIsEmojiKeyboardVisible) {
                    showEmojiKeyboard();
                }
                mView.setImageResource(R.drawable.ic_insert_emoticon_24px);
            }

            @Override
            public void onSoftKeyboardHidden() {
                if (mIsEmojiKeyboardVisible) {
                    hideEmojiKeyboard();
                }
            }
        });
    }

    public void showEmojiKeyboard() {
        // The flag changes before the delayed view update, so isEmojiKeyboardVisible reports the
        // target state during the 180 ms delay.
        mIsEmojiKeyboardVisible = true;
        mHandler.postDelayed(() -> {
            getEmojiKeyboardLayout().setVisibility(View.VISIBLE);
            openCurtain();
        }, 180);
    }

    public void hideEmojiKeyboard() {
        mIsEmojiKeyboardVisible = false;
        mHandler.postDelayed(() -> {
            closeCurtain();
            getEmojiKeyboardLayout().setVisibility(View.GONE);
        }, 200);
    }

    private void openCurtain() {
        mCurtain.setVisibility(View.VISIBLE);
    }

    private void closeCurtain() {
        mCurtain.setVisibility(View.INVISIBLE);
    }

    public RelativeLayout getEmojiKeyboardLayout() {
        return mEmojiKeyboardLayout;
    }

    private void setEmojiKeyboardLayout(final View rootView) {
        // The stored pixel height is set to 0 just before the check, so each construction takes
        // the measurement branch.
        mEmojiKeyboardSharedPreferences.edit().putInt("keyboardHeight", 0).apply();
        if (mEmojiKeyboardSharedPreferences.getInt("keyboardHeight", 0) == 0) {
            // ADJUST_RESIZE shrinks the window for the keyboard, so the visible frame below
            // reflects the keyboard's height.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    // The gap between screen height and the visible frame's bottom. For example, a
                    // 2000 px screen with r.bottom 1200 gives 800 px.
                    int heightPixels = UiUtils.getHeightPixels(mActivity) - r.bottom;

                    // only a gap taller than 120dp counts as the soft keyboard
                    if (heightPixels > UiUtils.pxFromDp(mActivity, 120.0F)) {
                        // The listener is removed after the first real measurement, so the height
                        // is captured only once per construction.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Only on API 28, and only when the window has a display cutout, the
                        // status bar height is added. For example, 800 px plus a 63 px status bar
                        // gives 863 px.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            DisplayCutout displayCutout = mActivity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                            if (displayCutout != null) {
                                // add status bar
                                int result = 0;
                                int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                                if (resourceId > 0) {
                                    result = mActivity.getResources().getDimensionPixelSize(resourceId);
                                    heightPixels += result;
                                }
                            }
                        }
                        // The same height is stored twice: in dp in the default preferences and in
                        // pixels in the panel's own store.
                        mMainApplicationSharedPreferences.edit().putInt("keyboardHeight", (int) UiUtils.dpFromPx(mActivity, heightPixels)).apply();
                        mEmojiKeyboardSharedPreferences.edit().putInt("keyboardHeight", heightPixels).apply();
                        mEmojiKeyboardLayout.getLayoutParams().height = heightPixels;
                        // The panel now has a fixed height, so later keyboard shows no longer
                        // resize the window.
                        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    }

                }
            });
        } else {
            // Falls back to 263 dp converted to pixels when no height is stored.
            mEmojiKeyboardLayout.getLayoutParams().height = mEmojiKeyboardSharedPreferences.getInt("keyboardHeight", UiUtils.pxFromDp(mActivity, 263));
        }
    }

    public boolean isEmojiKeyboardVisible() {
        return mIsEmojiKeyboardVisible;
    }

    /**
     * Hides the panel with its delayed post, closes the soft keyboard, then saves the recent-emoji
     * list.
     */
    public void onStop() {
        hideEmojiKeyboard();
        SoftKeyboardUtil.dismissSoftKeyboard(mActivity, mInput);
        mRecentEmojiManager.persist();
    }

    @Override
    public void onEmojiClicked(Emoji emoji) {
        int start = mInput.getSelectionStart();
        int end = mInput.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the emoji is appended.
        // Otherwise the selected range is replaced, with min and max allowing a reversed
        // selection; for example, start 5 and end 2 replace characters 2 to 5.
        if (start < 0) {
            mInput.append(emoji.getUnicode());
        } else {
            mInput.getText().replace(Math.min(start, end), Math.max(start, end),
                    emoji.getUnicode(), 0, emoji.getUnicode().length());
        }

        mRecentEmojiManager.addEmoji(emoji);
    }

    private void setOnBackPressed() {
        // Returns true when the panel was open and has been hidden, and false to leave the back
        // press to the activity.
        mActivity.setOnBackPressed(() -> {
            if (mIsEmojiKeyboardVisible) {
                mView.setImageResource(R.drawable.ic_insert_emoticon_24px);
                mIsEmojiKeyboardVisible = false;
                hideEmojiKeyboard();
                return true;
            } else {
                return false;
            }
        });
    }

    public void setOnStickerClickListener(StickerAdapter.OnStickerClickListener onStickerClickListener) {
        this.mOnStickerClickListener = onStickerClickListener;
    }

    public void setTab(StickerPack stickerPack) {
        for (int i = 0; i < mStickerPacks.size(); i++) {
            if (mStickerPacks.get(i).getId() == stickerPack.getId()) {
                // Page i+1 is used because page 0 is the emoji tab. If no pack id matches, the
                // page stays the same.
                viewPager.setCurrentItem(i+1, true);
                break;
            }
        }
    }
}
