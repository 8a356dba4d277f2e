/*
 * Builds CancelltionSurveyPresenter instances in two steps: the router goes through the
 * constructor via newInstance, then the interactor is set as a field using
 * CancelltionSurveyPresenter_MembersInjector.
 */
package com.welvonor.app.presentation.ui.activities.feedback;

import com.welvonor.app.domain.CancellationSurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelltionSurveyPresenter_Factory implements Factory<CancelltionSurveyPresenter> {
  private final Provider<CancellationSurveyRouter> routerProvider;

  private final Provider<CancellationSurveyInteractor> interactorProvider;

  public CancelltionSurveyPresenter_Factory(Provider<CancellationSurveyRouter> routerProvider,
      Provider<CancellationSurveyInteractor> interactorProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CancelltionSurveyPresenter get() {
    // Because the interactor is assigned only after the constructor returns, the presenter's
    // constructor cannot rely on interactor; it is still unset at that point.
    CancelltionSurveyPresenter instance = newInstance(routerProvider.get());
    CancelltionSurveyPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static CancelltionSurveyPresenter_Factory create(
      Provider<CancellationSurveyRouter> routerProvider,
      Provider<CancellationSurveyInteractor> interactorProvider) {
    return new CancelltionSurveyPresenter_Factory(routerProvider, interactorProvider);
  }

  /**
   * Constructs with the router alone and skips field injection, so a presenter made here has no
   * interactor until one is set.
   */
  public static CancelltionSurveyPresenter newInstance(CancellationSurveyRouter router) {
    return new CancelltionSurveyPresenter(router);
  }
}
