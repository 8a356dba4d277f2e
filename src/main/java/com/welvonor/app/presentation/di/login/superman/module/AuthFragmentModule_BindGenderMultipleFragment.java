/*
 * Makes GenderMultipleFragment injectable by adding a fragment-scoped subcomponent whose factory
 * dagger-android finds under the fragment's class key.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindGenderMultipleFragment {
  private AuthFragmentModule_BindGenderMultipleFragment() {}

  /**
   * The same key bound twice in one graph would be a duplicate-key error, so this fragment is
   * registered only here.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderMultipleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderMultipleFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own; every dependency must already be bound above it.
   */
  @FragmentScope
  @Subcomponent
  public interface GenderMultipleFragmentSubcomponent extends AndroidInjector<GenderMultipleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderMultipleFragment> {
    }
  }
}
