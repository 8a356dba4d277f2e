/*
 * Adds a fragment-scoped subcomponent for GalleryPhotoPickerFragment and stores its factory in the
 * injector map that dagger-android looks up by the fragment's runtime class.
 */
package com.welvonor.app.presentation.di.login.superman.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.class
)
public abstract class AuthFragmentModule_BindGalleryPhotoPickerFragment {
  private AuthFragmentModule_BindGalleryPhotoPickerFragment() {}

  /**
   * Without this entry, injecting a GalleryPhotoPickerFragment finds no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(GalleryPhotoPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryPhotoPickerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules and relies entirely on bindings from enclosing components; scoped bindings
   * last for one subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface GalleryPhotoPickerFragmentSubcomponent extends AndroidInjector<GalleryPhotoPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryPhotoPickerFragment> {
    }
  }
}
