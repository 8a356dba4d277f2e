/*
 * Builds MyStoriesPresenter objects for dependency injection. get() pulls one value from each of
 * five providers and passes them in a fixed order to the presenter constructor through
 * newInstance. create() and the constructor only store the providers, so no dependency is built
 * until get() runs.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.MyStoryInteractor;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoriesPresenter_Factory implements Factory<MyStoriesPresenter> {
  /**
   * Context is the first constructor argument and the only Android type this factory handles.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<MyStoryInteractor> myStoriesInteractorProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  public MyStoriesPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<MyStoryInteractor> myStoriesInteractorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.myStoriesInteractorProvider = myStoriesInteractorProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public MyStoriesPresenter get() {
    // Every call asks all five providers again. Each presenter gets whatever instances those
    // bindings hand out, whether shared or new.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), myStoriesInteractorProvider.get(), notificationCenterProvider.get());
  }

  public static MyStoriesPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<MyStoryInteractor> myStoriesInteractorProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider) {
    return new MyStoriesPresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider, myStoriesInteractorProvider, notificationCenterProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies, with no
   * providers involved.
   */
  public static MyStoriesPresenter newInstance(Context context, ApiService apiService,
      TrackService trackService, MyStoryInteractor myStoriesInteractor,
      InAppNotificationCenter notificationCenter) {
    return new MyStoriesPresenter(context, apiService, trackService, myStoriesInteractor, notificationCenter);
  }
}
