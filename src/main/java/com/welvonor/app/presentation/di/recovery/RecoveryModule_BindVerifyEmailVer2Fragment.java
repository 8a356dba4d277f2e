package com.welvonor.app.presentation.di.recovery;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.class)
public abstract class RecoveryModule_BindVerifyEmailVer2Fragment {
    private RecoveryModule_BindVerifyEmailVer2Fragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VerifyEmailVer2Fragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyEmailVer2FragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface VerifyEmailVer2FragmentSubcomponent extends AndroidInjector<VerifyEmailVer2Fragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyEmailVer2Fragment> {
        }
    }
}
