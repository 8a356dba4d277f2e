/*
 * Registers Dagger-android injection for FragmentContainerActivity: the map entry keyed by the
 * activity class lets the dispatching injector find this factory, which builds a subcomponent
 * carrying FragContainerModule bindings and injects the activity.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.class)
public abstract class FragContainerBindModule_BindFragContainerActivityInjectorFactory {

	private FragContainerBindModule_BindFragContainerActivityInjectorFactory() {}

	/**
	 * Adds the subcomponent factory to the class-keyed injector-factory multimap; two entries with
	 * the same key in one map are a Dagger build error.
	 */
	@Binds
	@ClassKey(FragmentContainerActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentContainerActivitySubcomponent.Factory builder);

	/**
	 * ActivityScope bindings are shared only within one subcomponent instance.
	 */
	@ActivityScope
	@Subcomponent(modules = FragContainerModule.class)
	public interface FragmentContainerActivitySubcomponent extends AndroidInjector<FragmentContainerActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FragmentContainerActivity> {}
	}

}
