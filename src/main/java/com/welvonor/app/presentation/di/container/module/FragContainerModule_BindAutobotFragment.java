/*
 * Lets Dagger-android inject AutobotFragment: the bound factory is stored under the fragment's
 * class, and when injection is requested for that class it creates a fragment-scoped subcomponent
 * with no extra modules and injects the instance.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.class)
public abstract class FragContainerModule_BindAutobotFragment {

	private FragContainerModule_BindAutobotFragment() {}

	/**
	 * The ClassKey must match the fragment's runtime class exactly, since lookup is by that class.
	 */
	@Binds
	@ClassKey(AutobotFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutobotFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface AutobotFragmentSubcomponent extends AndroidInjector<AutobotFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AutobotFragment> {}
	}

}
