/*
 * Wires HotStoriesFragment into class-keyed injection: the installing component gains this
 * subcomponent as a child, and its factory is exposed under the fragment's class for the
 * dispatching injector to call.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.class
)
public abstract class StoriesModule_BindHotStoriesFragment {
  private StoriesModule_BindHotStoriesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HotStoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HotStoriesFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings resolved here are held once per subcomponent, and since each injection
   * creates a new subcomponent, they are not shared between two HotStoriesFragment instances.
   */
  @FragmentScope
  @Subcomponent
  public interface HotStoriesFragmentSubcomponent extends AndroidInjector<HotStoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HotStoriesFragment> {}
  }
}
