/*
 * Makes GalleryPhotoPickerFragment injectable through dagger-android. The subcomponent declared
 * below is listed in the @Module so that Dagger builds it, and its factory is published in the
 * injector map under the fragment class.
 */
package com.welvonor.app.presentation.di.photo.social;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.class)
public abstract class PhotoSocialModule_BindGalleryPhotoPickerFragment {
    private PhotoSocialModule_BindGalleryPhotoPickerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(GalleryPhotoPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryPhotoPickerFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface GalleryPhotoPickerFragmentSubcomponent extends AndroidInjector<GalleryPhotoPickerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryPhotoPickerFragment> {
        }
    }
}
