/*
 * Registers an injector for CompatQuizQuitDialogFragment: the abstract binding puts the
 * subcomponent's Factory into the injector map under that dialog's class key, so an injection
 * request for the dialog finds this factory, which creates a FragmentScope subcomponent to fill
 * its fields.
 */
package com.welvonor.app.presentation.di.compatibility;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
    CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.class
})
public abstract class CompatQuizModule_BindCompatQuizAnswerMoreFragment {
  // The private constructor keeps this holder of abstract bindings from being instantiated.
  private CompatQuizModule_BindCompatQuizAnswerMoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CompatQuizQuitDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompatQuizQuitDialogFragmentSubcomponent.Factory builder);

  // FragmentScope bindings are shared only within one subcomponent, which lives for a single
  // injected dialog instance.
  @FragmentScope
  @Subcomponent
  public interface CompatQuizQuitDialogFragmentSubcomponent extends AndroidInjector<CompatQuizQuitDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompatQuizQuitDialogFragment> {}
  }
}
