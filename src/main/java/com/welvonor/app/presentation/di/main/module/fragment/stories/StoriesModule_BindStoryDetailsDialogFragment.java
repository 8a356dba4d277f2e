/*
 * Binds StoryDetailsDialogFragment to its own injector subcomponent and publishes that
 * subcomponent's factory in the class-keyed map, so injection by class creates a short-lived child
 * graph for each dialog instance and injects its members.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.class
)
public abstract class StoriesModule_BindStoryDetailsDialogFragment {
  private StoriesModule_BindStoryDetailsDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StoryDetailsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoryDetailsDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface StoryDetailsDialogFragmentSubcomponent extends AndroidInjector<StoryDetailsDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoryDetailsDialogFragment> {}
  }
}
