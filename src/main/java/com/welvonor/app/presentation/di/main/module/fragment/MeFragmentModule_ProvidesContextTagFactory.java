/*
 * Wraps MeFragmentModule.providesContextTag() as a Dagger Factory<String>. The module is fixed
 * when the factory is built through create() or the constructor, and each get() calls it again.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeFragmentModule_ProvidesContextTagFactory implements Factory<String> {
  private final MeFragmentModule module;

  public MeFragmentModule_ProvidesContextTagFactory(MeFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesContextTag(module);
  }

  public static MeFragmentModule_ProvidesContextTagFactory create(MeFragmentModule module) {
    return new MeFragmentModule_ProvidesContextTagFactory(module);
  }

  public static String providesContextTag(MeFragmentModule instance) {
    // Throws a NullPointerException with this message when the module yields null, rather than
    // passing null on to the injection site.
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
