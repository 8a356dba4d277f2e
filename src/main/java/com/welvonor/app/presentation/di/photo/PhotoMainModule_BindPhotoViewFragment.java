/*
 * Lets dagger-android inject PhotoViewFragment. A @FragmentScope subcomponent is declared for the
 * fragment, and its factory is bound into the multibound map of injector factories keyed by the
 * fragment's class. The dispatching injector finds the factory there and builds a new subcomponent
 * for each instance it injects.
 */
package com.welvonor.app.presentation.di.photo;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.class)
public abstract class PhotoMainModule_BindPhotoViewFragment {

    private PhotoMainModule_BindPhotoViewFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PhotoViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoViewFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface PhotoViewFragmentSubcomponent extends AndroidInjector<PhotoViewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoViewFragment> {
        }
    }
}
