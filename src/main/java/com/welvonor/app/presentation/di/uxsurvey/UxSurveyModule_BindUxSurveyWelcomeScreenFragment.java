/*
 * Binds the welcome-screen fragment's subcomponent factory into the class-keyed injector map. The
 * fragment can then ask the dispatching injector for injection, which gets a fragment-scoped
 * subcomponent built for each fragment instance.
 */
package com.welvonor.app.presentation.di.uxsurvey;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.class)
public abstract class UxSurveyModule_BindUxSurveyWelcomeScreenFragment {
  /**
   * The private constructor fits here because the module holds only abstract bindings, so Dagger
   * never needs an instance of it.
   */
  private UxSurveyModule_BindUxSurveyWelcomeScreenFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UxSurveysWelcomeScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UxSurveysWelcomeScreenFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface UxSurveysWelcomeScreenFragmentSubcomponent extends AndroidInjector<UxSurveysWelcomeScreenFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UxSurveysWelcomeScreenFragment> {}
  }
}
