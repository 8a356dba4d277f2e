/*
 * Builds the injection path for TopPicksFragment. Its subcomponent installs
 * TopPicksFragmentModule, and the factory is filed under TopPicksFragment.class in the map that
 * the parent component assembles from every such module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.TopPicksFragmentModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.class)
public abstract class MainModule_BindTopPicksFragment {
    private MainModule_BindTopPicksFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TopPicksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopPicksFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings in TopPicksFragmentModule must use FragmentScope or be unscoped; a binding
     * carrying any other scope annotation fails the build inside this subcomponent.
     */
    @FragmentScope
    @Subcomponent(modules = TopPicksFragmentModule.class)
    public interface TopPicksFragmentSubcomponent extends AndroidInjector<TopPicksFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TopPicksFragment> {
        }
    }
}
