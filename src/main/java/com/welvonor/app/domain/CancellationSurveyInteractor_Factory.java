/*
 * Builds CancellationSurveyInteractor instances from a single ApiService provider. get() resolves
 * that provider on each call and passes the result through newInstance, so every call returns a
 * new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CancellationSurveyInteractor_Factory
        implements Factory<CancellationSurveyInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    public CancellationSurveyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CancellationSurveyInteractor get() {
        return newInstance(apiServiceProvider.get());
    }

    public static CancellationSurveyInteractor_Factory create(
            Provider<ApiService> apiServiceProvider) {
        return new CancellationSurveyInteractor_Factory(apiServiceProvider);
    }

    /**
     * Static, so code that already holds an ApiService can build the interactor without going
     * through a provider.
     */
    public static CancellationSurveyInteractor newInstance(ApiService apiService) {
        return new CancellationSurveyInteractor(apiService);
    }
}
