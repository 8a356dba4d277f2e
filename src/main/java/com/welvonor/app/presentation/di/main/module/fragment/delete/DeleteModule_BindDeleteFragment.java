/*
 * Registers DeleteFragment with Dagger Android. The factory of a fragment-scoped subcomponent
 * without modules is bound into the class-keyed injector map.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeleteFragment {
  private DeleteModule_BindDeleteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope lets classes carrying that scope annotation be created once per subcomponent.
   * Because each injection makes a new subcomponent, that is once per injected DeleteFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface DeleteFragmentSubcomponent extends AndroidInjector<DeleteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteFragment> {}
  }
}
