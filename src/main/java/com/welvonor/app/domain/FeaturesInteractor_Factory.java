/*
 * Builds FeaturesInteractor instances from an ApiService provider and three String providers. On
 * each get() it resolves all four and hands them to newInstance, which calls the constructor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FeaturesInteractor_Factory implements Factory<FeaturesInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<String> slotProvider;

    private final Provider<String> pageViewProvider;

    private final Provider<String> pageViewContextProvider;

    public FeaturesInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<String> slotProvider, Provider<String> pageViewProvider,
            Provider<String> pageViewContextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.slotProvider = slotProvider;
        this.pageViewProvider = pageViewProvider;
        this.pageViewContextProvider = pageViewContextProvider;
    }

    @Override
    public FeaturesInteractor get() {
        // The order slot, page view, context must match the constructor. Swapping two of the
        // String arguments would still compile and would send the wrong query values.
        return newInstance(apiServiceProvider.get(), slotProvider.get(), pageViewProvider.get(),
                pageViewContextProvider.get());
    }

    public static FeaturesInteractor_Factory create(Provider<ApiService> apiServiceProvider,
            Provider<String> slotProvider, Provider<String> pageViewProvider,
            Provider<String> pageViewContextProvider) {
        return new FeaturesInteractor_Factory(apiServiceProvider, slotProvider, pageViewProvider,
                pageViewContextProvider);
    }

    public static FeaturesInteractor newInstance(ApiService apiService, String slot,
            String pageView, String ctx) {
        return new FeaturesInteractor(apiService, slot, pageView, ctx);
    }
}
