/*
 * Gives ComplaintStep2Fragment its own Dagger-android subcomponent, reachable through the
 * injector-factory map entry keyed by ComplaintStep2Fragment.class.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep2Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.class)
public abstract class FragContainerModule_BindComplaintStep2Fragment {

	private FragContainerModule_BindComplaintStep2Fragment() {}

	/**
	 * Widening the factory to AndroidInjector.Factory<?> lets entries for different fragment types
	 * share one map, while the class key keeps them distinct.
	 */
	@Binds
	@ClassKey(ComplaintStep2Fragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintStep2FragmentSubcomponent.Factory builder);

	/**
	 * With no listed modules, only parent bindings reach this fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface ComplaintStep2FragmentSubcomponent extends AndroidInjector<ComplaintStep2Fragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ComplaintStep2Fragment> {}
	}

}
