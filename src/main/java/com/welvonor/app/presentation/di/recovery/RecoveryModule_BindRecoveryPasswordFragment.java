package com.welvonor.app.presentation.di.recovery;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.class)
public abstract class RecoveryModule_BindRecoveryPasswordFragment {
    private RecoveryModule_BindRecoveryPasswordFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FragmentRecoveryPassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentRecoveryPasswordSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface FragmentRecoveryPasswordSubcomponent extends AndroidInjector<FragmentRecoveryPassword> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentRecoveryPassword> {
        }
    }
}
