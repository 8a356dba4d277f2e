/*
 * Contributes an injector factory for CenterMyLikesFragment to the class-keyed map of
 * AndroidInjector factories. The factory is backed by a fragment-scoped subcomponent that uses
 * CenterCardModule.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterMyLikesFragment {
  private CenterModule_BindCenterMyLikesFragment() {}

  /**
   * Only one binding per ClassKey may reach the same map. A second module keyed on
   * CenterMyLikesFragment, installed in the same component, fails the Dagger build with a
   * duplicate key error.
   */
  @Binds
  @IntoMap
  @ClassKey(CenterMyLikesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterMyLikesFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = CenterCardModule.class
  )
  public interface CenterMyLikesFragmentSubcomponent extends AndroidInjector<CenterMyLikesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterMyLikesFragment> {}
  }
}
