package com.mad.giphy.interfaces;

import com.mad.giphy.model.Gif;

/**
 * What the host of the GIF picker hears: a GIF was picked, the picker opened, the picker closed.
 */
public interface Callback {
    void onGifSelected(Gif gif);

    void onOpen();

    void onClose();
}
