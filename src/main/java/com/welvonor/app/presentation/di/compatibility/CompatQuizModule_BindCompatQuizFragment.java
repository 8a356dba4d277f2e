/*
 * Registers an injector for CompatQuizFragment: its subcomponent Factory goes into the injector
 * map under the fragment's class, and each injection request builds a FragmentScope subcomponent
 * from it.
 */
package com.welvonor.app.presentation.di.compatibility;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
    CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.class
})
public abstract class CompatQuizModule_BindCompatQuizFragment {
  private CompatQuizModule_BindCompatQuizFragment() {}

  // The class key must be the concrete fragment class, since the lookup at injection time uses the
  // instance's class.
  @Binds
  @IntoMap
  @ClassKey(CompatQuizFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompatQuizFragmentSubcomponent.Factory builder);

  // Objects scoped to FragmentScope live as long as this one fragment's subcomponent.
  @FragmentScope
  @Subcomponent
  public interface CompatQuizFragmentSubcomponent extends AndroidInjector<CompatQuizFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompatQuizFragment> {}
  }
}
