package com.snapchat.kit.sdk.bitmoji;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Bitmoji Kit's listener of a picked Bitmoji (the host activity implements it).
 */
public interface OnBitmojiSelectedListener {
    void onBitmojiSelected(String imageUrl, Drawable previewDrawable);
}
