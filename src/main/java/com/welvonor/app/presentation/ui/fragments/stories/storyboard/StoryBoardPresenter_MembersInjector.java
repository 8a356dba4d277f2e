/*
 * Fills the four field-injected members of a StoryBoardPresenter: the interactor, funnel response,
 * preferences helper and context. injectMembers draws all four from providers stored at
 * construction, while the static helpers each set one field from a value the caller passes in.
 * StoryBoardPresenter_Factory uses the helpers right after it calls the constructor.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.domain.StoryBoardInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryBoardPresenter_MembersInjector
    implements MembersInjector<StoryBoardPresenter> {
  private final Provider<StoryBoardInteractor> interactorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public StoryBoardPresenter_MembersInjector(
      Provider<StoryBoardInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StoryBoardPresenter> create(
      Provider<StoryBoardInteractor> interactorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new StoryBoardPresenter_MembersInjector(
        interactorProvider, funnelResponseProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Assigns the fields in a fixed order, asking each provider once per call, so injecting one
   * presenter twice replaces all four values with new results from the providers.
   */
  @Override
  public void injectMembers(StoryBoardPresenter instance) {
    instance.interactor = interactorProvider.get();
    instance.funnelResponse = funnelResponseProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Each helper writes exactly one field and asks no provider, so a caller chooses which values to
   * set and in what order.
   */
  public static void injectInteractor(
      StoryBoardPresenter instance, StoryBoardInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectFunnelResponse(
      StoryBoardPresenter instance, FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }

  public static void injectPreferencesHelper(
      StoryBoardPresenter instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * Like the other helpers, this writes the field directly, so context in StoryBoardPresenter must
   * stay non-private and visible from this package.
   */
  public static void injectContext(StoryBoardPresenter instance, Context context) {
    instance.context = context;
  }
}
