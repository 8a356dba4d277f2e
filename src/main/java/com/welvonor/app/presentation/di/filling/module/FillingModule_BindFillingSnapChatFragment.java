/*
 * Registers the injector factory for FillingSnapChatFragment under its class key, so
 * Dagger-Android finds this fragment's subcomponent when injecting it.
 */
package com.welvonor.app.presentation.di.filling.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.class})
public abstract class FillingModule_BindFillingSnapChatFragment {

  private FillingModule_BindFillingSnapChatFragment() {}

  // @Binds forwards the nested Factory into the map unchanged.
  @Binds
  @IntoMap
  @ClassKey(FillingSnapChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillingSnapChatFragmentSubcomponent.Factory factory);

  // FragmentScope ties scoped objects to this subcomponent, which is rebuilt for each injection,
  // so they are not shared across fragment instances.
  @FragmentScope
  @Subcomponent
  public interface FillingSnapChatFragmentSubcomponent
      extends AndroidInjector<FillingSnapChatFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillingSnapChatFragment> {}
  }
}
