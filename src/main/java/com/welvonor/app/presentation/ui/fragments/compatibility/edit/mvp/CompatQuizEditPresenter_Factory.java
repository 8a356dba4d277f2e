/*
 * Creates CompatQuizEditPresenter objects for Dagger from providers of a Context, an ApiService
 * and a TrackService. create wraps the three providers in a factory. get resolves them and hands
 * the values to newInstance, which calls the presenter constructor in that same order.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatQuizEditPresenter_Factory implements Factory<CompatQuizEditPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public CompatQuizEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public CompatQuizEditPresenter get() {
    // Each call resolves all three providers again and builds a new presenter, because the factory
    // keeps no instance.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static CompatQuizEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    return new CompatQuizEditPresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider);
  }

  /**
   * Needs no providers and builds a presenter straight from values that are already resolved.
   */
  public static CompatQuizEditPresenter newInstance(Context context, ApiService apiService,
      TrackService trackService) {
    return new CompatQuizEditPresenter(context, apiService, trackService);
  }
}
