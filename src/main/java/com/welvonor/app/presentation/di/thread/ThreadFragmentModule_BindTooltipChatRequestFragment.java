/*
 * Declares a fragment-scoped Dagger subcomponent for member injection of
 * TooltipChatRequestFragment. Its factory is placed in the AndroidInjector factory map keyed by
 * that fragment class. Injecting an instance of that class creates a new subcomponent, seeded with
 * the fragment, which then fills its injected members.
 */
package com.welvonor.app.presentation.di.thread;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.class)
public abstract class ThreadFragmentModule_BindTooltipChatRequestFragment {
  private ThreadFragmentModule_BindTooltipChatRequestFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TooltipChatRequestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TooltipChatRequestFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it resolves the fragment's dependencies from
   * bindings visible in its parent component.
   */
  @Subcomponent
  @FragmentScope
  public interface TooltipChatRequestFragmentSubcomponent extends AndroidInjector<TooltipChatRequestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TooltipChatRequestFragment> {}
  }
}
