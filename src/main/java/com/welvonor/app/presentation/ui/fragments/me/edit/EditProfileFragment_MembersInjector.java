/*
 * Fills the injectable fields of an EditProfileFragment from ten providers, one per dependency.
 * The constructor and the static create only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers asks each provider for a value in a fixed order. The Android
 * injector goes through DaggerFragment's injector, the seven context, service and helper fields go
 * through BaseFragment's injector, and the presenter and funnel response go through this class's
 * own static setters.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
    /**
     * Each field holds a provider rather than a value, so every injectMembers call asks it again.
     * Whether the same object comes back each time depends on how that dependency is bound.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<AuthService> mAuthServiceProvider;

    private final Provider<ApiService> mApiServiceProvider;

    private final Provider<TrackService> mTrackServiceProvider;

    private final Provider<DatabaseHelper> mDatabaseHelperProvider;

    private final Provider<PreferencesHelper> mPreferencesHelperProvider;

    private final Provider<LocaleHelper> mLocaleHelperProvider;

    private final Provider<EditProfilePresenter> presenterProvider;

    private final Provider<FunnelResponse> funnelResponseProvider;

    /**
     * Parameter order must match the field order used by injectMembers. Every parameter type is a
     * Provider, so swapping two arguments of the same wrapped type would still compile.
     */
    public EditProfileFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<LocaleHelper> mLocaleHelperProvider, Provider<EditProfilePresenter> presenterProvider, Provider<FunnelResponse> funnelResponseProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.mContextProvider = mContextProvider;
        this.mAuthServiceProvider = mAuthServiceProvider;
        this.mApiServiceProvider = mApiServiceProvider;
        this.mTrackServiceProvider = mTrackServiceProvider;
        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
        this.mLocaleHelperProvider = mLocaleHelperProvider;
        this.presenterProvider = presenterProvider;
        this.funnelResponseProvider = funnelResponseProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface so callers do not depend
     * on this class.
     */
    public static MembersInjector<EditProfileFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<LocaleHelper> mLocaleHelperProvider, Provider<EditProfilePresenter> presenterProvider, Provider<FunnelResponse> funnelResponseProvider) {
        return new EditProfileFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider, funnelResponseProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        // Fields declared on the fragment's base classes are set first, so they are already in
        // place when the presenter and funnel response are assigned below.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
        // The presenter and funnel response are written by plain field assignment. Whatever the
        // provider returns, including null, is stored without a check.
        injectPresenter(instance, presenterProvider.get());
        injectFunnelResponse(instance, funnelResponseProvider.get());
    }

    /**
     * Assigns the field directly, so the presenter field on EditProfileFragment must not be
     * private. Being static, it can also be called on its own with an already-built presenter.
     */
    public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Same direct assignment as injectPresenter, here for the funnelResponse field.
     */
    public static void injectFunnelResponse(EditProfileFragment instance, FunnelResponse funnelResponse) {
        instance.funnelResponse = funnelResponse;
    }
}
