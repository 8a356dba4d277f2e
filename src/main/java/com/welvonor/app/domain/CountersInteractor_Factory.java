/*
 * Supplies CountersInteractor objects by resolving one ApiService provider per get() call and
 * passing it to the constructor through newInstance.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CountersInteractor_Factory implements Factory<CountersInteractor> {
    private final Provider<ApiService> mApiServiceProvider;

    public CountersInteractor_Factory(Provider<ApiService> mApiServiceProvider) {
        this.mApiServiceProvider = mApiServiceProvider;
    }

    @Override
    public CountersInteractor get() {
        // The provider is asked again on every call, so each new CountersInteractor gets whatever
        // ApiService the binding returns at that time.
        return newInstance(mApiServiceProvider.get());
    }

    public static CountersInteractor_Factory create(Provider<ApiService> mApiServiceProvider) {
        return new CountersInteractor_Factory(mApiServiceProvider);
    }

    public static CountersInteractor newInstance(ApiService apiService) {
        return new CountersInteractor(apiService);
    }
}
