/*
 * Makes PhoneValidationFragment injectable by adding a fragment-scoped subcomponent whose factory
 * dagger-android looks up by the fragment's class.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindPhoneValidationFragment {
  private AuthFragmentModule_BindPhoneValidationFragment() {}

  /**
   * Without this binding, injecting a PhoneValidationFragment finds no injector factory in the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneValidationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneValidationFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules; FragmentScope bindings are reused only within a single subcomponent
   * instance.
   */
  @FragmentScope
  @Subcomponent
  public interface PhoneValidationFragmentSubcomponent extends AndroidInjector<PhoneValidationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneValidationFragment> {
    }
  }
}
