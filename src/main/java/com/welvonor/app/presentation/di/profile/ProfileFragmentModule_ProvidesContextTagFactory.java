/*
 * Wraps ProfileFragmentModule.providesContextTag() as a Dagger Factory<String>. get() forwards to
 * the static helper, which calls the module on every request without caching.
 */
package com.welvonor.app.presentation.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFragmentModule_ProvidesContextTagFactory implements Factory<String> {
  private final ProfileFragmentModule module;

  public ProfileFragmentModule_ProvidesContextTagFactory(ProfileFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesContextTag(module);
  }

  public static ProfileFragmentModule_ProvidesContextTagFactory create(ProfileFragmentModule module) {
    return new ProfileFragmentModule_ProvidesContextTagFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException carrying this message, so
   * consumers never receive null.
   */
  public static String providesContextTag(ProfileFragmentModule instance) {
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
