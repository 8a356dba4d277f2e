/*
 * Declares a fragment-scoped Dagger subcomponent for member injection of StatisticsTabFragment.
 * Its factory is contributed to the AndroidInjector map keyed by that fragment class, where the
 * injector looks it up by the runtime class of the fragment.
 */
package com.welvonor.app.presentation.di.statistics;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.class)
public abstract class StatisticModule_BindStatisticsTabFragment {
  private StatisticModule_BindStatisticsTabFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatisticsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface StatisticsTabFragmentSubcomponent extends AndroidInjector<StatisticsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticsTabFragment> {}
  }
}
