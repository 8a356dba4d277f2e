/*
 * Injects an AuthActivity entirely through static helpers owned by other injectors. The
 * androidInjector is set via DaggerAppCompatActivity_MembersInjector, then mLocalHelper and
 * trackService via LoginBaseActivity_MembersInjector. It declares no static inject method of its
 * own, so every field it sets is one handled by those helpers.
 */
package com.welvonor.app.auth.presentation;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.activities.LoginBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LocaleHelper> mLocalHelperProvider;

  private final Provider<TrackService> trackServiceProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleHelper> mLocalHelperProvider, Provider<TrackService> trackServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mLocalHelperProvider = mLocalHelperProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleHelper> mLocalHelperProvider, Provider<TrackService> trackServiceProvider) {
    return new AuthActivity_MembersInjector(androidInjectorProvider, mLocalHelperProvider, trackServiceProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The Dagger activity field is set first, then the two LoginBaseActivity fields, with the
    // locale helper before the TrackService. Each provider is resolved once per call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    LoginBaseActivity_MembersInjector.injectMLocalHelper(instance, mLocalHelperProvider.get());
    LoginBaseActivity_MembersInjector.injectTrackService(instance, trackServiceProvider.get());
  }
}
