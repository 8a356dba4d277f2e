package com.mad.giphy.interfaces;

import com.mad.giphy.model.Gif;

import java.util.List;

/**
 * Results of the GIF requests an Interactor makes.
 */
public interface ApiCallback {
    void onGifsLoaded(List<Gif> gifs);

    void onGifsLoadFailed();
}
