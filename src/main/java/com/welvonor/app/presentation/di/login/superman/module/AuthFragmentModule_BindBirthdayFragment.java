/*
 * Adds a fragment-scoped subcomponent for BirthdayFragment and exposes its factory through the
 * class-keyed injector map that dagger-android reads.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.BirthdayFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindBirthdayFragment {
  private AuthFragmentModule_BindBirthdayFragment() {}

  /**
   * A second binding for the BirthdayFragment.class key in the same graph would be a duplicate map
   * key and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(BirthdayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BirthdayFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own and only resolves bindings from its parent components.
   */
  @FragmentScope
  @Subcomponent
  public interface BirthdayFragmentSubcomponent extends AndroidInjector<BirthdayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayFragment> {
    }
  }
}
