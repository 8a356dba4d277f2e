/*
 * Adds VideoCameraActivity to the class-keyed injector map with its own ActivityScope
 * subcomponent, separate from CameraActivity's, so the two activities never share ActivityScope
 * objects.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeVideoCameraActivity {
  private ActivityModule_ContributeVideoCameraActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCameraActivitySubcomponent.Factory builder);

  /**
   * No modules are installed, so the subcomponent adds only the activity instance to what the
   * parent already binds.
   */
  @ActivityScope
  @Subcomponent
  public interface VideoCameraActivitySubcomponent extends AndroidInjector<VideoCameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCameraActivity> {}
  }
}
