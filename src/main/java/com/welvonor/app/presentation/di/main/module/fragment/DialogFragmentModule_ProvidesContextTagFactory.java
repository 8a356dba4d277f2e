/*
 * Supplies the String from DialogFragmentModule.providesContextTag() to Dagger. Each get() call
 * runs it again through the static providesContextTag helper, which rejects a null result.
 */
package com.welvonor.app.presentation.di.main.module.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFragmentModule_ProvidesContextTagFactory implements Factory<String> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_ProvidesContextTagFactory(DialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesContextTag(module);
  }

  public static DialogFragmentModule_ProvidesContextTagFactory create(DialogFragmentModule module) {
    return new DialogFragmentModule_ProvidesContextTagFactory(module);
  }

  public static String providesContextTag(DialogFragmentModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so consumers never receive a null tag.
    return Preconditions.checkNotNull(instance.providesContextTag(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
