/*
 * Supplies FeaturesMeInteractor objects. It holds an ApiService provider and a TrackService
 * provider, resolves both on every get() call and passes them through newInstance to the
 * constructor. Each call therefore returns a new interactor built from whatever the providers
 * return at that moment.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FeaturesMeInteractor_Factory implements Factory<FeaturesMeInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public FeaturesMeInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public FeaturesMeInteractor get() {
        // The API service must come first and the tracking service second, matching the
        // FeaturesMeInteractor constructor.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static FeaturesMeInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new FeaturesMeInteractor_Factory(apiServiceProvider, trackServiceProvider);
    }

    public static FeaturesMeInteractor newInstance(ApiService apiService,
            TrackService trackService) {
        return new FeaturesMeInteractor(apiService, trackService);
    }
}
