/*
 * Registers a Dagger Android injector for CenterAllFragment. The nested subcomponent builds the
 * fragment's object graph with CenterRowModule. Its factory goes into the class-keyed injector
 * map, where a dispatching injector finds it by the fragment's concrete class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.class
)
public abstract class CenterModule_BindCenterAllFrgment {
  private CenterModule_BindCenterAllFrgment() {}

  /**
   * The map key is the exact class, so an instance of a CenterAllFragment subclass finds no entry
   * through this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(CenterAllFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterAllFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = CenterRowModule.class
  )
  public interface CenterAllFragmentSubcomponent extends AndroidInjector<CenterAllFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterAllFragment> {}
  }
}
