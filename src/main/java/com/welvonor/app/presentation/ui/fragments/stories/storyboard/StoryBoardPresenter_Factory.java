/*
 * Creates StoryBoardPresenter objects in two stages: the constructor receives only a PromoFactory,
 * and the interactor, funnel response, preferences helper and context are then written into fields
 * through the static helpers of StoryBoardPresenter_MembersInjector. get repeats both stages on
 * every call, asking each of the five providers once, so each call yields a new, fully filled
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.domain.StoryBoardInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryBoardPresenter_Factory implements Factory<StoryBoardPresenter> {
  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<StoryBoardInteractor> interactorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public StoryBoardPresenter_Factory(
      Provider<PromoFactory> promoFactoryProvider,
      Provider<StoryBoardInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.promoFactoryProvider = promoFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoryBoardPresenter get() {
    // Only the PromoFactory reaches the constructor, so code running inside the constructor sees
    // none of the four field-injected values yet.
    StoryBoardPresenter instance = newInstance(promoFactoryProvider.get());
    // The four fields are set in the order interactor, funnel response, preferences helper,
    // context; if a provider throws partway, the half-filled presenter is dropped and never
    // returned.
    StoryBoardPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    StoryBoardPresenter_MembersInjector.injectFunnelResponse(
        instance, funnelResponseProvider.get());
    StoryBoardPresenter_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    StoryBoardPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Stores the five providers without calling any of them; nothing is built until get runs.
   */
  public static StoryBoardPresenter_Factory create(
      Provider<PromoFactory> promoFactoryProvider,
      Provider<StoryBoardInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new StoryBoardPresenter_Factory(
        promoFactoryProvider,
        interactorProvider,
        funnelResponseProvider,
        preferencesHelperProvider,
        contextProvider);
  }

  /**
   * Returns a presenter with only its PromoFactory set; a caller of this method must fill the four
   * injected fields itself, for example with the StoryBoardPresenter_MembersInjector helpers.
   */
  public static StoryBoardPresenter newInstance(PromoFactory promoFactory) {
    return new StoryBoardPresenter(promoFactory);
  }
}
