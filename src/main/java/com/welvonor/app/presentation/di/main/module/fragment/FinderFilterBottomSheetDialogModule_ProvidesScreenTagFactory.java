/*
 * Provides the int screen tag from FinderFilterBottomSheetDialogModule to Dagger as an Integer,
 * calling the module's providesScreenTag() again on each get().
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;

public final class FinderFilterBottomSheetDialogModule_ProvidesScreenTagFactory implements Factory<Integer> {
  private final FinderFilterBottomSheetDialogModule module;

  public FinderFilterBottomSheetDialogModule_ProvidesScreenTagFactory(
      FinderFilterBottomSheetDialogModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the static helper is autoboxed to Integer here. No null check is needed,
    // because a primitive int cannot be null.
    return providesScreenTag(module);
  }

  public static FinderFilterBottomSheetDialogModule_ProvidesScreenTagFactory create(
      FinderFilterBottomSheetDialogModule module) {
    return new FinderFilterBottomSheetDialogModule_ProvidesScreenTagFactory(module);
  }

  public static int providesScreenTag(FinderFilterBottomSheetDialogModule instance) {
    return instance.providesScreenTag();
  }
}
