/*
 * Sets the two field dependencies of an existing CenterCardPresenter, mInteractor and
 * boostFactory, each from its own provider. CenterCardPresenter_Factory calls the static setters
 * right after constructing a presenter. injectMembers does the same for a presenter built some
 * other way, asking both providers again on every call.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters;

import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterCardPresenter_MembersInjector implements MembersInjector<CenterCardPresenter> {
  private final Provider<CenterInteractor> mInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  public CenterCardPresenter_MembersInjector(Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  public static MembersInjector<CenterCardPresenter> create(
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterCardPresenter_MembersInjector(mInteractorProvider, boostFactoryProvider);
  }

  @Override
  public void injectMembers(CenterCardPresenter instance) {
    injectMInteractor(instance, mInteractorProvider.get());
    injectBoostFactory(instance, boostFactoryProvider.get());
  }

  /**
   * Writes the field directly, so mInteractor in CenterCardPresenter must stay visible to this
   * package. A null is stored without a check.
   */
  public static void injectMInteractor(CenterCardPresenter instance,
      CenterInteractor mInteractor) {
    instance.mInteractor = mInteractor;
  }

  /**
   * Overwrites any boostFactory already present, so a second injection replaces the first value.
   */
  public static void injectBoostFactory(CenterCardPresenter instance, BoostFactory boostFactory) {
    instance.boostFactory = boostFactory;
  }
}
