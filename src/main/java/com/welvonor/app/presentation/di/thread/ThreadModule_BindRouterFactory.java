/*
 * Produces a ThreadRouter for Dagger. On each get() it takes a ThreadActivity from its provider
 * and passes it to ThreadModule.bindRouter. A null router is rejected with NullPointerException.
 * The router depends on the activity it receives, so it is built within the ThreadActivity
 * subcomponent that installs ThreadModule.
 */
package com.welvonor.app.presentation.di.thread;

import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.routing.ThreadRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadModule_BindRouterFactory implements Factory<ThreadRouter> {
  private final ThreadModule module;

  private final Provider<ThreadActivity> activityProvider;

  public ThreadModule_BindRouterFactory(ThreadModule module,
      Provider<ThreadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThreadRouter get() {
    // The activity is fetched anew on every call before being handed to the module. No router is
    // cached in this factory.
    return bindRouter(module, activityProvider.get());
  }

  public static ThreadModule_BindRouterFactory create(ThreadModule module,
      Provider<ThreadActivity> activityProvider) {
    return new ThreadModule_BindRouterFactory(module, activityProvider);
  }

  public static ThreadRouter bindRouter(ThreadModule instance, ThreadActivity activity) {
    // If bindRouter returns null, this throws NullPointerException with the given message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.bindRouter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
