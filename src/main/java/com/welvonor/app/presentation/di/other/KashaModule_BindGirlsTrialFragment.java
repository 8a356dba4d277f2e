/*
 * Binds KashaSingleImageFragment into the class-keyed injector map; the entry's factory creates a
 * FragmentScope subcomponent for each fragment instance, which injects the fragment from bindings
 * the installing component exposes.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.class
)
public abstract class KashaModule_BindGirlsTrialFragment {
  private KashaModule_BindGirlsTrialFragment() {}

  /**
   * The key is KashaSingleImageFragment.class, which must equal the fragment's runtime class for
   * lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(KashaSingleImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KashaSingleImageFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface KashaSingleImageFragmentSubcomponent extends AndroidInjector<KashaSingleImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KashaSingleImageFragment> {}
  }
}
