/*
 * Sets mInteractor and boostFactory on a CenterPresenter that already exists, with one provider
 * per field. injectMembers reads both providers on every call. The two static setters are also
 * used by CenterPresenter_Factory after it constructs a presenter.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters;

import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterPresenter_MembersInjector implements MembersInjector<CenterPresenter> {
  private final Provider<CenterInteractor> mInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  public CenterPresenter_MembersInjector(Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  public static MembersInjector<CenterPresenter> create(
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterPresenter_MembersInjector(mInteractorProvider, boostFactoryProvider);
  }

  @Override
  public void injectMembers(CenterPresenter instance) {
    injectMInteractor(instance, mInteractorProvider.get());
    injectBoostFactory(instance, boostFactoryProvider.get());
  }

  /**
   * A plain field write with no null check. It requires mInteractor in CenterPresenter to be
   * non-private and reachable from this package.
   */
  public static void injectMInteractor(CenterPresenter instance, CenterInteractor mInteractor) {
    instance.mInteractor = mInteractor;
  }

  /**
   * Replaces any value already in boostFactory. Calling injectMembers twice overwrites both fields
   * with whatever the providers return the second time.
   */
  public static void injectBoostFactory(CenterPresenter instance, BoostFactory boostFactory) {
    instance.boostFactory = boostFactory;
  }
}
