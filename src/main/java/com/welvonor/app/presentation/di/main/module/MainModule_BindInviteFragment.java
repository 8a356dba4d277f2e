/*
 * Registers how InviteFragment gets injected: its class maps to a factory that builds a dedicated
 * subcomponent per instance.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindInviteFragment.InviteFragmentSubcomponent.class)
public abstract class MainModule_BindInviteFragment {
    private MainModule_BindInviteFragment() {
    }

    /**
     * Lookup is by exact runtime class, so a subclass of InviteFragment would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(InviteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so only parent bindings and the fragment itself are visible inside
     * it.
     */
    @FragmentScope
    @Subcomponent
    public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InviteFragment> {
        }
    }
}
