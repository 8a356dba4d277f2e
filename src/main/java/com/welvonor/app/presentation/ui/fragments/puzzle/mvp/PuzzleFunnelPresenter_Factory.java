/*
 * Supplies PuzzleFunnelPresenter instances for Dagger from four providers: interactor, promo
 * factory, preferences helper and in-app notification center. Each get() resolves all four and
 * passes them to the presenter's constructor through newInstance. The factory itself caches
 * nothing.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.mvp;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFunnelPresenter_Factory implements Factory<PuzzleFunnelPresenter> {
  private final Provider<PuzzleFunnelInteractor> interactorProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<InAppNotificationCenter> inAppNotificationCenterProvider;

  public PuzzleFunnelPresenter_Factory(Provider<PuzzleFunnelInteractor> interactorProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider) {
    this.interactorProvider = interactorProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.inAppNotificationCenterProvider = inAppNotificationCenterProvider;
  }

  /**
   * Each call creates a new presenter, resolving the providers in constructor-argument order.
   * Whether the interactor is new or shared depends on the provider passed in, not on this class.
   */
  @Override
  public PuzzleFunnelPresenter get() {
    return newInstance(interactorProvider.get(), promoFactoryProvider.get(), preferencesHelperProvider.get(), inAppNotificationCenterProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the four providers in the same order and stores
   * them without resolving any.
   */
  public static PuzzleFunnelPresenter_Factory create(
      Provider<PuzzleFunnelInteractor> interactorProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider) {
    return new PuzzleFunnelPresenter_Factory(interactorProvider, promoFactoryProvider, preferencesHelperProvider, inAppNotificationCenterProvider);
  }

  /**
   * Builds the presenter from values already in hand, passing them straight to the constructor
   * with no null checks.
   */
  public static PuzzleFunnelPresenter newInstance(PuzzleFunnelInteractor interactor,
      PromoFactory promoFactory, PreferencesHelper preferencesHelper,
      InAppNotificationCenter inAppNotificationCenter) {
    return new PuzzleFunnelPresenter(interactor, promoFactory, preferencesHelper, inAppNotificationCenter);
  }
}
