/*
 * Builds UxSurveyContainerPresenter objects from three providers: a Context, an ApiService and a
 * TrackService. get resolves all three and passes them to newInstance, which calls the
 * constructor, while create only wraps the providers and resolves nothing.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UxSurveyContainerPresenter_Factory implements Factory<UxSurveyContainerPresenter> {
  /**
   * Its value becomes the first constructor argument, ahead of the two services.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  public UxSurveyContainerPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Calls get on all three providers each time, so every call constructs a new presenter, and the
   * Context it receives is whatever that provider returns at that moment.
   */
  @Override
  public UxSurveyContainerPresenter get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get());
  }

  public static UxSurveyContainerPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider) {
    return new UxSurveyContainerPresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider);
  }

  /**
   * Takes already resolved values and passes them to the constructor in the order context, API
   * service, track service, with no provider involved.
   */
  public static UxSurveyContainerPresenter newInstance(Context context, ApiService apiService,
      TrackService trackService) {
    return new UxSurveyContainerPresenter(context, apiService, trackService);
  }
}
