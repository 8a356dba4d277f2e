package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows the emojis of its text with the installed emoji images. Unless
 * setEmojiSize is called, an emoji is as tall as a line of the text.
 */
public class EmojiTextView extends AppCompatTextView {
    private int emojiSize;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        emojiSize = (int) (fontMetrics.descent - fontMetrics.ascent);
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || isInEditMode()) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        EmojiManager.getInstance().replaceWithImages(getContext(), builder, emojiSize);
        super.setText(builder, type);
    }

    public int getEmojiSize() {
        return emojiSize;
    }

    public void setEmojiSize(@Px int pixels) {
        emojiSize = pixels;
        setText(getText());
    }
}
