/*
 * Lets Dagger-Android inject ExpiredMatchInfoFragment. The nested subcomponent's factory is bound
 * into the multibound map of injector factories, keyed by the fragment's class, and the
 * dispatching injector picks it from that map when the fragment asks to be injected.
 */
package com.welvonor.app.presentation.di.expirematch;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.class})
public abstract class ExpireMatchModule_BindExpiredMatchInfoFragment {

  private ExpireMatchModule_BindExpiredMatchInfoFragment() {}

  // The class key must be unique across the graph, because a second entry for the same fragment
  // would be a duplicate map key.
  @Binds
  @IntoMap
  @ClassKey(ExpiredMatchInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExpiredMatchInfoFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface ExpiredMatchInfoFragmentSubcomponent
      extends AndroidInjector<ExpiredMatchInfoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpiredMatchInfoFragment> {}
  }
}
