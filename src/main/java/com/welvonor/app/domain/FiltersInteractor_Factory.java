/*
 * Supplies FiltersInteractor objects from an ApiService provider and a TrackService provider. The
 * providers stay unresolved until get(), which fetches both values and passes them through
 * newInstance to the constructor, giving a new interactor on each call.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FiltersInteractor_Factory implements Factory<FiltersInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public FiltersInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public FiltersInteractor get() {
        // The API service comes before the tracking service, matching the FiltersInteractor
        // constructor.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static FiltersInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new FiltersInteractor_Factory(apiServiceProvider, trackServiceProvider);
    }

    public static FiltersInteractor newInstance(ApiService apiService, TrackService trackService) {
        return new FiltersInteractor(apiService, trackService);
    }
}
