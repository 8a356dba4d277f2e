/*
 * Adds StoryViewFragment to class-keyed injection by declaring a child subcomponent for it and
 * binding that subcomponent's factory into the injector map under StoryViewFragment.class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.class
)
public abstract class StoriesModule_BindStoryViewFragment {
  private StoriesModule_BindStoryViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StoryViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoryViewFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface StoryViewFragmentSubcomponent extends AndroidInjector<StoryViewFragment> {
    /**
     * create(fragment) returns a new subcomponent on each call, so nothing FragmentScope-scoped
     * carries over from one StoryViewFragment to the next.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryViewFragment> {}
  }
}
