/*
 * Builds LoginEmailPresenter objects for Dagger from two providers, one for LoginRouter and one
 * for MeInteractor. get resolves both and hands them to newInstance, the one place that calls the
 * presenter constructor. create is the static way to wrap the two providers.
 */
package com.welvonor.app.auth.email;

import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.ui.routing.LoginRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEmailPresenter_Factory implements Factory<LoginEmailPresenter> {
  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<MeInteractor> mMeInteractorProvider;

  public LoginEmailPresenter_Factory(
      Provider<LoginRouter> loginRouterProvider, Provider<MeInteractor> mMeInteractorProvider) {
    this.loginRouterProvider = loginRouterProvider;
    this.mMeInteractorProvider = mMeInteractorProvider;
  }

  @Override
  public LoginEmailPresenter get() {
    // The router is resolved before the interactor, matching the constructor's argument order, and
    // every call yields a new presenter.
    return newInstance(loginRouterProvider.get(), mMeInteractorProvider.get());
  }

  public static LoginEmailPresenter_Factory create(
      Provider<LoginRouter> loginRouterProvider, Provider<MeInteractor> mMeInteractorProvider) {
    return new LoginEmailPresenter_Factory(loginRouterProvider, mMeInteractorProvider);
  }

  public static LoginEmailPresenter newInstance(
      LoginRouter loginRouter, MeInteractor mMeInteractor) {
    return new LoginEmailPresenter(loginRouter, mMeInteractor);
  }
}
