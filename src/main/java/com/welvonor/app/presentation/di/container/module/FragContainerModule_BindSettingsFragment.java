/*
 * Provides the dagger.android injector for SettingsFragment. Its subcomponent also installs
 * SettingsFragmentModule, so those bindings reach this fragment.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragContainerModule_BindSettingsFragment {

	private FragContainerModule_BindSettingsFragment() {}

	/**
	 * Registers the factory under SettingsFragment's class in the multibound map. A duplicate key
	 * anywhere in the graph fails compilation.
	 */
	@Binds
	@ClassKey(SettingsFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

	/**
	 * SettingsFragmentModule's bindings exist only within this subcomponent, and scoped ones last
	 * for one fragment instance.
	 */
	@FragmentScope
	@Subcomponent(modules = SettingsFragmentModule.class)
	public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
	}

}
