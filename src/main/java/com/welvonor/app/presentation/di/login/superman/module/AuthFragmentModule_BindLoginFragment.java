/*
 * Registers a fragment-scoped injector for LoginFragment by binding its subcomponent factory into
 * dagger-android's map keyed by class.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.login.fragment.LoginFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindLoginFragment {
  private AuthFragmentModule_BindLoginFragment() {}

  /**
   * The map entry is keyed by the exact LoginFragment class, and the lookup uses the instance's
   * runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules and resolves bindings only from its parents.
   */
  @FragmentScope
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
