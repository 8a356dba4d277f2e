/*
 * Lets dagger-android inject CountrySearchFragment by contributing a fragment-scoped subcomponent
 * whose factory is stored under the fragment's class key.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.phone.fragment.CountrySearchFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindCountrySearchFragment {
  private AuthFragmentModule_BindCountrySearchFragment() {}

  /**
   * Injection for a CountrySearchFragment instance is dispatched through this map entry to a new
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(CountrySearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CountrySearchFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings here live as long as that one subcomponent, and no modules are added.
   */
  @FragmentScope
  @Subcomponent
  public interface CountrySearchFragmentSubcomponent extends AndroidInjector<CountrySearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountrySearchFragment> {
    }
  }
}
