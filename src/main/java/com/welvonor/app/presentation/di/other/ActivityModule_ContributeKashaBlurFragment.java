/*
 * Registers an injector keyed by KashaBlurActivity.class whose subcomponent installs KashaModule,
 * so the activity's graph gains that module's bindings on top of the parent's.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeKashaBlurFragment {
  private ActivityModule_ContributeKashaBlurFragment() {}

  @Binds
  @IntoMap
  @ClassKey(KashaBlurActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KashaBlurActivitySubcomponent.Factory builder);

  /**
   * KashaModule is also installed in the KashaStepsActivity subcomponent, but each subcomponent
   * resolves its bindings separately, so ActivityScope objects are not shared between the two
   * activities.
   */
  @ActivityScope
  @Subcomponent(
      modules = KashaModule.class
  )
  public interface KashaBlurActivitySubcomponent extends AndroidInjector<KashaBlurActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KashaBlurActivity> {}
  }
}
