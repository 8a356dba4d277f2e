/*
 * Supplies AutobotInteractor objects to the dependency graph. create stores an ApiService provider
 * and a TrackService provider. Each get() call asks both providers for a value and passes the
 * values to newInstance, which calls the constructor, so every get() returns a new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AutobotInteractor_Factory implements Factory<AutobotInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public AutobotInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public AutobotInteractor get() {
        // Argument order must match the AutobotInteractor constructor: the API service first, then
        // the tracking service.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static AutobotInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new AutobotInteractor_Factory(
                apiServiceProvider,
                trackServiceProvider);
    }

    public static AutobotInteractor newInstance(ApiService apiService, TrackService trackService) {
        return new AutobotInteractor(apiService, trackService);
    }
}
