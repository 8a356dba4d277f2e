/*
 * Fills ThreadPresenter's mIceBreakerUtility field after construction. injectMembers pulls a value
 * from the stored provider and passes it to the static injectMIceBreakerUtility, which
 * ThreadPresenter_Factory.get also calls directly.
 */
package com.welvonor.app.presentation.ui.activities.thread;

import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadPresenter_MembersInjector implements MembersInjector<ThreadPresenter> {
  private final Provider<IceBreakerUtility> mIceBreakerUtilityProvider;

  public ThreadPresenter_MembersInjector(
      Provider<IceBreakerUtility> mIceBreakerUtilityProvider) {
    this.mIceBreakerUtilityProvider = mIceBreakerUtilityProvider;
  }

  public static MembersInjector<ThreadPresenter> create(
      Provider<IceBreakerUtility> mIceBreakerUtilityProvider) {
    return new ThreadPresenter_MembersInjector(mIceBreakerUtilityProvider);
  }

  @Override
  public void injectMembers(ThreadPresenter instance) {
    injectMIceBreakerUtility(instance, mIceBreakerUtilityProvider.get());
  }

  public static void injectMIceBreakerUtility(ThreadPresenter instance,
      IceBreakerUtility mIceBreakerUtility) {
    // Writes the field directly, so the field must stay visible from this package; a null argument
    // is stored as is.
    instance.mIceBreakerUtility = mIceBreakerUtility;
  }
}
