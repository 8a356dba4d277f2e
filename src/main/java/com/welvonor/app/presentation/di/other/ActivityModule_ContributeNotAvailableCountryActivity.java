/*
 * Lets NotAvailableCountryActivity be injected through the dispatching injector: its class maps to
 * the factory of a child subcomponent, and each create call binds the given activity instance,
 * builds a new ActivityScope graph and injects its members.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeNotAvailableCountryActivity {
  /**
   * The module holds only abstract declarations, so no instance is ever needed and the constructor
   * stays private.
   */
  private ActivityModule_ContributeNotAvailableCountryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotAvailableCountryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotAvailableCountryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface NotAvailableCountryActivitySubcomponent extends AndroidInjector<NotAvailableCountryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotAvailableCountryActivity> {}
  }
}
