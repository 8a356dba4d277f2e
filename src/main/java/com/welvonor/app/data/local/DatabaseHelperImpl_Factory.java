/*
 * Supplies DatabaseHelperImpl objects to the dependency graph. get() resolves a Context and a
 * PreferencesHelper from the two providers at call time and hands them to newInstance, which calls
 * the constructor, so each get() returns a new instance. create() only stores the providers, and
 * newInstance lets callers build one directly from ready arguments.
 */
package com.welvonor.app.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelperImpl_Factory implements Factory<DatabaseHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public DatabaseHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public DatabaseHelperImpl get() {
    return newInstance(contextProvider.get(), mPreferencesHelperProvider.get());
  }

  public static DatabaseHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new DatabaseHelperImpl_Factory(contextProvider, mPreferencesHelperProvider);
  }

  public static DatabaseHelperImpl newInstance(Context context,
      PreferencesHelper mPreferencesHelper) {
    return new DatabaseHelperImpl(context, mPreferencesHelper);
  }
}
