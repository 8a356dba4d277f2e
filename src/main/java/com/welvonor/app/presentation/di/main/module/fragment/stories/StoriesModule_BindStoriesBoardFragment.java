/*
 * Contributes a factory keyed by StoryBoardFragment to the injector map of whichever component
 * installs this module; a map lookup builds a child subcomponent per fragment instance, which
 * inherits the parent's bindings and injects the fragment.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.class
)
public abstract class StoriesModule_BindStoriesBoardFragment {
  /**
   * Private and abstract: Dagger only reads the annotations and never instantiates this module.
   */
  private StoriesModule_BindStoriesBoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StoryBoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoryBoardFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface StoryBoardFragmentSubcomponent extends AndroidInjector<StoryBoardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryBoardFragment> {}
  }
}
