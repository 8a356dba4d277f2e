/*
 * Supplies a String to Dagger by calling ThreadModule.bindContextProfileTag on the module instance
 * each time get() runs. A null return is rejected before it reaches the injection site.
 */
package com.welvonor.app.presentation.di.thread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadModule_BindContextProfileTagFactory implements Factory<String> {
  private final ThreadModule module;

  public ThreadModule_BindContextProfileTagFactory(ThreadModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return bindContextProfileTag(module);
  }

  public static ThreadModule_BindContextProfileTagFactory create(ThreadModule module) {
    return new ThreadModule_BindContextProfileTagFactory(module);
  }

  public static String bindContextProfileTag(ThreadModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindContextProfileTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
