/*
 * Registers how ExpiredMatchesFragment gets injected: the nested subcomponent's factory is bound
 * under the fragment's class key in Dagger-Android's injector-factory map.
 */
package com.welvonor.app.presentation.di.expirematch;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.class)
public abstract class ExpireMatchModule_BindExpiredMatchesFragment {

  private ExpireMatchModule_BindExpiredMatchesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExpiredMatchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExpiredMatchesFragmentSubcomponent.Factory factory);

  /**
   * Each injection creates a new subcomponent from this factory, so FragmentScope bindings are
   * shared only within one fragment instance's injection.
   */
  @FragmentScope
  @Subcomponent
  public interface ExpiredMatchesFragmentSubcomponent
      extends AndroidInjector<ExpiredMatchesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpiredMatchesFragment> {}
  }
}
