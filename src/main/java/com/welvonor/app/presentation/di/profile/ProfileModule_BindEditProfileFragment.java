/*
 * Lets dagger-android inject EditProfileFragment. The @Module lists a fragment-scoped
 * subcomponent, and the @Binds method places that subcomponent's factory in the injector map keyed
 * by EditProfileFragment.class.
 */
package com.welvonor.app.presentation.di.profile;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.class)
public abstract class ProfileModule_BindEditProfileFragment {
    /**
     * Never instantiated, because Dagger uses only the abstract binding and the annotations; the
     * private constructor blocks direct construction.
     */
    private ProfileModule_BindEditProfileFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditProfileFragment> {
        }
    }
}
