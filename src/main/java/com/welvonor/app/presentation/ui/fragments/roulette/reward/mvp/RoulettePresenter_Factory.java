/*
 * Supplies RoulettePresenter instances for Dagger. Each get() resolves the context, API service
 * and tracking service providers and hands the values to the presenter's constructor through
 * newInstance. Nothing is cached between calls.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoulettePresenter_Factory implements Factory<RoulettePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public RoulettePresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * A new presenter is built on every call, with each of the three providers resolved once, in
   * constructor-argument order.
   */
  @Override
  public RoulettePresenter get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static RoulettePresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    return new RoulettePresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider);
  }

  /**
   * Direct construction path taking resolved values. It passes them unchanged, so a null argument
   * reaches the presenter's constructor as null.
   */
  public static RoulettePresenter newInstance(Context context, ApiService apiService,
      TrackService trackService) {
    return new RoulettePresenter(context, apiService, trackService);
  }
}
