/*
 * Fills the injectable fields of an ExpiredMatchesFragment from nine providers stored at
 * construction. injectMembers first passes the Android injector to DaggerFragment_MembersInjector.
 * It then passes the seven shared dependencies to BaseFragment_MembersInjector. Last, it writes
 * the presenter through this class's own injectPresenter. Every provider's get() is called once
 * per injectMembers call, so each fragment instance is filled with whatever its providers return
 * at that moment. The static injectPresenter can also be called on its own to set just the
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the nine final provider fields, so it can inject any number of fragments.
 */
public final class ExpiredMatchesFragment_MembersInjector implements MembersInjector<ExpiredMatchesFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<AuthService> mAuthServiceProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<TrackService> mTrackServiceProvider;
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;
    private final Provider<PreferencesHelper> mPreferencesHelperProvider;
    private final Provider<LocaleHelper> mLocaleHelperProvider;
    /**
     * The single dependency outside the shared set; its value goes straight into the fragment's
     * presenter field rather than through a base helper.
     */
    private final Provider<ExpiredMatchesPresenter> presenterProvider;

    /**
     * Stores the providers without calling them, so building the injector fetches no dependency.
     * The presenter provider comes last, after the eight shared ones.
     */
    public ExpiredMatchesFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider,
            Provider<ExpiredMatchesPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.mContextProvider = mContextProvider;
        this.mAuthServiceProvider = mAuthServiceProvider;
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
        this.mLocaleHelperProvider = mLocaleHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that passes all nine providers to the constructor unchanged and in the same
     * order.
     */
    public static MembersInjector<ExpiredMatchesFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider,
            Provider<ExpiredMatchesPresenter> presenterProvider) {
        return new ExpiredMatchesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
    }

    /**
     * The base-level fields are set before the presenter, so by the time the presenter is
     * assigned, the fragment's shared fields from the earlier steps are already in place.
     */
    @Override
    public void injectMembers(ExpiredMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
        // One get() call per injection. Two fragments injected by the same injector share a
        // presenter only if the provider returns the same object each time.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must be visible from this package and cannot be
     * private. A null argument is stored as is, with no check.
     */
    public static void injectPresenter(ExpiredMatchesFragment instance, ExpiredMatchesPresenter presenter) {
        instance.presenter = presenter;
    }
}
