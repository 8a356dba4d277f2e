/*
 * Makes KashaDoubleHorizontalWhiteFragment injectable through the dispatching injector: this
 * module declares the fragment's subcomponent as a child of whatever component installs it, and
 * publishes the subcomponent's factory under the fragment's class key.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.class
)
public abstract class KashaModule_BindKashaDoubleHorizontalWhiteFragment {
  private KashaModule_BindKashaDoubleHorizontalWhiteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(KashaDoubleHorizontalWhiteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates a new subcomponent, so FragmentScope bindings here are single only
   * within one fragment's graph.
   */
  @FragmentScope
  @Subcomponent
  public interface KashaDoubleHorizontalWhiteFragmentSubcomponent extends AndroidInjector<KashaDoubleHorizontalWhiteFragment> {
    /**
     * Dagger implements this interface; its inherited create(fragment) binds the fragment as an
     * instance and returns the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KashaDoubleHorizontalWhiteFragment> {}
  }
}
