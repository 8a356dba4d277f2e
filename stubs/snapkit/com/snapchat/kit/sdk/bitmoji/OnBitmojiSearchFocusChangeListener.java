package com.snapchat.kit.sdk.bitmoji;

/**
 * Stand-in for Bitmoji Kit's listener of the picker's search field focus.
 */
public interface OnBitmojiSearchFocusChangeListener {
    void onBitmojiSearchFocusChange(boolean hasFocus);
}
