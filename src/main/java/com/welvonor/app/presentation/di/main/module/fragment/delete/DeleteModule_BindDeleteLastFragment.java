/*
 * Contributes DeleteLastFragment's injector to Dagger Android. A factory for its module-less
 * subcomponent is bound into the map keyed by the fragment's class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeleteLastFragment {
  private DeleteModule_BindDeleteLastFragment() {}

  /**
   * The key is the exact class, so injecting an instance of a DeleteLastFragment subclass finds no
   * entry through this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteLastFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteLastFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeleteLastFragmentSubcomponent extends AndroidInjector<DeleteLastFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteLastFragment> {}
  }
}
