/*
 * Registers a FragmentScope subcomponent for RemovedFragment and binds its factory into the
 * Dagger-android map keyed by fragment class, enabling member injection of that fragment.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.class)
public abstract class FragContainerModule_BindRemovedFragment {

	/**
	 * Never instantiated, since Dagger only reads the abstract binding declarations.
	 */
	private FragContainerModule_BindRemovedFragment() {}

	@Binds
	@ClassKey(RemovedFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemovedFragmentSubcomponent.Factory builder);

	/**
	 * No modules are listed, so injection uses bindings from the enclosing graph.
	 */
	@FragmentScope
	@Subcomponent
	public interface RemovedFragmentSubcomponent extends AndroidInjector<RemovedFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<RemovedFragment> {}
	}

}
