/*
 * Registers PhotoVerificationFragment for dagger-android injection by pairing a @FragmentScope
 * subcomponent with a class-keyed entry in the injector-factory map.
 */
package com.welvonor.app.presentation.di.photo.verification;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.class)
public abstract class PhotoVerificationModule_BindPhotoVerificationFragment {

    private PhotoVerificationModule_BindPhotoVerificationFragment() {
    }

    /**
     * The key must be the fragment's concrete class. Lookup uses the runtime class of the object
     * being injected, so a subclass would not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoVerificationFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface PhotoVerificationFragmentSubcomponent extends AndroidInjector<PhotoVerificationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoVerificationFragment> {
        }
    }
}
