/*
 * Registers CenterVisitorsFragment with Dagger Android by binding its subcomponent factory into
 * the class-keyed injector map. Injection runs through a subcomponent built with CenterCardModule.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module. It
 * can therefore use that parent's bindings alongside CenterCardModule.
 */
@Module(
  subcomponents = CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterVisitorsFragment {
  private CenterModule_BindCenterVisitorsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterVisitorsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterVisitorsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = CenterCardModule.class
  )
  public interface CenterVisitorsFragmentSubcomponent extends AndroidInjector<CenterVisitorsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterVisitorsFragment> {}
  }
}
