/*
 * Builds StoryDetailsTabPresenter objects. get() takes one interactor and one context from its
 * providers and passes them to newInstance, which calls the constructor with the interactor first
 * and the context second. No result is cached, so each get() returns a new presenter.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs;

import android.content.Context;

import com.welvonor.app.domain.StoryDetailsTabInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDetailsTabPresenter_Factory implements Factory<StoryDetailsTabPresenter> {
  private final Provider<StoryDetailsTabInteractor> interactorProvider;

  private final Provider<Context> contextProvider;

  public StoryDetailsTabPresenter_Factory(Provider<StoryDetailsTabInteractor> interactorProvider,
      Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoryDetailsTabPresenter get() {
    return newInstance(interactorProvider.get(), contextProvider.get());
  }

  public static StoryDetailsTabPresenter_Factory create(
      Provider<StoryDetailsTabInteractor> interactorProvider, Provider<Context> contextProvider) {
    return new StoryDetailsTabPresenter_Factory(interactorProvider, contextProvider);
  }

  /**
   * Static so a presenter can be made from values already in hand. Here the interactor comes
   * before the context, unlike the StoryViewPresenter factory, where the context is first.
   */
  public static StoryDetailsTabPresenter newInstance(StoryDetailsTabInteractor interactor,
      Context context) {
    return new StoryDetailsTabPresenter(interactor, context);
  }
}
