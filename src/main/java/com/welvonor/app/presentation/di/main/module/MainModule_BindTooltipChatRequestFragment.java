/*
 * Hooks TooltipChatRequestFragment into the fragment injector map. When injection is requested for
 * that class, the bound factory builds this subcomponent and injects the fragment's members.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.class)
public abstract class MainModule_BindTooltipChatRequestFragment {
    private MainModule_BindTooltipChatRequestFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TooltipChatRequestFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TooltipChatRequestFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface TooltipChatRequestFragmentSubcomponent extends AndroidInjector<TooltipChatRequestFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TooltipChatRequestFragment> {
        }
    }
}
