/*
 * Registers FacebookPhotoPickerFragment for dagger-android injection by binding its subcomponent
 * factory into the class-keyed map of injector factories.
 */
package com.welvonor.app.presentation.di.photo.social;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.class)
public abstract class PhotoSocialModule_BindFacebookPhotoPickerFragment {

    private PhotoSocialModule_BindFacebookPhotoPickerFragment() {
    }

    /**
     * The factory interface itself is bound as the map value and Dagger supplies the
     * implementation. A second binding under the same class key in one component would be rejected
     * as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(FacebookPhotoPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacebookPhotoPickerFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface FacebookPhotoPickerFragmentSubcomponent extends AndroidInjector<FacebookPhotoPickerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FacebookPhotoPickerFragment> {
        }
    }
}
