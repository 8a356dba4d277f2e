/*
 * Binds the injector factory for DeletePromoFragment into the class-keyed Dagger Android map. The
 * fragment-scoped subcomponent that the factory creates lists no modules.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeletePromoFragment {
  private DeleteModule_BindDeletePromoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeletePromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeletePromoFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeletePromoFragmentSubcomponent extends AndroidInjector<DeletePromoFragment> {
    /**
     * Calling create with a DeletePromoFragment returns an injector whose graph includes that
     * fragment. This lets constructor-injected classes depend on the fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeletePromoFragment> {}
  }
}
