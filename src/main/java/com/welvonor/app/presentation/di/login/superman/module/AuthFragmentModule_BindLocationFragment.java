/*
 * Adds a fragment-scoped subcomponent that injects LocationFragment and places its factory in
 * dagger-android's class-keyed injector map.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.LocationFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindLocationFragment {
  private AuthFragmentModule_BindLocationFragment() {}

  /**
   * If this entry is missing, dagger-android finds no injector factory for a LocationFragment
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so any dependency of the fragment must be bound in enclosing components.
   */
  @FragmentScope
  @Subcomponent
  public interface LocationFragmentSubcomponent extends AndroidInjector<LocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationFragment> {
    }
  }
}
