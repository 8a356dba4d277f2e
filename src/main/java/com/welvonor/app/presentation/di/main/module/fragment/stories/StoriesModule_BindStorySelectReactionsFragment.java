/*
 * Supplies the injector for StorySelectReactionsFragment: the map entry keyed by that class points
 * to a subcomponent factory, and the subcomponent created per fragment carries FragmentScope and
 * injects the fragment using parent bindings.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.class
)
public abstract class StoriesModule_BindStorySelectReactionsFragment {
  private StoriesModule_BindStorySelectReactionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StorySelectReactionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StorySelectReactionsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope must differ from the scopes of enclosing components; reusing an ancestor's scope
   * here would be rejected when the graph is built.
   */
  @FragmentScope
  @Subcomponent
  public interface StorySelectReactionsFragmentSubcomponent extends AndroidInjector<StorySelectReactionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StorySelectReactionsFragment> {}
  }
}
