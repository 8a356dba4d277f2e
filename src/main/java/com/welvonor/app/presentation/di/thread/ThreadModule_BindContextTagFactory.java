/*
 * Supplies a String for Dagger by delegating each get() call to ThreadModule.bindContextTag on the
 * held module instance, with no caching here.
 */
package com.welvonor.app.presentation.di.thread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadModule_BindContextTagFactory implements Factory<String> {
  private final ThreadModule module;

  public ThreadModule_BindContextTagFactory(ThreadModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return bindContextTag(module);
  }

  public static ThreadModule_BindContextTagFactory create(ThreadModule module) {
    return new ThreadModule_BindContextTagFactory(module);
  }

  public static String bindContextTag(ThreadModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
