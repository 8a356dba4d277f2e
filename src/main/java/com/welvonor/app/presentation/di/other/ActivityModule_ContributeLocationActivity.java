/*
 * Gives LocationActivity a class-keyed injector: the binding below maps LocationActivity.class to
 * the factory of an ActivityScope subcomponent with no extra modules, so the activity sees only
 * parent bindings plus itself.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeLocationActivity {
  private ActivityModule_ContributeLocationActivity() {}

  /**
   * An activity of another class, even a subclass, does not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationActivity> {}
  }
}
