/*
 * Exposes SettingsFragmentModule's int screen tag as a Dagger Factory<Integer>, calling the module
 * again on each get() with no caching.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;

public final class SettingsFragmentModule_ProvidesScreenTagFactory implements Factory<Integer> {
  private final SettingsFragmentModule module;

  public SettingsFragmentModule_ProvidesScreenTagFactory(SettingsFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int returned by providesScreenTag is boxed to Integer to match Factory<Integer>; it
    // cannot be null.
    return providesScreenTag(module);
  }

  public static SettingsFragmentModule_ProvidesScreenTagFactory create(
      SettingsFragmentModule module) {
    return new SettingsFragmentModule_ProvidesScreenTagFactory(module);
  }

  public static int providesScreenTag(SettingsFragmentModule instance) {
    return instance.providesScreenTag();
  }
}
