/*
 * Contributes the injector for CenterLikesFragment to Dagger Android by binding its subcomponent
 * factory into the class-keyed injector map. That subcomponent supplies the fragment's
 * dependencies from CenterCardModule.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterLikesFragment {
  private CenterModule_BindCenterLikesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterLikesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterLikesFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope makes each scoped binding from CenterCardModule a single instance per
   * subcomponent. Since every injection creates its own subcomponent, that means one instance per
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = CenterCardModule.class
  )
  public interface CenterLikesFragmentSubcomponent extends AndroidInjector<CenterLikesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterLikesFragment> {}
  }
}
