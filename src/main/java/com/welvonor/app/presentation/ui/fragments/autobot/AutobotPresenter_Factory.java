package com.welvonor.app.presentation.ui.fragments.autobot;

import com.welvonor.app.domain.AutobotInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AutobotPresenter on every get(). Sharing one presenter depends on how this factory
 * is bound.
 */
public final class AutobotPresenter_Factory implements Factory<AutobotPresenter> {
  private final Provider<AutobotInteractor> interactorProvider;

  public AutobotPresenter_Factory(Provider<AutobotInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AutobotPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static AutobotPresenter_Factory create(Provider<AutobotInteractor> interactorProvider) {
    return new AutobotPresenter_Factory(interactorProvider);
  }

  /**
   * Builds a presenter from an interactor the caller already holds.
   */
  public static AutobotPresenter newInstance(AutobotInteractor interactor) {
    return new AutobotPresenter(interactor);
  }
}
