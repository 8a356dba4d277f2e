/*
 * Registers the injector factory for FillingSelectFragment under its class key, so Dagger-Android
 * finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.filling.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.class})
public abstract class FillingModule_BindFillingSelectFragment {

  private FillingModule_BindFillingSelectFragment() {}

  // Binding twice under FillingSelectFragment's key, here or in another module, fails the graph as
  // a duplicate map entry.
  @Binds
  @IntoMap
  @ClassKey(FillingSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillingSelectFragmentSubcomponent.Factory factory);

  @FragmentScope
  @Subcomponent
  public interface FillingSelectFragmentSubcomponent
      extends AndroidInjector<FillingSelectFragment> {

    /**
     * Dagger-Android calls this factory with the fragment instance on each injection and injects
     * through the returned injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillingSelectFragment> {}
  }
}
