/*
 * Registers ComplaintStep3Fragment for Dagger-android member injection by binding its subcomponent
 * factory into the class-keyed multimap.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep3Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.class)
public abstract class FragContainerModule_BindComplaintStep3Fragment {

	private FragContainerModule_BindComplaintStep3Fragment() {}

	/**
	 * When injection runs for a ComplaintStep3Fragment, the dispatcher finds this factory by
	 * class, calls create with the fragment, and injects through the new subcomponent.
	 */
	@Binds
	@ClassKey(ComplaintStep3Fragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintStep3FragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface ComplaintStep3FragmentSubcomponent extends AndroidInjector<ComplaintStep3Fragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ComplaintStep3Fragment> {}
	}

}
