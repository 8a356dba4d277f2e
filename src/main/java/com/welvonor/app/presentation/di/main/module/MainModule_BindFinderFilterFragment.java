/*
 * Lets Dagger field-inject each FinderFilterBottomSheetDialog through a fresh subcomponent that
 * also pulls in the dialog's own module bindings.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.FinderFilterBottomSheetDialogModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.class)
public abstract class MainModule_BindFinderFilterFragment {
    private MainModule_BindFinderFilterFragment() {
    }

    /**
     * Adds the factory to the class-keyed injector map; lookup uses the exact runtime class, so a
     * subclass of the dialog gets no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(FinderFilterBottomSheetDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinderFilterBottomSheetDialogSubcomponent.Factory builder);

    /**
     * FragmentScope bindings live once per subcomponent, so each injected dialog gets its own
     * scoped instances.
     */
    @FragmentScope
    @Subcomponent(modules = FinderFilterBottomSheetDialogModule.class)
    public interface FinderFilterBottomSheetDialogSubcomponent extends AndroidInjector<FinderFilterBottomSheetDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinderFilterBottomSheetDialog> {
        }
    }
}
