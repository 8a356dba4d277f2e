/*
 * Performs field injection for DialogFragment: the eight dependencies shared through
 * DaggerFragment and BaseFragment are filled as in the other fragment injectors, followed by a
 * ninth, the DialogPresenter. injectMembers obtains each value with get() at call time and assigns
 * them in a fixed order, with the presenter assigned last. The public static
 * injectMDialogPresenter is the only code in this class that writes to a DialogFragment field
 * directly, which relies on mDialogPresenter being visible from this package.
 */
package com.welvonor.app.presentation.ui.fragments.dialog;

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

public final class DialogFragment_MembersInjector implements MembersInjector<DialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * The one dependency specific to DialogFragment; because it is requested on every injectMembers
   * call, each injected fragment receives whatever presenter the binding provides at that moment,
   * which may be a new one each time if the binding is unscoped.
   */
  private final Provider<DialogPresenter> mDialogPresenterProvider;

  /**
   * Parameter order matches create and the field order; no argument is null-checked, so a null
   * provider fails only when injection runs.
   */
  public DialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mDialogPresenterProvider = mDialogPresenterProvider;
  }

  public static MembersInjector<DialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    // Returns a new injector on each call; no instance is kept or shared by this method.
    return new DialogFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mDialogPresenterProvider);
  }

  @Override
  public void injectMembers(DialogFragment instance) {
    // Steps run in field order: the Android injector first, then the seven BaseFragment members,
    // and the presenter last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Uses this class's own static setter rather than a base-class helper, since mDialogPresenter
    // belongs to DialogFragment itself.
    injectMDialogPresenter(instance, mDialogPresenterProvider.get());
  }

  /**
   * Assigns the given presenter directly without any check, so passing null leaves the fragment
   * with a null presenter; being public and static, it can also be called outside injectMembers
   * with a presenter that did not come from a provider.
   */
  public static void injectMDialogPresenter(DialogFragment instance,
      DialogPresenter mDialogPresenter) {
    instance.mDialogPresenter = mDialogPresenter;
  }
}
