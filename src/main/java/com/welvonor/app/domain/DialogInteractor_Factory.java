/*
 * Builds DialogInteractor instances from four providers: database helper, API service, tracking
 * service and preferences helper. The constructor and create store the providers as given. get()
 * resolves all four each time it is called and passes them to newInstance, which calls the
 * constructor, so no interactor is reused between calls. Unlike most neighbouring factories, the
 * database helper comes first in every signature here.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DialogInteractor_Factory implements Factory<DialogInteractor> {
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;

    private final Provider<ApiService> mApiServiceProvider;

    private final Provider<TrackService> mTrackServiceProvider;

    private final Provider<PreferencesHelper> preferenceHelperProvider;

    /**
     * Keeps the providers without resolving them, so building the factory creates none of the
     * dependencies.
     */
    public DialogInteractor_Factory(Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<PreferencesHelper> preferenceHelperProvider) {
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public DialogInteractor get() {
        // The database helper comes first, then the API service, tracking service and preferences
        // helper. This order is fixed by the DialogInteractor constructor.
        return newInstance(mDatabaseHelperProvider.get(), mApiServiceProvider.get(),
                mTrackServiceProvider.get(), preferenceHelperProvider.get());
    }

    /**
     * create's parameter names lack the m prefix used by the fields, but the providers pass
     * straight through in the same positions.
     */
    public static DialogInteractor_Factory create(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
            Provider<PreferencesHelper> preferenceHelperProvider) {
        return new DialogInteractor_Factory(databaseHelperProvider, apiServiceProvider,
                trackServiceProvider, preferenceHelperProvider);
    }

    public static DialogInteractor newInstance(DatabaseHelper databaseHelper,
            ApiService apiService, TrackService trackService, PreferencesHelper preferencesHelper) {
        return new DialogInteractor(databaseHelper, apiService, trackService, preferencesHelper);
    }
}
