/*
 * Supplies DialogSearchInteractor instances. It stores providers for the API service, the tracking
 * service and the database helper. On each get() it resolves all three and forwards them to
 * newInstance, which runs the constructor, so each call produces a new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DialogSearchInteractor_Factory implements Factory<DialogSearchInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    public DialogSearchInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider,
            Provider<DatabaseHelper> databaseHelperProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public DialogSearchInteractor get() {
        // The order is API service, tracking service, database helper. These types all differ, so
        // a swapped argument would fail to compile rather than bind the wrong value.
        return newInstance(apiServiceProvider.get(), trackServiceProvider.get(),
                databaseHelperProvider.get());
    }

    public static DialogSearchInteractor_Factory create(
            Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
            Provider<DatabaseHelper> databaseHelperProvider) {
        return new DialogSearchInteractor_Factory(apiServiceProvider, trackServiceProvider,
                databaseHelperProvider);
    }

    /**
     * Static entry point that accepts already resolved dependencies and skips the providers
     * entirely.
     */
    public static DialogSearchInteractor newInstance(ApiService apiService,
            TrackService trackService, DatabaseHelper databaseHelper) {
        return new DialogSearchInteractor(apiService, trackService, databaseHelper);
    }
}
