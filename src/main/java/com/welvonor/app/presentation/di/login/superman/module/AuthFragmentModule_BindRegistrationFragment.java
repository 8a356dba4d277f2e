/*
 * Lets dagger-android inject RegistrationFragment by binding a fragment-scoped subcomponent
 * factory into the map of injector factories under the fragment's class key.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.RegistrationFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindRegistrationFragment {
  private AuthFragmentModule_BindRegistrationFragment() {}

  /**
   * Binding the same key elsewhere in this graph would be a duplicate map key and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own and takes every binding from enclosing components.
   */
  @FragmentScope
  @Subcomponent
  public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationFragment> {
    }
  }
}
