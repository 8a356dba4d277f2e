/*
 * Lets dagger-android inject InputFragment by registering a fragment-scoped subcomponent factory
 * under the fragment's class key.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.InputFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindInputFragment {
  private AuthFragmentModule_BindInputFragment() {}

  /**
   * This entry is what the injector map returns when an InputFragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(InputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules and draws every binding from its parent components.
   */
  @FragmentScope
  @Subcomponent
  public interface InputFragmentSubcomponent extends AndroidInjector<InputFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputFragment> {
    }
  }
}
