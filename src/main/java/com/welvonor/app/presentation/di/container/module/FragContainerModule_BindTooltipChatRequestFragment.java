/*
 * Sets up Dagger-android injection for VideoViewFragment: a FragmentScope subcomponent is declared
 * and its factory is bound into the class-keyed map under VideoViewFragment.class.
 */
package com.welvonor.app.presentation.di.container.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent.class)
public abstract class FragContainerModule_BindTooltipChatRequestFragment {

	private FragContainerModule_BindTooltipChatRequestFragment() {}

	/**
	 * The map entry is keyed by VideoViewFragment.class, and the factory's create receives the
	 * VideoViewFragment instance to be injected.
	 */
	@Binds
	@ClassKey(VideoViewFragment.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoViewFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface VideoViewFragmentSubcomponent extends AndroidInjector<VideoViewFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<VideoViewFragment> {}
	}

}
