/*
 * Registers an injector for CompatQuizEditFragment by binding its subcomponent Factory into the
 * class-keyed injector map, so injecting that fragment looks up this Factory and builds a
 * FragmentScope subcomponent for the instance.
 */
package com.welvonor.app.presentation.di.compatibility;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
    CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.class
})
public abstract class CompatQuizModule_BindCompatQuizAnswersEditFragment {
  // Never instantiated; the module's bindings are abstract.
  private CompatQuizModule_BindCompatQuizAnswersEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CompatQuizEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompatQuizEditFragmentSubcomponent.Factory builder);

  // One subcomponent is built per injected fragment, so FragmentScope objects are shared only
  // inside that fragment's graph.
  @FragmentScope
  @Subcomponent
  public interface CompatQuizEditFragmentSubcomponent extends AndroidInjector<CompatQuizEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompatQuizEditFragment> {}
  }
}
