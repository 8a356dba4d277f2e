/*
 * Registers the injector factory for FillingTextFragment under its class key, so Dagger-Android
 * finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.filling.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.class})
public abstract class FillingModule_BindFillingTextFragment {

  private FillingModule_BindFillingTextFragment() {}

  // The map entry is matched against the exact runtime class of the fragment being injected.
  @Binds
  @IntoMap
  @ClassKey(FillingTextFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillingTextFragmentSubcomponent.Factory factory);

  // No modules are installed here, so the fragment's dependencies come from the parent graph.
  @FragmentScope
  @Subcomponent
  public interface FillingTextFragmentSubcomponent extends AndroidInjector<FillingTextFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillingTextFragment> {}
  }
}
