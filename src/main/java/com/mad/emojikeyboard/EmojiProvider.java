package com.mad.emojikeyboard;

import com.mad.emojikeyboard.emoji.EmojiCategory;

/**
 * Supplies the emoji categories that EmojiManager is installed with.
 */
public interface EmojiProvider {
    EmojiCategory[] getCategories();
}
