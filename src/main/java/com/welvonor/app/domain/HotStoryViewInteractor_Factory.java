/*
 * Builds HotStoryViewInteractor instances. It stores providers for the API service and the
 * tracking service. Each get() call resolves both and hands them to newInstance, which calls the
 * constructor, so every call returns a new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HotStoryViewInteractor_Factory implements Factory<HotStoryViewInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    public HotStoryViewInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    @Override
    public HotStoryViewInteractor get() {
        // Arguments follow the HotStoryViewInteractor constructor order: the API service, then the
        // tracking service.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get());
    }

    public static HotStoryViewInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider) {
        return new HotStoryViewInteractor_Factory(apiServiceProvider, trackServiceProvider);
    }

    public static HotStoryViewInteractor newInstance(ApiService apiService,
            TrackService trackService) {
        return new HotStoryViewInteractor(apiService, trackService);
    }
}
