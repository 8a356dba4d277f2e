/*
 * Registers UxScoresFragment for member injection through a subcomponent without modules, keyed by
 * UxScoresFragment.class. The module's own name plays no part, because only the class key is
 * matched at runtime.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.class)
public abstract class MainModule_BindUxCcoresFragment {
    /**
     * The module holds only abstract declarations, so neither Dagger nor callers need to create
     * it.
     */
    private MainModule_BindUxCcoresFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(UxScoresFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UxScoresFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface UxScoresFragmentSubcomponent extends AndroidInjector<UxScoresFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UxScoresFragment> {
        }
    }
}
