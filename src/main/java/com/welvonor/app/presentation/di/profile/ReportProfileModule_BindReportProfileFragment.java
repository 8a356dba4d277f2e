/*
 * Wires ReportProfileFragment into dagger-android injection. The fragment-scoped subcomponent
 * below is declared on the @Module, and its Factory is bound into the injector map under
 * ReportProfileFragment.class.
 */
package com.welvonor.app.presentation.di.profile;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.class)
public abstract class ReportProfileModule_BindReportProfileFragment {

    private ReportProfileModule_BindReportProfileFragment() {
    }

    /**
     * The wildcard map value type lets factories for different fragment types share one map, and
     * the class key selects which factory is used.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportProfileFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface ReportProfileFragmentSubcomponent extends AndroidInjector<ReportProfileFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportProfileFragment> {
        }
    }
}
