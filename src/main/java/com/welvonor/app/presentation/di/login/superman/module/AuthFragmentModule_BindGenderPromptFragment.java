/*
 * Registers a fragment-scoped subcomponent that injects GenderPromptFragment and puts its factory
 * into the class-keyed injector map used by dagger-android.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindGenderPromptFragment {
  private AuthFragmentModule_BindGenderPromptFragment() {}

  /**
   * The lookup uses the instance's runtime class, so an instance of a subclass would not match
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderPromptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderPromptFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules; bindings scoped to FragmentScope are shared only within one subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface GenderPromptFragmentSubcomponent extends AndroidInjector<GenderPromptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderPromptFragment> {
    }
  }
}
