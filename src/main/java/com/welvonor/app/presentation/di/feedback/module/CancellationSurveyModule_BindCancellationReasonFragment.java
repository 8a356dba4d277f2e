/*
 * Registers the injector factory for CancellationReasonFragment under its class key, so
 * Dagger-Android finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.feedback.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent.class})
public abstract class CancellationSurveyModule_BindCancellationReasonFragment {

  private CancellationSurveyModule_BindCancellationReasonFragment() {}

  // @Binds exposes the nested Factory as the map's AndroidInjector.Factory value without any
  // wrapping code.
  @Binds
  @IntoMap
  @ClassKey(CancellationReasonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancellationReasonFragmentSubcomponent.Factory factory);

  // FragmentScope bindings are shared only within the one subcomponent built per injection.
  @FragmentScope
  @Subcomponent
  public interface CancellationReasonFragmentSubcomponent
      extends AndroidInjector<CancellationReasonFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationReasonFragment> {}
  }
}
