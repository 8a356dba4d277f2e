/*
 * Adds a fragment-scoped subcomponent for GenderPromptMultipleFragment and exposes its factory to
 * dagger-android through the map of injector factories keyed by class.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindGenderPromptMultipleFragment {
  private AuthFragmentModule_BindGenderPromptMultipleFragment() {}

  /**
   * Injecting a GenderPromptMultipleFragment goes through this entry, and each injection gets a
   * newly created subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderPromptMultipleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderPromptMultipleFragmentSubcomponent.Factory builder);

  /**
   * Contributes no modules, so its dependencies must all come from enclosing components.
   */
  @FragmentScope
  @Subcomponent
  public interface GenderPromptMultipleFragmentSubcomponent extends AndroidInjector<GenderPromptMultipleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderPromptMultipleFragment> {
    }
  }
}
