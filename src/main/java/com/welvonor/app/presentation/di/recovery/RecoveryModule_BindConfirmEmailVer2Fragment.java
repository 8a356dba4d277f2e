package com.welvonor.app.presentation.di.recovery;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.class)
public abstract class RecoveryModule_BindConfirmEmailVer2Fragment {
    private RecoveryModule_BindConfirmEmailVer2Fragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailVer2Fragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmEmailVer2FragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface ConfirmEmailVer2FragmentSubcomponent extends AndroidInjector<ConfirmEmailVer2Fragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmEmailVer2Fragment> {
        }
    }
}
