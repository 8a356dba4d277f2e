/*
 * Assembles CenterInteractor objects from five providers: API service, tracking service, database
 * helper, a FunnelResponse and a UserSympathyService. The constructor and create only store these
 * providers. Each time get() is called it resolves all five, in that order, and hands the values
 * to newInstance, which invokes the constructor. Nothing is cached here, so each get() builds a
 * new interactor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CenterInteractor_Factory implements Factory<CenterInteractor> {
    private final Provider<ApiService> mApiServiceProvider;

    private final Provider<TrackService> mTrackServiceProvider;

    private final Provider<DatabaseHelper> mDatabaseHelperProvider;

    /**
     * The FunnelResponse is itself injected, so the interactor receives whatever the graph binds
     * for that type at the moment get() runs.
     */
    private final Provider<FunnelResponse> funnelResponseProvider;

    private final Provider<UserSympathyService> userSympathyServiceProvider;

    public CenterInteractor_Factory(Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<FunnelResponse> funnelResponseProvider,
            Provider<UserSympathyService> userSympathyServiceProvider) {
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.funnelResponseProvider = funnelResponseProvider;
        this.userSympathyServiceProvider = userSympathyServiceProvider;
    }

    @Override
    public CenterInteractor get() {
        // The five provider calls run left to right, and their sequence must match newInstance's
        // parameters, which mirror the CenterInteractor constructor.
        return newInstance(mApiServiceProvider.get(), mTrackServiceProvider.get(),
                mDatabaseHelperProvider.get(), funnelResponseProvider.get(),
                userSympathyServiceProvider.get());
    }

    public static CenterInteractor_Factory create(Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<FunnelResponse> funnelResponseProvider,
            Provider<UserSympathyService> userSympathyServiceProvider) {
        return new CenterInteractor_Factory(mApiServiceProvider, mTrackServiceProvider,
                mDatabaseHelperProvider, funnelResponseProvider, userSympathyServiceProvider);
    }

    /**
     * The parameter names drop the m prefix used by the fields, but their positions line up one to
     * one with the fields.
     */
    public static CenterInteractor newInstance(ApiService apiService, TrackService trackService,
            DatabaseHelper databaseHelper, FunnelResponse funnelResponse,
            UserSympathyService userSympathyService) {
        return new CenterInteractor(apiService, trackService, databaseHelper, funnelResponse,
                userSympathyService);
    }
}
