/*
 * Registers ProfileFragment for dagger-android injection, binding its subcomponent's factory into
 * the class-keyed injector map in the same way as the other fragments.
 */
package com.welvonor.app.presentation.di.profile;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class ProfileModule_BindProfileFragment {

    private ProfileModule_BindProfileFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

    /**
     * Installs ProfileFragmentModule, so the strings from providesContextTag() and providesCtx()
     * can be injected into ProfileFragment alongside the parent's bindings. Each is resolved
     * within this fragment-scoped subcomponent.
     */
    @FragmentScope
    @Subcomponent(
            modules = {
                    ProfileFragmentModule.class,
            })
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {
        }
    }
}
