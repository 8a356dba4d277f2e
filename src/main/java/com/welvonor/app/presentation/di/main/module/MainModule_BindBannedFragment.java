/*
 * Declares the dagger.android injector for BannedFragment, available once a component includes
 * this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindBannedFragment.BannedFragmentSubcomponent.class)
public abstract class MainModule_BindBannedFragment {
    private MainModule_BindBannedFragment() {
    }

    /**
     * Enters the factory under BannedFragment's class. The dispatching injector matches that key
     * to the runtime class, and a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(BannedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BannedFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings are kept per subcomponent, meaning per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BannedFragmentSubcomponent extends AndroidInjector<BannedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BannedFragment> {
        }
    }
}
