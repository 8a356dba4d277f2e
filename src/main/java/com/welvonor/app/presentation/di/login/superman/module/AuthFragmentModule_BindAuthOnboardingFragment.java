/*
 * Makes AuthOnboardingFragment injectable by dagger-android by adding a fragment-scoped
 * subcomponent and placing its factory in the injector-factory map.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindAuthOnboardingFragment {
  private AuthFragmentModule_BindAuthOnboardingFragment() {}

  /**
   * The map key is the exact class, so a subclass instance will not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthOnboardingFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so every dependency of the fragment must come from enclosing components.
   */
  @FragmentScope
  @Subcomponent
  public interface AuthOnboardingFragmentSubcomponent extends AndroidInjector<AuthOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthOnboardingFragment> {
    }
  }
}
