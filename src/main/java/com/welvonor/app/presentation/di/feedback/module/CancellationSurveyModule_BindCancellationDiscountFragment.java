/*
 * Registers the injector factory for CancellationDiscountFragment under its class key, so
 * Dagger-Android finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.feedback.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent.class})
public abstract class CancellationSurveyModule_BindCancellationDiscountFragment {

  private CancellationSurveyModule_BindCancellationDiscountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CancellationDiscountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancellationDiscountFragmentSubcomponent.Factory factory);

  // The subcomponent lists no modules, so injection into the fragment draws only on bindings its
  // parent component exposes.
  @FragmentScope
  @Subcomponent
  public interface CancellationDiscountFragmentSubcomponent
      extends AndroidInjector<CancellationDiscountFragment> {

    /**
     * The factory takes the fragment instance and yields the injector that fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationDiscountFragment> {}
  }
}
