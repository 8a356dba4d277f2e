/*
 * Lets dagger.android inject DialogSearchFragment using a subcomponent of the component that
 * includes this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.class)
public abstract class MainModule_BindDialogSearchFragment {
    private MainModule_BindDialogSearchFragment() {
    }

    /**
     * Puts the factory in the class-keyed map that the dispatching injector searches. Two bindings
     * for DialogSearchFragment's class fail compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogSearchFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope instances are held by one subcomponent, which each injection creates.
     */
    @FragmentScope
    @Subcomponent
    public interface DialogSearchFragmentSubcomponent extends AndroidInjector<DialogSearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogSearchFragment> {
        }
    }
}
