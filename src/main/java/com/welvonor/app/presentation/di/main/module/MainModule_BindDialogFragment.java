/*
 * Supplies the dagger.android injector for DialogFragment. Its subcomponent installs
 * DialogFragmentModule, so those bindings are visible only while injecting it.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.DialogFragmentModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindDialogFragment.DialogFragmentSubcomponent.class)
public abstract class MainModule_BindDialogFragment {
    private MainModule_BindDialogFragment() {
    }

    /**
     * Registers the factory under this DialogFragment class. Injection matches by exact runtime
     * class, and a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogFragmentSubcomponent.Factory builder);

    /**
     * DialogFragmentModule is part of this subcomponent only, and its scoped bindings last for one
     * fragment instance.
     */
    @FragmentScope
    @Subcomponent(modules = DialogFragmentModule.class)
    public interface DialogFragmentSubcomponent extends AndroidInjector<DialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogFragment> {
        }
    }
}
