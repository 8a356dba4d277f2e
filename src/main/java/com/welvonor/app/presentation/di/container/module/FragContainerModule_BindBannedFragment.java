/*
 * Makes BannedFragment injectable through Dagger-android by adding its subcomponent factory to the
 * class-keyed factory map.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.class)
public abstract class FragContainerModule_BindBannedFragment {

	/**
	 * Private constructor, because the module only declares bindings and is never instantiated.
	 */
	private FragContainerModule_BindBannedFragment() {}

	@Binds
	@ClassKey(BannedFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BannedFragmentSubcomponent.Factory builder);

	/**
	 * Declares no modules, so the subcomponent sees only bindings inherited from its parent;
	 * FragmentScope bindings live as long as one subcomponent instance.
	 */
	@FragmentScope
	@Subcomponent
	public interface BannedFragmentSubcomponent extends AndroidInjector<BannedFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BannedFragment> {}
	}

}
