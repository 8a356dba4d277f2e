/*
 * Lets Dagger Android inject CenterMatchesFragment by contributing its subcomponent factory to the
 * class-keyed injector map. The subcomponent, built with CenterCardModule, supplies the fragment's
 * dependencies.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterMatchesFragment {
  private CenterModule_BindCenterMatchesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterMatchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterMatchesFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = CenterCardModule.class
  )
  public interface CenterMatchesFragmentSubcomponent extends AndroidInjector<CenterMatchesFragment> {
    /**
     * The inherited create method takes the fragment and binds it into a new subcomponent, so
     * CenterCardModule bindings may depend on that fragment instance. Each call builds a fresh
     * graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterMatchesFragment> {}
  }
}
