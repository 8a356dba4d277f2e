/*
 * Registers InputEditorFragment for injection by class: this module declares a FragmentScope
 * subcomponent as a child of the installing component and maps InputEditorFragment.class to its
 * factory.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.class
)
public abstract class FragmentModule_BindInputEditorFragment {
  private FragmentModule_BindInputEditorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InputEditorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InputEditorFragmentSubcomponent.Factory builder);

  /**
   * With no modules here, each dependency the fragment asks for must come from an ancestor
   * component, a constructor-injected class or the bound fragment itself.
   */
  @FragmentScope
  @Subcomponent
  public interface InputEditorFragmentSubcomponent extends AndroidInjector<InputEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputEditorFragment> {}
  }
}
