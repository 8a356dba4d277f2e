/*
 * Sets the two field-injected dependencies of an existing CenterTabsPresenter. injectMembers reads
 * both providers and assigns the fields through the two static helpers.
 * CenterTabsPresenter_Factory calls those same helpers directly after construction.
 */
package com.welvonor.app.presentation.ui.fragments.center;

import com.welvonor.app.domain.CountersInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterTabsPresenter_MembersInjector implements MembersInjector<CenterTabsPresenter> {
  private final Provider<CountersInteractor> countersInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  public CenterTabsPresenter_MembersInjector(
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.countersInteractorProvider = countersInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  public static MembersInjector<CenterTabsPresenter> create(
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterTabsPresenter_MembersInjector(countersInteractorProvider, boostFactoryProvider);
  }

  @Override
  public void injectMembers(CenterTabsPresenter instance) {
    // Sets countersInteractor before boostFactory. The two assignments are independent of each
    // other.
    injectCountersInteractor(instance, countersInteractorProvider.get());
    injectBoostFactory(instance, boostFactoryProvider.get());
  }

  /**
   * Assigns with no null check, which requires the field to be non-private and visible from this
   * package.
   */
  public static void injectCountersInteractor(CenterTabsPresenter instance,
      CountersInteractor countersInteractor) {
    instance.countersInteractor = countersInteractor;
  }

  /**
   * Same direct assignment for boostFactory, under the same visibility requirement.
   */
  public static void injectBoostFactory(CenterTabsPresenter instance, BoostFactory boostFactory) {
    instance.boostFactory = boostFactory;
  }
}
