/*
 * Registers a fragment-scoped injector for GenderFragment by putting its subcomponent factory into
 * dagger-android's class-keyed map.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.GenderFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindGenderFragment {
  private AuthFragmentModule_BindGenderFragment() {}

  /**
   * The key is GenderFragment.class, so GenderMultipleFragment and other fragments need their own
   * entries.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules and only reuses parent bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface GenderFragmentSubcomponent extends AndroidInjector<GenderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderFragment> {
    }
  }
}
