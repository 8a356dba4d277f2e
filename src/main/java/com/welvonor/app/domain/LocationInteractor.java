/*
 * Sends location data to the API. savePostCode reports its outcome to the caller's RequestListener
 * through MiddlewareResponse. saveGeo instead enqueues with the shared Interactor default
 * callback, so its result does not reach the caller.
 */
package com.welvonor.app.domain;

import android.location.Location;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestListener;
import com.welvonor.app.viper.Interactor;

import javax.inject.Inject;

public class LocationInteractor {
    ApiService mApiService;

    @Inject
    public LocationInteractor(ApiService apiService) {
        mApiService = apiService;
    }

    public void savePostCode(String code, RequestListener listener) {
        mApiService.sendPostCode(code)
                .enqueue(MiddlewareResponse.getResponseListener(listener));
    }

    public void saveGeo(Location location, String source) {
        // location must be non-null, because its latitude and longitude are read before the
        // request is built.
        mApiService.sendGeo(location.getLatitude(),
                location.getLongitude(), source).enqueue(Interactor.mDefaultCallback);
    }
}
