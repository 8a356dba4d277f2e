/*
 * Registers the injector by which dagger.android fills ChangeEmailFragment, backed by its own
 * subcomponent once this module is included.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.class)
public abstract class MainModule_BindChangeEmailFragment {
    private MainModule_BindChangeEmailFragment() {
    }

    /**
     * Binds the factory into the class-keyed map. The dispatching injector locates it by the
     * fragment's runtime class, and a second binding for that key fails compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope objects live for one subcomponent, created for each fragment being injected.
     */
    @FragmentScope
    @Subcomponent
    public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {
        }
    }
}
