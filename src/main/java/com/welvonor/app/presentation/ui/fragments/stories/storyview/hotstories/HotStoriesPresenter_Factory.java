/*
 * Builds HotStoriesPresenter objects from a HotStoryViewInteractor provider and a PromoFactory
 * provider. get resolves both providers and hands the results to newInstance, which calls the
 * constructor, while create only wraps the two providers.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories;

import com.welvonor.app.domain.HotStoryViewInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotStoriesPresenter_Factory implements Factory<HotStoriesPresenter> {
  private final Provider<HotStoryViewInteractor> interactorProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  public HotStoriesPresenter_Factory(Provider<HotStoryViewInteractor> interactorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  /**
   * Resolves both providers again on each call and builds a new presenter, so two calls always
   * return two distinct presenter objects.
   */
  @Override
  public HotStoriesPresenter get() {
    return newInstance(interactorProvider.get(), promoFactoryProvider.get());
  }

  public static HotStoriesPresenter_Factory create(
      Provider<HotStoryViewInteractor> interactorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new HotStoriesPresenter_Factory(interactorProvider, promoFactoryProvider);
  }

  /**
   * Passes the interactor, then the promo factory, straight to the constructor, with no providers
   * involved.
   */
  public static HotStoriesPresenter newInstance(HotStoryViewInteractor interactor,
      PromoFactory promoFactory) {
    return new HotStoriesPresenter(interactor, promoFactory);
  }
}
