/*
 * Dagger injector for BatyaFragment that sets only the DaggerFragment superclass's Android
 * injector, taking the value from the single provider kept at construction.
 */
package com.welvonor.app.common.fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BatyaFragment_MembersInjector implements MembersInjector<BatyaFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BatyaFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BatyaFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BatyaFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BatyaFragment instance) {
    // Asks the provider on each call and hands the value to the superclass helper; no other fields
    // are set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
