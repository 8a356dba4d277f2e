/*
 * Callback that receives the Emoji object of a clicked emoji.
 */
package com.mad.emojikeyboard.keyboard;

import com.mad.emojikeyboard.emoji.Emoji;

public interface OnEmojiClickListener {
    void onEmojiClicked(Emoji emoji);
}
