/*
 * Builds BoostInteractor instances from an ApiService provider and a TrackService provider. The
 * providers are held unresolved until get() runs. get() then resolves both and forwards them to
 * newInstance, which calls the constructor, so each call yields a new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BoostInteractor_Factory implements Factory<BoostInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public BoostInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public BoostInteractor get() {
        // Both providers are queried on every call, in the order the BoostInteractor constructor
        // expects.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static BoostInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new BoostInteractor_Factory(apiServiceProvider, trackServiceProvider);
    }

    public static BoostInteractor newInstance(ApiService apiService, TrackService trackService) {
        return new BoostInteractor(apiService, trackService);
    }
}
