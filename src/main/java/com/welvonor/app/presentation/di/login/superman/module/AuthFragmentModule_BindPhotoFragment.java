/*
 * Adds a fragment-scoped subcomponent that injects PhotoFragment and registers its factory in the
 * class-keyed injector map that dagger-android reads.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.auth.registration.fragments.PhotoFragment;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindPhotoFragment {
  private AuthFragmentModule_BindPhotoFragment() {}

  /**
   * Each PhotoFragment injection runs through this entry to a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoFragmentSubcomponent.Factory builder);

  /**
   * Contributes no modules, so all dependencies come from the enclosing graph.
   */
  @FragmentScope
  @Subcomponent
  public interface PhotoFragmentSubcomponent extends AndroidInjector<PhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoFragment> {
    }
  }
}
