/*
 * Registers a per-fragment Dagger subcomponent for RemovedFragment and puts its factory into the
 * Class-keyed injector map. A dispatching injector can then look up RemovedFragment.class, create
 * the subcomponent with the fragment instance and inject its fields.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.class)
public abstract class MainModule_BindRemovedFragment {
    private MainModule_BindRemovedFragment() {
    }

    /**
     * The map key must be unique across every module installed in the parent component, so a
     * second binding for RemovedFragment.class fails the build as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(RemovedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemovedFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface RemovedFragmentSubcomponent extends AndroidInjector<RemovedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RemovedFragment> {
        }
    }
}
