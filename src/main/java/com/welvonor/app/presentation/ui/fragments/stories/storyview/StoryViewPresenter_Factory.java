/*
 * Builds StoryViewPresenter objects from five providers. get() asks each provider for one value in
 * the order context, interactor, notification center, preferences helper, promo factory. It passes
 * them to newInstance, which calls the presenter's constructor with the same order. Nothing is
 * cached, so every get() yields a fresh presenter; create is the static way to obtain the factory
 * itself.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.domain.StoryViewInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewPresenter_Factory implements Factory<StoryViewPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  public StoryViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  @Override
  public StoryViewPresenter get() {
    // Each call resolves all five providers again and constructs a new presenter, so two get()
    // calls return two distinct StoryViewPresenter objects.
    return newInstance(contextProvider.get(), interactorProvider.get(), notificationCenterProvider.get(), preferencesHelperProvider.get(), promoFactoryProvider.get());
  }

  public static StoryViewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new StoryViewPresenter_Factory(contextProvider, interactorProvider, notificationCenterProvider, preferencesHelperProvider, promoFactoryProvider);
  }

  /**
   * Static so a presenter can be built from values already in hand, without any providers; the
   * argument order must match the constructor's parameters.
   */
  public static StoryViewPresenter newInstance(Context context, StoryViewInteractor interactor,
      InAppNotificationCenter notificationCenter, PreferencesHelper preferencesHelper,
      PromoFactory promoFactory) {
    return new StoryViewPresenter(context, interactor, notificationCenter, preferencesHelper, promoFactory);
  }
}
