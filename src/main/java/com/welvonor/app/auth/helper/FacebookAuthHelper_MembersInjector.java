/*
 * Fills the preferencesHelper field of an existing FacebookAuthHelper. injectMembers resolves one
 * PreferencesHelper from the provider and passes it to the static injectPreferencesHelper, which
 * writes the field directly. For that write to compile, the field must be reachable from this
 * package.
 */
package com.welvonor.app.auth.helper;

import com.welvonor.app.data.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookAuthHelper_MembersInjector implements MembersInjector<FacebookAuthHelper> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public FacebookAuthHelper_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<FacebookAuthHelper> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FacebookAuthHelper_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(FacebookAuthHelper instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(FacebookAuthHelper instance,
      PreferencesHelper preferencesHelper) {
    // Overwrites any value already in the field, so a second injection replaces the earlier
    // helper.
    instance.preferencesHelper = preferencesHelper;
  }
}
