/*
 * Registers the injector factory for CancellationEditorFragment under its class key, so
 * Dagger-Android finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.feedback.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent.class})
public abstract class CancellationSurveyModule_BindCancellationEditorFragment {

  private CancellationSurveyModule_BindCancellationEditorFragment() {}

  // Adding the same class key in another module would collide in the map and stop the graph from
  // building.
  @Binds
  @IntoMap
  @ClassKey(CancellationEditorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancellationEditorFragmentSubcomponent.Factory factory);

  // With no modules of its own, this subcomponent resolves the fragment's dependencies from its
  // parent.
  @FragmentScope
  @Subcomponent
  public interface CancellationEditorFragmentSubcomponent
      extends AndroidInjector<CancellationEditorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationEditorFragment> {}
  }
}
