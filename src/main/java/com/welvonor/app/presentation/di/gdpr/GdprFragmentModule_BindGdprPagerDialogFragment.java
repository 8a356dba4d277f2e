/*
 * Lets GdprPagerDialogFragment be injected: a fragment-scoped subcomponent is declared for it, and
 * its factory is added to the injector map keyed by GdprPagerDialogFragment.class, so a
 * dispatching injector can create one subcomponent per dialog instance.
 */
package com.welvonor.app.presentation.di.gdpr;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.class)
public abstract class GdprFragmentModule_BindGdprPagerDialogFragment {

    private GdprFragmentModule_BindGdprPagerDialogFragment() {
    }

    /**
     * Because it lists no modules, the subcomponent can only satisfy dependencies that its parent
     * graph already binds, besides the dialog itself.
     */
    @FragmentScope
    @Subcomponent
    public interface GdprPagerDialogFragmentSubcomponent extends AndroidInjector<GdprPagerDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GdprPagerDialogFragment> {
        }
    }

    /**
     * Binds casts the specific factory to the wildcard map value type. The key must stay unique
     * across all modules contributing to this map.
     */
    @Binds
    @IntoMap
    @ClassKey(GdprPagerDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprPagerDialogFragmentSubcomponent.Factory factory);
}
