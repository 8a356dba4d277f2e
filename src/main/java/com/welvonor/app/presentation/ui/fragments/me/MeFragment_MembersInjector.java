/*
 * Fills the injectable fields of a MeFragment from nine providers kept since construction. Each
 * injectMembers call takes one value from every provider, in a fixed order. The Android injector
 * is handed to DaggerFragment_MembersInjector and the seven shared services to
 * BaseFragment_MembersInjector. Finally, the MePresenter is written into the fragment's mPresenter
 * field through injectMPresenter. Because only providers are held, every call may obtain new
 * values, depending on how each provider behaves.
 */
package com.welvonor.app.presentation.ui.fragments.me;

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
 * State is limited to the final provider fields, so the same injector can be reused for many
 * MeFragment instances.
 */
public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<AuthService> mAuthServiceProvider;
    private final Provider<ApiService> mApiServiceProvider;
    private final Provider<TrackService> mTrackServiceProvider;
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;
    private final Provider<PreferencesHelper> mPreferencesHelperProvider;
    private final Provider<LocaleHelper> mLocaleHelperProvider;
    /**
     * Source of the MePresenter. It is the only value this injector writes itself instead of
     * passing to a shared helper.
     */
    private final Provider<MePresenter> mPresenterProvider;

    /**
     * Saves the providers and fetches nothing, so a missing or null provider shows up only when
     * injectMembers runs.
     */
    public MeFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider,
            Provider<MePresenter> mPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.mContextProvider = mContextProvider;
        this.mAuthServiceProvider = mAuthServiceProvider;
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
        this.mLocaleHelperProvider = mLocaleHelperProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that hands the nine providers, in order, to the constructor.
     */
    public static MembersInjector<MeFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<Context> mContextProvider,
            Provider<AuthService> mAuthServiceProvider,
            Provider<ApiService> mApiServiceProvider,
            Provider<TrackService> mTrackServiceProvider,
            Provider<DatabaseHelper> mDatabaseHelperProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider,
            Provider<LocaleHelper> mLocaleHelperProvider,
            Provider<MePresenter> mPresenterProvider) {
        return new MeFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mPresenterProvider);
    }

    /**
     * The steps run in sequence. A get() that throws leaves earlier fields set and later fields,
     * including mPresenter, unset.
     */
    @Override
    public void injectMembers(MeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
        // The presenter is assigned after all shared fields, as the final step of injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes mPresenter directly, so that field must be reachable from this package. No null check
     * is made on the value.
     */
    public static void injectMPresenter(MeFragment instance, MePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
