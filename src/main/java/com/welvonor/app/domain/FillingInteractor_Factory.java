/*
 * Builds FillingInteractor instances. The constructor and create store providers for the API
 * service and the tracking service. Each get() resolves both and forwards them to newInstance,
 * which calls the constructor, so no interactor is shared between calls.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FillingInteractor_Factory implements Factory<FillingInteractor> {
    private final Provider<ApiService> mApiServiceProvider;

    private final Provider<TrackService> mTrackServiceProvider;

    public FillingInteractor_Factory(Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider) {
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
    }

    @Override
    public FillingInteractor get() {
        // Both providers are resolved on every call, in the order the FillingInteractor
        // constructor takes them.
        return newInstance(mApiServiceProvider.get(), mTrackServiceProvider.get());
    }

    public static FillingInteractor_Factory create(Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider) {
        return new FillingInteractor_Factory(mApiServiceProvider, mTrackServiceProvider);
    }

    public static FillingInteractor newInstance(ApiService apiService,
            TrackService trackService) {
        return new FillingInteractor(apiService, trackService);
    }
}
