/*
 * Registers an injector factory for MutualFullScreenDialogFragment in the multibound class-keyed
 * map, so a dispatching injector can find it by the fragment's runtime class, create a fresh
 * fragment-scoped subcomponent and inject the fragment's members.
 */
package com.welvonor.app.presentation.di.main.module.fragment.dialogs;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.class
)
public abstract class DialogsModule_BindMutualFullScreenDialogFragment {
  private DialogsModule_BindMutualFullScreenDialogFragment() {}

  /**
   * The exact class is the key, so a subclass instance finds no entry here; a second contribution
   * with the same key in one component fails when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MutualFullScreenDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MutualFullScreenDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MutualFullScreenDialogFragmentSubcomponent extends AndroidInjector<MutualFullScreenDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MutualFullScreenDialogFragment> {}
  }
}
