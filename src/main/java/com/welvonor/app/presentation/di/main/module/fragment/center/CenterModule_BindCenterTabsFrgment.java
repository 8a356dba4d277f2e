/*
 * Wires CenterTabsFragment into Dagger Android. Its subcomponent draws on
 * CenterTabsFragmentModule, and the factory for that subcomponent is bound into the injector map
 * under the fragment's class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterTabsFrgment {
  /**
   * The private constructor keeps this abstract module from being instantiated. It holds only
   * binding declarations, which Dagger reads at build time.
   */
  private CenterModule_BindCenterTabsFrgment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterTabsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = CenterTabsFragmentModule.class
  )
  public interface CenterTabsFragmentSubcomponent extends AndroidInjector<CenterTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterTabsFragment> {}
  }
}
