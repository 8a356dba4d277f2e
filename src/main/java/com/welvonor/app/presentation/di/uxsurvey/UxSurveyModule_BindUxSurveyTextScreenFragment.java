/*
 * Wires the text-screen fragment into the injector map that dagger-android consults. Its
 * subcomponent factory is bound under the fragment's class, and that factory creates the
 * fragment-scoped subcomponent that fills the fragment's @Inject fields.
 */
package com.welvonor.app.presentation.di.uxsurvey;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.class)
public abstract class UxSurveyModule_BindUxSurveyTextScreenFragment {
  private UxSurveyModule_BindUxSurveyTextScreenFragment() {}

  /**
   * The dispatching injector looks the key up by the instance's exact runtime class, so a subclass
   * of this fragment would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(UxSurveyTextScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UxSurveyTextScreenFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface UxSurveyTextScreenFragmentSubcomponent extends AndroidInjector<UxSurveyTextScreenFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UxSurveyTextScreenFragment> {}
  }
}
