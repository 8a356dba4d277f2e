/*
 * Registers DeleteQuoteFragment with Dagger Android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent is fragment-scoped and has no modules.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent on this module makes it a child of the component that installs the
 * module. From that parent it inherits all its usable bindings.
 */
@Module(
  subcomponents = DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeleteQuoteFragment {
  private DeleteModule_BindDeleteQuoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteQuoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteQuoteFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeleteQuoteFragmentSubcomponent extends AndroidInjector<DeleteQuoteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteQuoteFragment> {}
  }
}
