/*
 * Adds a fragment-scoped subcomponent that injects FacebookPhotoPickerFragment and registers its
 * factory in dagger-android's class-keyed injector map, so this picker can be injected inside the
 * auth graph.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindFacebookPhotoPickerFragment {
  private AuthFragmentModule_BindFacebookPhotoPickerFragment() {}

  /**
   * Binding the Factory interface, rather than a concrete class, lets Dagger supply the
   * implementation it builds for the subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(FacebookPhotoPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacebookPhotoPickerFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so every dependency comes from the parent components.
   */
  @FragmentScope
  @Subcomponent
  public interface FacebookPhotoPickerFragmentSubcomponent extends AndroidInjector<FacebookPhotoPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FacebookPhotoPickerFragment> {
    }
  }
}
