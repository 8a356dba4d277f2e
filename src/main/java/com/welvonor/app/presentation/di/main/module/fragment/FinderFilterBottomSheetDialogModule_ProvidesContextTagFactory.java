/*
 * Gives Dagger the context tag String from FinderFilterBottomSheetDialogModule. get() passes the
 * held module to the static providesContextTag, so the module's method is called again on every
 * request and nothing is cached.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinderFilterBottomSheetDialogModule_ProvidesContextTagFactory implements Factory<String> {
  private final FinderFilterBottomSheetDialogModule module;

  public FinderFilterBottomSheetDialogModule_ProvidesContextTagFactory(
      FinderFilterBottomSheetDialogModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesContextTag(module);
  }

  public static FinderFilterBottomSheetDialogModule_ProvidesContextTagFactory create(
      FinderFilterBottomSheetDialogModule module) {
    return new FinderFilterBottomSheetDialogModule_ProvidesContextTagFactory(module);
  }

  public static String providesContextTag(FinderFilterBottomSheetDialogModule instance) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message, instead of handing null to the injected class.
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
