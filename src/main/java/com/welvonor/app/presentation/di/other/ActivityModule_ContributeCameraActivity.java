/*
 * Makes CameraActivity injectable by class lookup: the installing component gets this activity's
 * subcomponent as a child and maps CameraActivity.class to its factory, and each injected activity
 * gets its own ActivityScope graph.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeCameraActivity {
  private ActivityModule_ContributeCameraActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are cached in the subcomponent built for one CameraActivity instance,
   * not across activity instances.
   */
  @ActivityScope
  @Subcomponent
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {}
  }
}
