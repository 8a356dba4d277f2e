/*
 * Connects PhotoStartVerificationFragment to dagger-android. The nested subcomponent extends
 * AndroidInjector for that fragment type, and the @Binds method exposes its Factory as the map
 * entry under PhotoStartVerificationFragment.class. Injection requests for that class are
 * therefore routed to a new subcomponent.
 */
package com.welvonor.app.presentation.di.photo.verification;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.class)
public abstract class PhotoVerificationModule_BindPhotoStartVerificationFragment {
    private PhotoVerificationModule_BindPhotoStartVerificationFragment() {
    }
    @Binds
    @IntoMap
    @ClassKey(PhotoStartVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoStartVerificationFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface PhotoStartVerificationFragmentSubcomponent extends AndroidInjector<PhotoStartVerificationFragment> {

        /**
         * Needs no methods of its own, because create(instance) comes from AndroidInjector.Factory
         * and receives the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoStartVerificationFragment> {
        }
    }
}
