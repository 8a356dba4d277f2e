/*
 * Supplies Dagger-android with a way to inject MyStoriesFragment by registering its subcomponent
 * factory under MyStoriesFragment.class.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.class)
public abstract class FragContainerModule_BindMyStoriesFragment {

	private FragContainerModule_BindMyStoriesFragment() {}

	/**
	 * Each injection request makes the dispatcher call this factory's create with the fragment,
	 * giving a new subcomponent, so FragmentScope objects are not shared across fragments.
	 */
	@Binds
	@ClassKey(MyStoriesFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyStoriesFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface MyStoriesFragmentSubcomponent extends AndroidInjector<MyStoriesFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MyStoriesFragment> {}
	}

}
