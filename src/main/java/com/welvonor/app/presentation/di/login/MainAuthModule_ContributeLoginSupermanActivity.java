/*
 * Adds an activity-scoped subcomponent that injects AuthActivity and puts its factory into
 * dagger-android's injector-factory map. The subcomponent includes the onboarding and GDPR
 * fragment modules, so fragment bindings declared there are reachable only inside this activity's
 * graph.
 */
package com.welvonor.app.presentation.di.login;

import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule;
import com.welvonor.app.presentation.di.login.superman.module.AuthOnboardingModule;
import com.welvonor.app.presentation.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.class
)
public abstract class MainAuthModule_ContributeLoginSupermanActivity {
  private MainAuthModule_ContributeLoginSupermanActivity() {}

  /**
   * The entry is keyed by AuthActivity.class, and dagger-android finds it by the activity's
   * runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared only within one AuthActivity's subcomponent instance.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          AuthOnboardingModule.class,
          GdprFragmentModule.class
      }
  )
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthActivity> {
    }
  }
}
