/*
 * Loads trending or searched Giphy gifs through a Retrofit service, 25 per request. Every load
 * method enqueues an asynchronous call that reports to one shared callback. That callback stores a
 * successful response and passes its data, or a failure, to the listener set through
 * setApiCallbackListener. The paging methods take their offset from the stored response's page, so
 * they continue from the last successful load of either kind, or start at 0 when none is stored.
 */
package com.mad.giphy.api;

import com.mad.giphy.interfaces.ApiCallback;
import com.mad.giphy.interfaces.Interactor;
import com.mad.giphy.model.GifResponse;

import com.welvonor.app.data.remote.Hosts;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ImplInteractor implements Interactor {

    // Default number of gifs loaded per request
    public static final int GIF_LOAD_LIMIT = 25;

    /**
     * Created during construction, so each instance builds its own Retrofit client.
     */
    private GifApiService apiService = createApiService();

    /**
     * Latest successful body; its page data sets the offset used by the paging methods.
     */
    private GifResponse mGifResponse;

    /**
     * May stay null; results then still update mGifResponse, but nobody is notified.
     */
    private ApiCallback mCallbacks;

    private Callback<GifResponse> callbackSearch = new Callback<GifResponse>() {
        @Override
        public void onResponse(Call<GifResponse> call, Response<GifResponse> response) {
            // An unsuccessful HTTP status counts as a failure and leaves the stored response
            // unchanged.
            if (response != null && response.isSuccessful()) {
                GifResponse gif = response.body();
                // Stored before notifying, so a listener that calls getResponse sees this body.
                mGifResponse = gif;
                if (mCallbacks != null)
                    mCallbacks.onGifsLoaded(gif.getData());
            } else {
                if (mCallbacks != null)
                    mCallbacks.onGifsLoadFailed();
            }
        }

        @Override
        public void onFailure(Call<GifResponse> call, Throwable t) {
            // Reached on network errors or when the body cannot be converted.
            if (mCallbacks != null)
                mCallbacks.onGifsLoadFailed();
        }
    };

    private GifApiService createApiService() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Hosts.of(GifApiHelper.ENDPOINT))
                .client(new OkHttpClient.Builder().build())
                .build();

        return retrofit.create(GifApiService.class);
    }

    @Override
    public void loadTrendGifs() {
        // First page of trending results, so the offset is fixed at 0.
        apiService.getTrendGif(GIF_LOAD_LIMIT, 0, GifApiHelper.API_KEY)
                .enqueue(callbackSearch);
    }

    @Override
    public void loadMoreTrendGifs() {

        // Next page starts right after the items already loaded
        int offset = 0;
        if (mGifResponse != null && mGifResponse.getPage() != null) {
            // For example, a stored page with offset 25 and count 25 gives 50.
            offset = mGifResponse.getPage().getCount() + mGifResponse.getPage().getOffset();
        }
        apiService.getTrendGif(GIF_LOAD_LIMIT, offset, GifApiHelper.API_KEY)
                .enqueue(callbackSearch);
    }

    @Override
    public void searchGifsByName(String name) {
        // Starts at offset 0 whatever page is currently stored.
        apiService.getSearchGif(name, GIF_LOAD_LIMIT, 0, GifApiHelper.API_KEY)
                .enqueue(callbackSearch);
    }

    @Override
    public void searchMoreGifsByName(String name) {

        int offset = 0;
        // The offset comes from the stored page whatever name is passed.
        if (mGifResponse != null && mGifResponse.getPage() != null) {
            offset = mGifResponse.getPage().getCount() + mGifResponse.getPage().getOffset();
        }
        apiService.getSearchGif(name, GIF_LOAD_LIMIT, offset, GifApiHelper.API_KEY)
                .enqueue(callbackSearch);
    }

    @Override
    public void setApiCallbackListener(ApiCallback callback) {
        mCallbacks = callback;
    }

    @Override
    public GifResponse getResponse() {
        return mGifResponse;
    }

    private interface GifApiService {

        @GET(GifApiHelper.TREND_PATH)
        Call<GifResponse> getTrendGif(@Query(GifApiHelper.Fields.LIMIT) int limit,
                                      @Query(GifApiHelper.Fields.OFFSET) int offset,
                                      @Query(GifApiHelper.Fields.API_KEY) String api_key);

        @GET(GifApiHelper.SEARCH_PATH)
        Call<GifResponse> getSearchGif(@Query(GifApiHelper.Fields.SEARCH_QUERY) String query,
                                       @Query(GifApiHelper.Fields.LIMIT) int limit,
                                       @Query(GifApiHelper.Fields.OFFSET) int offset,
                                       @Query(GifApiHelper.Fields.API_KEY) String api_key);

    }
}
