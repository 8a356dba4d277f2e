/*
 * Supplies IdeasInteractor objects. An ApiService provider and a TrackService provider are stored
 * at construction. On each get() both are resolved and passed through newInstance to the
 * constructor, producing a new interactor every time.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IdeasInteractor_Factory implements Factory<IdeasInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public IdeasInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public IdeasInteractor get() {
        // The API service first, then the tracking service, as the IdeasInteractor constructor
        // requires.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static IdeasInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new IdeasInteractor_Factory(apiServiceProvider, trackServiceProvider);
    }

    public static IdeasInteractor newInstance(ApiService apiService, TrackService trackService) {
        return new IdeasInteractor(apiService, trackService);
    }
}
