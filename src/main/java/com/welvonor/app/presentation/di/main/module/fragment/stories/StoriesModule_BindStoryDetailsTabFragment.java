/*
 * Registers StoryDetailsTabFragment for injection by class key: a lookup in the multibound factory
 * map yields this subcomponent's factory, whose create call builds a child graph holding the tab
 * fragment and injects it.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.class
)
public abstract class StoriesModule_BindStoryDetailsTabFragment {
  private StoriesModule_BindStoryDetailsTabFragment() {}

  /**
   * Keyed by the exact class: if the map has no entry for an instance's runtime class, the
   * dispatching injector throws instead of injecting.
   */
  @Binds
  @IntoMap
  @ClassKey(StoryDetailsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoryDetailsTabFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface StoryDetailsTabFragmentSubcomponent extends AndroidInjector<StoryDetailsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryDetailsTabFragment> {}
  }
}
