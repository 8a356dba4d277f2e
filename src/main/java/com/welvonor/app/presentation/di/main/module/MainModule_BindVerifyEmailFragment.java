/*
 * Supplies the injector for VerifyEmailFragment by pairing a FragmentScope subcomponent that has
 * no extra modules with a map entry under VerifyEmailFragment.class.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.class)
public abstract class MainModule_BindVerifyEmailFragment {
    private MainModule_BindVerifyEmailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VerifyEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyEmailFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface VerifyEmailFragmentSubcomponent extends AndroidInjector<VerifyEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyEmailFragment> {
        }
    }
}
