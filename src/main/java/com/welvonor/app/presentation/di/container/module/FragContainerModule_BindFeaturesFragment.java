/*
 * Binds a subcomponent factory for FeaturesFragment under its class key so Dagger-android can
 * inject it; the subcomponent is FragmentScope and adds no modules of its own.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.class)
public abstract class FragContainerModule_BindFeaturesFragment {

	private FragContainerModule_BindFeaturesFragment() {}

	/**
	 * Dagger-android injection of FeaturesFragment depends on a map entry like this one; with no
	 * factory for the class, the dispatcher throws at run time.
	 */
	@Binds
	@ClassKey(FeaturesFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeaturesFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface FeaturesFragmentSubcomponent extends AndroidInjector<FeaturesFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FeaturesFragment> {}
	}

}
