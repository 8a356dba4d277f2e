/*
 * Makes FeedbackFragment injectable through dagger.android, using a subcomponent of the component
 * that includes this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.class)
public abstract class MainModule_BindFeedBackFragment {
    private MainModule_BindFeedBackFragment() {
    }

    /**
     * Adds the factory to the injector map keyed by FeedbackFragment's class. A duplicate key is a
     * compile-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackFragmentSubcomponent.Factory builder);

    /**
     * Objects scoped here last for one subcomponent, created per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackFragment> {
        }
    }
}
