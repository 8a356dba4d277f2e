/*
 * Declares an activity-scoped Dagger subcomponent that injects ThreadActivity and installs
 * ThreadModule. The factory goes into the AndroidInjector map under the ThreadActivity class, and
 * each injected activity gets its own subcomponent.
 */
package com.welvonor.app.presentation.di.thread;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.class)
public abstract class ThreadBindModule_ContributeThreadActivity {
  private ThreadBindModule_ContributeThreadActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ThreadActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThreadActivitySubcomponent.Factory builder);

  /**
   * ThreadModule is installed only in this subcomponent. Its bindings, such as the ThreadRouter
   * built from a ThreadActivity, can therefore be resolved only while injecting that activity.
   */
  @Subcomponent(
      modules = ThreadModule.class
  )
  @ActivityScope
  public interface ThreadActivitySubcomponent extends AndroidInjector<ThreadActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThreadActivity> {}
  }
}
