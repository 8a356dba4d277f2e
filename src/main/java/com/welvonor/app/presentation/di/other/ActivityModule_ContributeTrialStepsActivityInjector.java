/*
 * Registers KashaStepsActivity for class-keyed injection with a subcomponent that installs
 * KashaModule, so the activity's members can draw on that module's bindings as well as on
 * everything the parent component provides.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeTrialStepsActivityInjector {
  private ActivityModule_ContributeTrialStepsActivityInjector() {}

  /**
   * Lookup goes by KashaStepsActivity.class; a second contribution with this key in the same
   * component would be a duplicate map key error.
   */
  @Binds
  @IntoMap
  @ClassKey(KashaStepsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KashaStepsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = KashaModule.class
  )
  public interface KashaStepsActivitySubcomponent extends AndroidInjector<KashaStepsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KashaStepsActivity> {}
  }
}
