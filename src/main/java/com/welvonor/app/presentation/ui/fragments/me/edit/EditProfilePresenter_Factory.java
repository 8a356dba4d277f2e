/*
 * Builds EditProfilePresenter objects from four providers. The constructor and create only keep
 * the providers. Each get call resolves all four and passes them through newInstance to the
 * presenter's constructor, so every call yields a new presenter. newInstance can also be called
 * directly by code that already holds the four dependencies.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public EditProfilePresenter_Factory(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public EditProfilePresenter get() {
        // Arguments follow the presenter constructor's order: database helper, API service, track
        // service, then preferences helper.
        return newInstance(databaseHelperProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get());
    }

    public static EditProfilePresenter_Factory create(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<TrackService> trackServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new EditProfilePresenter_Factory(databaseHelperProvider, apiServiceProvider, trackServiceProvider, preferencesHelperProvider);
    }

    /**
     * Plain constructor call with no caching, and no null checks on the four arguments.
     */
    public static EditProfilePresenter newInstance(DatabaseHelper databaseHelper, ApiService apiService, TrackService trackService, PreferencesHelper preferencesHelper) {
        return new EditProfilePresenter(databaseHelper, apiService, trackService, preferencesHelper);
    }
}
