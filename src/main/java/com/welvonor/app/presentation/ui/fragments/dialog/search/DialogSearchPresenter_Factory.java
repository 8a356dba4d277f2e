/*
 * Builds a DialogSearchPresenter from an interactor, a preferences helper and a Context, taking
 * each from its provider at the moment get is called.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.search;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.domain.DialogSearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogSearchPresenter_Factory implements Factory<DialogSearchPresenter> {
  private final Provider<DialogSearchInteractor> interactorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public DialogSearchPresenter_Factory(Provider<DialogSearchInteractor> interactorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the three providers in constructor order and passes the results to newInstance, so every
   * get constructs a separate presenter object.
   */
  @Override
  public DialogSearchPresenter get() {
    return newInstance(interactorProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static DialogSearchPresenter_Factory create(
      Provider<DialogSearchInteractor> interactorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new DialogSearchPresenter_Factory(interactorProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Takes ready values instead of providers and is the only place here that calls the presenter
   * constructor. Any change to that constructor's parameters must be matched both here and in get.
   */
  public static DialogSearchPresenter newInstance(DialogSearchInteractor interactor,
      PreferencesHelper preferencesHelper, Context context) {
    return new DialogSearchPresenter(interactor, preferencesHelper, context);
  }
}
