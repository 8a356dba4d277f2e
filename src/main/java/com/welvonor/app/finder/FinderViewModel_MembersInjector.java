/*
 * Injects three fields into a FinderViewModel: the full-screen finder interactor, the tracking
 * service and a FunnelResponse. injectMembers resolves each provider once per call and writes the
 * fields directly through the static inject helpers.
 */
package com.welvonor.app.finder;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.FullScreenFinderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinderViewModel_MembersInjector implements MembersInjector<FinderViewModel> {
  private final Provider<FullScreenFinderInteractor> interactorProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public FinderViewModel_MembersInjector(Provider<FullScreenFinderInteractor> interactorProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.interactorProvider = interactorProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  public static MembersInjector<FinderViewModel> create(
      Provider<FullScreenFinderInteractor> interactorProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new FinderViewModel_MembersInjector(interactorProvider, trackServiceProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(FinderViewModel instance) {
    // Each provider is read at injection time, so the FunnelResponse the view model gets is
    // whatever the graph holds at that moment, not when this injector was created.
    injectInteractor(instance, interactorProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Direct field assignment requires interactor, trackService and funnelResponse to be non-private
   * fields of FinderViewModel.
   */
  public static void injectInteractor(FinderViewModel instance,
      FullScreenFinderInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectTrackService(FinderViewModel instance, TrackService trackService) {
    instance.trackService = trackService;
  }

  public static void injectFunnelResponse(FinderViewModel instance, FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
