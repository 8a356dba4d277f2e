/*
 * Makes VerificationSuccessFragment injectable. The subcomponent declared here is registered with
 * the parent, and its factory is stored under VerificationSuccessFragment.class for the
 * dispatching injector to find.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.class)
public abstract class MainModule_BindVerifySuccessFragment {
    private MainModule_BindVerifySuccessFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VerificationSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationSuccessFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface VerificationSuccessFragmentSubcomponent extends AndroidInjector<VerificationSuccessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationSuccessFragment> {
        }
    }
}
