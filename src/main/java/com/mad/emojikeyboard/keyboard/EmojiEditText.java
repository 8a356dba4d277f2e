/*
 * Extends AppCompatEditText so that every text change re-runs EmojiManager's image replacement
 * over the editable. It also watches global layouts of the root view to tell registered listeners
 * when the soft keyboard's visibility flips. The layout listener is added to the root's
 * ViewTreeObserver while the view is attached and removed on detach, and softKeyboardVisible holds
 * the last state so that listeners hear only changes. Showing and hiding the keyboard go through
 * SoftKeyboardUtil.
 */
package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that shows the emojis it holds with the installed emoji images and tells its
 * listeners when the soft keyboard appears or goes away. The keyboard counts as shown while the
 * window's visible frame is more than a quarter of the screen shorter than the root view.
 */
public class EmojiEditText extends AppCompatEditText {

    public interface OnSoftKeyboardListener {
        void onSoftKeyboardDisplay();

        void onSoftKeyboardHidden();
    }

    private final List<OnSoftKeyboardListener> softKeyboardListeners = new ArrayList<>();
    private boolean softKeyboardVisible;
    /**
     * Pixel height of one line of the font at construction, used as the emoji image size.
     */
    private final int emojiSize;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            // Example: with a root 2000 px tall and a visible frame ending at 1200, the 800 hidden
            // px exceed 500, so the keyboard counts as shown.
            boolean visible = root.getHeight() - frame.bottom > root.getHeight() / 4;
            if (visible == softKeyboardVisible) return;
            softKeyboardVisible = visible;
            // Iterates over a copy so that a listener may add listeners while being notified.
            for (OnSoftKeyboardListener listener : new ArrayList<>(softKeyboardListeners)) {
                if (visible) {
                    listener.onSoftKeyboardDisplay();
                } else {
                    listener.onSoftKeyboardHidden();
                }
            }
        }
    };

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Ascent is negative and descent positive, so the difference is the full line height: an
        // ascent of -30 and a descent of 8 give 38 px. It is read once, so a later text size
        // change does not resize the emojis.
        emojiSize = (int) (fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Editable editable = getText();
        // Skipped in the layout editor, where getInstance throws if install has not run.
        if (editable != null && !isInEditMode()) {
            EmojiManager.getInstance().replaceWithImages(getContext(), editable, emojiSize);
        }
    }

    /**
     * Deletes the character (or the whole emoji) before the cursor, like the keyboard's delete key.
     */
    public void backspace() {
        // Sent through dispatchKeyEvent as a down and up pair so that the editor deletes exactly
        // as it would for a hardware delete key.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public boolean isSoftKeyboardVisible() {
        return softKeyboardVisible;
    }

    public void showSoftKeyboard() {
        SoftKeyboardUtil.showSoftKeyboard(getContext(), this);
    }

    public void hideSoftKeyboard() {
        SoftKeyboardUtil.dismissSoftKeyboard(getContext(), this);
    }

    public void addOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        softKeyboardListeners.add(listener);
    }
}
