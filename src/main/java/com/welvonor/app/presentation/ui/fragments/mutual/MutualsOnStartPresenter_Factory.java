/*
 * Builds MutualsOnStartPresenter objects for Dagger from three providers: an interactor, an in-app
 * notification center and a Context. get pulls one value from each provider and hands them to
 * newInstance, which calls the presenter constructor, so every call to get returns a new
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.mutual;

import android.content.Context;

import com.welvonor.app.domain.MutualsOnStartInteractor;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualsOnStartPresenter_Factory implements Factory<MutualsOnStartPresenter> {
  private final Provider<MutualsOnStartInteractor> interactorProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  private final Provider<Context> contextProvider;

  public MutualsOnStartPresenter_Factory(Provider<MutualsOnStartInteractor> interactorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MutualsOnStartPresenter get() {
    // Provider values are fetched in constructor-argument order, and a null from any provider is
    // passed to the presenter as it is.
    return newInstance(interactorProvider.get(), notificationCenterProvider.get(), contextProvider.get());
  }

  public static MutualsOnStartPresenter_Factory create(
      Provider<MutualsOnStartInteractor> interactorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<Context> contextProvider) {
    return new MutualsOnStartPresenter_Factory(interactorProvider, notificationCenterProvider, contextProvider);
  }

  /**
   * Lets a caller build a presenter from ready values without any providers. The argument order
   * must match the presenter's constructor.
   */
  public static MutualsOnStartPresenter newInstance(MutualsOnStartInteractor interactor,
      InAppNotificationCenter notificationCenter, Context context) {
    return new MutualsOnStartPresenter(interactor, notificationCenter, context);
  }
}
