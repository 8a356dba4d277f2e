package com.mad.giphy.interfaces;

import com.mad.giphy.model.GifResponse;

/**
 * Loads trending GIFs and searches GIFs by name, a page at a time; results go to the ApiCallback.
 */
public interface Interactor {
    void loadTrendGifs();

    void loadMoreTrendGifs();

    void searchGifsByName(String name);

    void searchMoreGifsByName(String name);

    void setApiCallbackListener(ApiCallback callback);

    GifResponse getResponse();
}
