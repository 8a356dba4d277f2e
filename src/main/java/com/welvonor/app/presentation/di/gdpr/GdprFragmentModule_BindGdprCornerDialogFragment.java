/*
 * Provides injection for GdprCornerDialogFragment through a fragment-scoped subcomponent. The
 * subcomponent's factory is placed in the class-keyed injector map, so the dialog fragment is
 * matched to its subcomponent by class, and each injection builds a new one.
 */
package com.welvonor.app.presentation.di.gdpr;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.class)
public abstract class GdprFragmentModule_BindGdprCornerDialogFragment {

    private GdprFragmentModule_BindGdprCornerDialogFragment() {
    }

    /**
     * No modules are installed. The subcomponent exposes parent-graph bindings plus the dialog
     * instance handed to its factory, and FragmentScope objects are shared only within it.
     */
    @FragmentScope
    @Subcomponent
    public interface GdprCornerDialogFragmentSubcomponent extends AndroidInjector<GdprCornerDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GdprCornerDialogFragment> {
        }
    }

    /**
     * The exact-class key means a subclass of this dialog would need an entry of its own.
     */
    @Binds
    @IntoMap
    @ClassKey(GdprCornerDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprCornerDialogFragmentSubcomponent.Factory factory);
}
