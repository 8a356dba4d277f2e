/*
 * Assigns the IdeasInteractor field of an already built IdeasPresenter, taking a value from its
 * provider on each injectMembers call. IdeasPresenter_Factory calls the static helper directly
 * instead of using an instance.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs;

import com.welvonor.app.domain.IdeasInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdeasPresenter_MembersInjector implements MembersInjector<IdeasPresenter> {
  private final Provider<IdeasInteractor> ideasInteractorProvider;

  public IdeasPresenter_MembersInjector(Provider<IdeasInteractor> ideasInteractorProvider) {
    this.ideasInteractorProvider = ideasInteractorProvider;
  }

  public static MembersInjector<IdeasPresenter> create(
      Provider<IdeasInteractor> ideasInteractorProvider) {
    return new IdeasPresenter_MembersInjector(ideasInteractorProvider);
  }

  @Override
  public void injectMembers(IdeasPresenter instance) {
    injectIdeasInteractor(instance, ideasInteractorProvider.get());
  }

  /**
   * Plain assignment: any interactor already present is overwritten, and a null argument is stored
   * as null.
   */
  public static void injectIdeasInteractor(IdeasPresenter instance,
      IdeasInteractor ideasInteractor) {
    instance.ideasInteractor = ideasInteractor;
  }
}
