/*
 * Hands Dagger the context tag String from StoriesFilterBottomSheetDialogModule. The module
 * instance given to create() or the constructor is kept final, and every get() calls its
 * providesContextTag() afresh through the static helper.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoriesFilterBottomSheetDialogModule_ProvidesContextTagFactory implements Factory<String> {
  private final StoriesFilterBottomSheetDialogModule module;

  public StoriesFilterBottomSheetDialogModule_ProvidesContextTagFactory(
      StoriesFilterBottomSheetDialogModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesContextTag(module);
  }

  public static StoriesFilterBottomSheetDialogModule_ProvidesContextTagFactory create(
      StoriesFilterBottomSheetDialogModule module) {
    return new StoriesFilterBottomSheetDialogModule_ProvidesContextTagFactory(module);
  }

  public static String providesContextTag(StoriesFilterBottomSheetDialogModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a String that comes back from here is always non-null.
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
