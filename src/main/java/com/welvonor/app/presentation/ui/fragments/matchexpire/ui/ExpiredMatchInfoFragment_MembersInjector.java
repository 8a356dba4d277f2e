/*
 * Fills the injectable fields of an ExpiredMatchInfoFragment from eight providers held since
 * construction. The static create method builds the injector. Each injectMembers call then asks
 * every provider for a value once and hands it to a static helper, always in the same order. The
 * Android injector goes first, through DaggerFragment_MembersInjector. The seven shared
 * dependencies follow, through BaseFragment_MembersInjector. This fragment receives nothing beyond
 * what those two helpers set. Only the providers are kept, never their values, so each call
 * fetches values afresh.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can serve any number of fragment instances
 * in turn.
 */
public final class ExpiredMatchInfoFragment_MembersInjector implements MembersInjector<ExpiredMatchInfoFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<AuthService> mAuthServiceProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<TrackService> mTrackServiceProvider;
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;
    private final Provider<PreferencesHelper> mPreferencesHelperProvider;
    private final Provider<LocaleHelper> mLocaleHelperProvider;

    /**
     * Only stores the providers and fetches nothing yet. A null provider is accepted here and
     * fails only when injectMembers calls get() on it.
     */
    public ExpiredMatchInfoFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.mContextProvider = mContextProvider;
        this.mAuthServiceProvider = mAuthServiceProvider;
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
        this.mLocaleHelperProvider = mLocaleHelperProvider;
    }

    /**
     * Static entry point that forwards the eight providers, in the same order, to the constructor
     * and returns the injector typed by its interface.
     */
    public static MembersInjector<ExpiredMatchInfoFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider) {
        return new ExpiredMatchInfoFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
    }

    /**
     * The steps run one after another. If a get() throws, the fields set by earlier steps stay set
     * and the later ones are left untouched.
     */
    @Override
    public void injectMembers(ExpiredMatchInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
        // This is the last step. Unlike the injectors for ExpiredMatchesFragment and MeFragment,
        // this one sets no presenter or other field of the fragment's own.
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    }
}
