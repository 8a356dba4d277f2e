/*
 * Wires ComplaintStep1Fragment into Dagger-android injection: its subcomponent factory is bound
 * into the map keyed by fragment class, so a request to inject that fragment builds a fresh
 * FragmentScope subcomponent.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.class)
public abstract class FragContainerModule_BindComplaintStep1Fragment {

	private FragContainerModule_BindComplaintStep1Fragment() {}

	/**
	 * The binding needs no body, because Dagger supplies the factory implementation it derives
	 * from the nested Factory interface.
	 */
	@Binds
	@ClassKey(ComplaintStep1Fragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintStep1FragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface ComplaintStep1FragmentSubcomponent extends AndroidInjector<ComplaintStep1Fragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ComplaintStep1Fragment> {}
	}

}
