/*
 * Builds MePresenter objects from eight providers. get() pulls one value from each provider and
 * forwards all eight to newInstance, which calls the MePresenter constructor with new. Every get()
 * call therefore yields a separate presenter. Whether its dependencies are shared depends on the
 * providers. The static create mirrors the constructor. newInstance lets a caller that already
 * holds the eight values build a presenter without any providers.
 */
package com.welvonor.app.presentation.ui.fragments.me;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only final provider references; the presenter itself is never cached here.
 */
public final class MePresenter_Factory implements Factory<MePresenter> {
    private final Provider<MainRouter> routerProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;
    private final Provider<TrackService> mTrackServiceProvider;
    private final Provider<MeInteractor> mInteractorProvider;
    private final Provider<PromoFactory> mPromoFactoryProvider;
    private final Provider<FunnelResponse> funnelResponseProvider;
    private final Provider<LocaleHelper> localeHelperProvider;

    /**
     * Only stores the providers; nothing is fetched until get() is called.
     */
    public MePresenter_Factory(
            Provider<MainRouter> routerProvider, Provider<Context> mContextProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<MeInteractor> mInteractorProvider,
            Provider<PromoFactory> mPromoFactoryProvider,
            Provider<FunnelResponse> funnelResponseProvider,
            Provider<LocaleHelper> localeHelperProvider) {
        this.routerProvider = routerProvider;
        this.mContextProvider = mContextProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mInteractorProvider = mInteractorProvider;
        this.mPromoFactoryProvider = mPromoFactoryProvider;
        this.funnelResponseProvider = funnelResponseProvider;
        this.localeHelperProvider = localeHelperProvider;
    }

    /**
     * Each call fetches all eight values, from router to locale helper, and builds a new presenter
     * from them. A throwing provider stops the build, and no presenter is returned.
     */
    @Override
    public MePresenter get() {
        return newInstance(routerProvider.get(), mContextProvider.get(), mDatabaseHelperProvider.get(), mTrackServiceProvider.get(), mInteractorProvider.get(), mPromoFactoryProvider.get(), funnelResponseProvider.get(), localeHelperProvider.get());
    }

    /**
     * Static entry point returning a factory over the given providers, passed through in the same
     * order.
     */
    public static MePresenter_Factory create(Provider<MainRouter> routerProvider, Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<TrackService> mTrackServiceProvider, Provider<MeInteractor> mInteractorProvider, Provider<PromoFactory> mPromoFactoryProvider, Provider<FunnelResponse> funnelResponseProvider, Provider<LocaleHelper> localeHelperProvider) {
        return new MePresenter_Factory(routerProvider, mContextProvider, mDatabaseHelperProvider, mTrackServiceProvider, mInteractorProvider, mPromoFactoryProvider, funnelResponseProvider, localeHelperProvider);
    }

    /**
     * Arguments reach the constructor in the same order as received. All eight parameter types
     * differ, so a swapped argument fails to compile rather than mixing values up silently.
     */
    public static MePresenter newInstance(MainRouter router, Context mContext, DatabaseHelper mDatabaseHelper, TrackService mTrackService, MeInteractor mInteractor, PromoFactory mPromoFactory, FunnelResponse funnelResponse, LocaleHelper localeHelper) {
        return new MePresenter(router, mContext, mDatabaseHelper, mTrackService, mInteractor, mPromoFactory, funnelResponse, localeHelper);
    }
}
