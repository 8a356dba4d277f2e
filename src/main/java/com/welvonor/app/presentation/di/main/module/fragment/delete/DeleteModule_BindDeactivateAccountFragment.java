/*
 * Registers DeactivateAccountFragment with Dagger Android. Its factory is bound into the
 * class-keyed injector map, and its fragment-scoped subcomponent declares no modules of its own.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeactivateAccountFragment {
  private DeleteModule_BindDeactivateAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeactivateAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeactivateAccountFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeactivateAccountFragmentSubcomponent extends AndroidInjector<DeactivateAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeactivateAccountFragment> {}
  }
}
