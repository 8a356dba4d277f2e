/*
 * Lets Dagger-Android inject CancellationSurveyActivity by binding its subcomponent factory into
 * the class-keyed injector-factory map. The subcomponent installs CancellationSurveyModule, so
 * those bindings exist only within the activity's own graph.
 */
package com.welvonor.app.presentation.di.feedback.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.class})
public abstract class CancellationSurveyBindModule_ContributeCancellationSurveyActivity {

  private CancellationSurveyBindModule_ContributeCancellationSurveyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CancellationSurveyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancellationSurveyActivitySubcomponent.Factory factory);

  // ActivityScope bindings here live as long as the subcomponent built for one activity injection,
  // and CancellationSurveyModule is installed only in this subcomponent, not in the parent.
  @ActivityScope
  @Subcomponent(modules = CancellationSurveyModule.class)
  public interface CancellationSurveyActivitySubcomponent
      extends AndroidInjector<CancellationSurveyActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationSurveyActivity> {}
  }
}
