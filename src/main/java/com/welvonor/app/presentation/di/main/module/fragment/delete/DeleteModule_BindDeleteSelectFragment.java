/*
 * Contributes a Dagger Android injector for DeleteSelectFragment. The factory of a
 * fragment-scoped, module-less subcomponent is bound into the injector map under the fragment's
 * class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeleteSelectFragment {
  private DeleteModule_BindDeleteSelectFragment() {}

  /**
   * Keys must be unique within a map. A second binding keyed on DeleteSelectFragment in the same
   * component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteSelectFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeleteSelectFragmentSubcomponent extends AndroidInjector<DeleteSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteSelectFragment> {}
  }
}
