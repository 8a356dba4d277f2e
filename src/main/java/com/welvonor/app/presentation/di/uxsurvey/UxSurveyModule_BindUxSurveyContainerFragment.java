/*
 * Registers the container fragment with Dagger's Android injection. The module declares a
 * fragment-scoped subcomponent and adds its factory to a multibound map keyed by the fragment
 * class. A dispatching injector can then take a fragment's runtime class, find the factory and
 * inject the fragment.
 */
package com.welvonor.app.presentation.di.uxsurvey;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.class)
public abstract class UxSurveyModule_BindUxSurveyContainerFragment {
  private UxSurveyModule_BindUxSurveyContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UxSurveyContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UxSurveyContainerFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface UxSurveyContainerFragmentSubcomponent extends AndroidInjector<UxSurveyContainerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UxSurveyContainerFragment> {}
  }
}
