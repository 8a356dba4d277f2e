/*
 * Makes RecordStoryFragment injectable through the class-keyed factory map, and its subcomponent
 * installs RecordStoriesModule, so the fragment can receive bindings declared there in addition to
 * those inherited from the parent component.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.class
)
public abstract class StoriesModule_BindRecordStoriesFragment {
  private StoriesModule_BindRecordStoriesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordStoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordStoryFragmentSubcomponent.Factory builder);

  /**
   * Bindings from RecordStoriesModule exist only inside this subcomponent; the parent component
   * cannot resolve them.
   */
  @FragmentScope
  @Subcomponent(
      modules = RecordStoriesModule.class
  )
  public interface RecordStoryFragmentSubcomponent extends AndroidInjector<RecordStoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordStoryFragment> {}
  }
}
