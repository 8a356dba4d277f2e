/*
 * Builds RecordStoryPresenter objects through their four-argument constructor, drawing the
 * preferences helper, funnel response, track service and context from providers stored at
 * construction. get asks every provider again and calls new each time, so each call returns a
 * distinct presenter; newInstance does the same with values passed in directly.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordStoryPresenter_Factory implements Factory<RecordStoryPresenter> {
  private final Provider<PreferencesHelper> preferenceHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<Context> contextProvider;

  public RecordStoryPresenter_Factory(
      Provider<PreferencesHelper> preferenceHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<Context> contextProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Arguments go in constructor order: PreferencesHelper, FunnelResponse, TrackService, Context;
   * if any provider throws, no presenter is built and the exception propagates.
   */
  @Override
  public RecordStoryPresenter get() {
    return new RecordStoryPresenter(
        preferenceHelperProvider.get(),
        funnelResponseProvider.get(),
        trackServiceProvider.get(),
        contextProvider.get());
  }

  public static RecordStoryPresenter_Factory create(
      Provider<PreferencesHelper> preferenceHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<Context> contextProvider) {
    return new RecordStoryPresenter_Factory(
        preferenceHelperProvider,
        funnelResponseProvider,
        trackServiceProvider,
        contextProvider);
  }

  /**
   * Uses no providers, for a caller that already holds all four dependencies.
   */
  public static RecordStoryPresenter newInstance(
      PreferencesHelper preferenceHelper,
      FunnelResponse funnelResponse,
      TrackService trackService,
      Context context) {
    return new RecordStoryPresenter(preferenceHelper, funnelResponse, trackService, context);
  }
}
