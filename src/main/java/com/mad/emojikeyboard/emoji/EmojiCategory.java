package com.mad.emojikeyboard.emoji;

import androidx.annotation.StringRes;

/**
 * A named group of emojis, one section of the emoji keyboard.
 */
public interface EmojiCategory {
    Emoji[] getEmojis();

    @StringRes
    int getNameId();
}
