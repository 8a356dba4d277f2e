/*
 * Assembles FullScreenFinderInteractor objects from five providers: API service, preferences
 * helper, database helper, analytics utilities and a UserSympathyService. The constructor and
 * create only store the providers. Each get() resolves all five in that order and passes the
 * values to newInstance, which invokes the constructor, so every call produces a separate
 * interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FullScreenFinderInteractor_Factory
        implements Factory<FullScreenFinderInteractor> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * This provider is typed to the concrete AnalyticsUtilsImpl class rather than an interface, so
     * the graph must provide that class itself.
     */
    private final Provider<AnalyticsUtilsImpl> analyticsUtilsProvider;

    private final Provider<UserSympathyService> userSympathyServiceProvider;

    /**
     * Stores the five providers unresolved, so nothing is created until get() is called.
     */
    public FullScreenFinderInteractor_Factory(Provider<ApiService> apiServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
            Provider<UserSympathyService> userSympathyServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.analyticsUtilsProvider = analyticsUtilsProvider;
        this.userSympathyServiceProvider = userSympathyServiceProvider;
    }

    @Override
    public FullScreenFinderInteractor get() {
        // Resolution order is API service, preferences, database, analytics, sympathy service,
        // matching the constructor. All five types differ, so a reordering would not compile
        // silently.
        return newInstance(apiServiceProvider.get(), preferencesHelperProvider.get(),
                databaseHelperProvider.get(), analyticsUtilsProvider.get(),
                userSympathyServiceProvider.get());
    }

    public static FullScreenFinderInteractor_Factory create(
            Provider<ApiService> apiServiceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
            Provider<UserSympathyService> userSympathyServiceProvider) {
        return new FullScreenFinderInteractor_Factory(apiServiceProvider, preferencesHelperProvider,
                databaseHelperProvider, analyticsUtilsProvider, userSympathyServiceProvider);
    }

    /**
     * Forwards straight to the constructor, so callers holding resolved dependencies can build the
     * interactor without any providers.
     */
    public static FullScreenFinderInteractor newInstance(ApiService apiService,
            PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper,
            AnalyticsUtilsImpl analyticsUtils, UserSympathyService userSympathyService) {
        return new FullScreenFinderInteractor(apiService, preferencesHelper, databaseHelper,
                analyticsUtils, userSympathyService);
    }
}
