/*
 * Declares the dagger.android injector for CongratulationFragmet. A component that includes this
 * module gets the subcomponent and a matching map entry.
 */
package com.welvonor.app.presentation.di.congratulation.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.class)
public abstract class CongratBindModule_ContributeCongratulationFragmet {
    private CongratBindModule_ContributeCongratulationFragmet() {
    }

    /**
     * Adds the factory to the class-keyed injector map. The runtime class of the fragment being
     * injected must equal the key, and a repeated key is a build error.
     */
    @Binds
    @IntoMap
    @ClassKey(CongratulationFragmet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratulationFragmetSubcomponent.Factory builder);

    /**
     * FragmentScope objects are shared only inside this one subcomponent, which is created per
     * fragment injection.
     */
    @FragmentScope
    @Subcomponent
    public interface CongratulationFragmetSubcomponent extends AndroidInjector<CongratulationFragmet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CongratulationFragmet> {
        }
    }
}
