/*
 * Binds the injector factory for FillingActivity into Dagger-Android's class-keyed map, giving the
 * activity a subcomponent that installs FillingModule.
 */
package com.welvonor.app.presentation.di.filling.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.FillingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.class})
public abstract class FillingBindModule_ContributeLoginFillingActivity {

  private FillingBindModule_ContributeLoginFillingActivity() {}

  // Dagger-Android looks up this entry by the runtime class of the activity being injected.
  @Binds
  @IntoMap
  @ClassKey(FillingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillingActivitySubcomponent.Factory factory);

  // ActivityScope objects from FillingModule are created once per subcomponent, that is, once per
  // injected FillingActivity.
  @ActivityScope
  @Subcomponent(modules = FillingModule.class)
  public interface FillingActivitySubcomponent extends AndroidInjector<FillingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillingActivity> {}
  }
}
