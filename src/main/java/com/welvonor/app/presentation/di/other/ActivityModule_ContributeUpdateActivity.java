/*
 * Maps UpdateActivity.class to the factory of an ActivityScope subcomponent, so the dispatching
 * injector can build a per-activity graph and inject UpdateActivity's members from parent
 * bindings.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeUpdateActivity {
  private ActivityModule_ContributeUpdateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
    /**
     * The inherited create takes the activity and binds it as an instance in the new graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateActivity> {}
  }
}
