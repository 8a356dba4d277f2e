/*
 * Builds IdeasPresenter objects in two steps: the constructor receives an ApiService and a
 * Context, then IdeasPresenter_MembersInjector sets the IdeasInteractor as a field. get resolves
 * all three providers on every call. The interactor is therefore not yet available inside the
 * presenter's constructor.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.domain.IdeasInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdeasPresenter_Factory implements Factory<IdeasPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IdeasInteractor> ideasInteractorProvider;

  public IdeasPresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<IdeasInteractor> ideasInteractorProvider) {
    this.apiServiceProvider = apiServiceProvider;

    this.contextProvider = contextProvider;

    this.ideasInteractorProvider = ideasInteractorProvider;
  }

  @Override
  public IdeasPresenter get() {
    // The instance must exist before its interactor field can be assigned, which fixes this order.
    IdeasPresenter instance = newInstance(apiServiceProvider.get(), contextProvider.get());

    IdeasPresenter_MembersInjector.injectIdeasInteractor(instance, ideasInteractorProvider.get());
    return instance;
  }

  public static IdeasPresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<IdeasInteractor> ideasInteractorProvider) {
    return new IdeasPresenter_Factory(apiServiceProvider, contextProvider, ideasInteractorProvider);
  }

  /**
   * Lets callers build a presenter with explicit values instead of the providers; the result has
   * no interactor set.
   */
  public static IdeasPresenter newInstance(ApiService apiService, Context context) {
    return new IdeasPresenter(apiService, context);
  }
}
