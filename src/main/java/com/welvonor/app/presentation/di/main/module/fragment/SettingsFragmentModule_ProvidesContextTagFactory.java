/*
 * Supplies the context tag String from SettingsFragmentModule to Dagger. get() and the static
 * helper both end in one module call that is checked for null.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesContextTagFactory implements Factory<String> {
  private final SettingsFragmentModule module;

  public SettingsFragmentModule_ProvidesContextTagFactory(SettingsFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Delegates to the static method so that callers holding only a module and callers holding
    // this factory share one code path.
    return providesContextTag(module);
  }

  public static SettingsFragmentModule_ProvidesContextTagFactory create(
      SettingsFragmentModule module) {
    return new SettingsFragmentModule_ProvidesContextTagFactory(module);
  }

  public static String providesContextTag(SettingsFragmentModule instance) {
    // The tag must be non-null: a null return from the module throws a NullPointerException with
    // the message given here.
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
