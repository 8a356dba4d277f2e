/*
 * Supplies a String for Dagger by delegating each get() call to ThreadModule.bindCtxProfileTag.
 */
package com.welvonor.app.presentation.di.thread;

import dagger.internal.Factory;

public final class ThreadModule_BindCtxProfileTagFactory implements Factory<String> {
  private final ThreadModule module;

  public ThreadModule_BindCtxProfileTagFactory(ThreadModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return bindCtxProfileTag(module);
  }

  public static ThreadModule_BindCtxProfileTagFactory create(ThreadModule module) {
    return new ThreadModule_BindCtxProfileTagFactory(module);
  }

  public static String bindCtxProfileTag(ThreadModule instance) {
    // The value is returned as it is, with no null check, so a null from the module reaches the
    // consumer.
    return instance.bindCtxProfileTag();
  }
}
