/*
 * Registers the injector factory for FillingResultFragment under its class key, so Dagger-Android
 * finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.filling.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.class})
public abstract class FillingModule_BindFillingResultFragment {

  private FillingModule_BindFillingResultFragment() {}

  // The entry is found by the fragment's exact runtime class, so a subclass would need its own
  // key.
  @Binds
  @IntoMap
  @ClassKey(FillingResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillingResultFragmentSubcomponent.Factory factory);

  // No modules are installed, so the fragment gets only what its parent graph supplies.
  @FragmentScope
  @Subcomponent
  public interface FillingResultFragmentSubcomponent
      extends AndroidInjector<FillingResultFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillingResultFragment> {}
  }
}
