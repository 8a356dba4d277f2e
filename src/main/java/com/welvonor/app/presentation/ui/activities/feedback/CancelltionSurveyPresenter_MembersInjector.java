/*
 * Sets the interactor field of a CancelltionSurveyPresenter from a stored provider, either through
 * injectMembers or through the static injectInteractor that CancelltionSurveyPresenter_Factory
 * calls after construction.
 */
package com.welvonor.app.presentation.ui.activities.feedback;

import com.welvonor.app.domain.CancellationSurveyInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelltionSurveyPresenter_MembersInjector implements MembersInjector<CancelltionSurveyPresenter> {
  private final Provider<CancellationSurveyInteractor> interactorProvider;

  public CancelltionSurveyPresenter_MembersInjector(
      Provider<CancellationSurveyInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CancelltionSurveyPresenter> create(
      Provider<CancellationSurveyInteractor> interactorProvider) {
    return new CancelltionSurveyPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(CancelltionSurveyPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Writes the field directly, which requires interactor to be reachable from this package, so it
   * cannot be made private without breaking this line.
   */
  public static void injectInteractor(CancelltionSurveyPresenter instance,
      CancellationSurveyInteractor interactor) {
    instance.interactor = interactor;
  }
}
