/*
 * Connects GenderPromptMultipleFragment to Dagger-android: the module declares a FragmentScope
 * subcomponent for it and adds that subcomponent's factory to the class-keyed injector-factory
 * map.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.class)
public abstract class FragContainerModule_BindGenderPromptMultipleFragment {

	private FragContainerModule_BindGenderPromptMultipleFragment() {}

	/**
	 * The map key is the fragment class itself, so the dispatcher matches injection requests by
	 * the instance's exact class, not by its superclasses.
	 */
	@Binds
	@ClassKey(GenderPromptMultipleFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderPromptMultipleFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface GenderPromptMultipleFragmentSubcomponent extends AndroidInjector<GenderPromptMultipleFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<GenderPromptMultipleFragment> {}
	}

}
