/*
 * Provides the injector for MyStoriesFragment. Its subcomponent is declared here, and its factory
 * is bound into the injector map under MyStoriesFragment.class.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.class)
public abstract class MainModule_BindStoriesFragment {
    private MainModule_BindStoriesFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyStoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyStoriesFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface MyStoriesFragmentSubcomponent extends AndroidInjector<MyStoriesFragment> {
        /**
         * The factory takes the fragment instance when it creates the subcomponent, so that
         * subcomponent binds MyStoriesFragment itself and can hand it to other objects it
         * constructs.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyStoriesFragment> {
        }
    }
}
