/*
 * Supplies LocationInteractor objects by resolving an ApiService provider on each get() call and
 * passing the result through newInstance to the constructor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    public LocationInteractor_Factory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LocationInteractor get() {
        // Each call builds a new LocationInteractor around the ApiService the provider returns at
        // that moment.
        return newInstance(apiServiceProvider.get());
    }

    public static LocationInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
        return new LocationInteractor_Factory(apiServiceProvider);
    }

    public static LocationInteractor newInstance(ApiService apiService) {
        return new LocationInteractor(apiService);
    }
}
