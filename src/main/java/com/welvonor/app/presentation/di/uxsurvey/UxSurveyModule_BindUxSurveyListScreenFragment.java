/*
 * Makes the list-screen fragment injectable through dagger-android. The subcomponent factory goes
 * into the injector map under the fragment's class key, and the dispatching injector builds a
 * fresh subcomponent each time a fragment of that class asks to be injected.
 */
package com.welvonor.app.presentation.di.uxsurvey;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.class)
public abstract class UxSurveyModule_BindUxSurveyListScreenFragment {
  private UxSurveyModule_BindUxSurveyListScreenFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UxSurveyListScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UxSurveyListScreenFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface UxSurveyListScreenFragmentSubcomponent extends AndroidInjector<UxSurveyListScreenFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UxSurveyListScreenFragment> {}
  }
}
