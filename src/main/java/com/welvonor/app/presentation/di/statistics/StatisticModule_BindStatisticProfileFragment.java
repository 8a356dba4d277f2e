/*
 * Declares a fragment-scoped Dagger subcomponent that injects StatisticProfileFragment. Its
 * factory is bound into the AndroidInjector factory map under the StatisticProfileFragment class,
 * so injecting such a fragment creates a new subcomponent for that instance.
 */
package com.welvonor.app.presentation.di.statistics;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.class)
public abstract class StatisticModule_BindStatisticProfileFragment {
  private StatisticModule_BindStatisticProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatisticProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticProfileFragmentSubcomponent.Factory builder);

  /**
   * With FragmentScope, bindings scoped to it are created at most once per subcomponent, which
   * means once per injected fragment instance.
   */
  @Subcomponent
  @FragmentScope
  public interface StatisticProfileFragmentSubcomponent extends AndroidInjector<StatisticProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticProfileFragment> {}
  }
}
