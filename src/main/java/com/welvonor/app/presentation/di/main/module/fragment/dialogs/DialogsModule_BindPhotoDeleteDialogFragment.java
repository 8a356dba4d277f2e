/*
 * Lets PhotoDeleteDialogFragment be injected by class lookup: the binding below places this
 * subcomponent's factory into the injector map, and each lookup hit builds a new subcomponent that
 * injects one fragment.
 */
package com.welvonor.app.presentation.di.main.module.fragment.dialogs;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.class
)
public abstract class DialogsModule_BindPhotoDeleteDialogFragment {
  private DialogsModule_BindPhotoDeleteDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoDeleteDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoDeleteDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PhotoDeleteDialogFragmentSubcomponent extends AndroidInjector<PhotoDeleteDialogFragment> {
    /**
     * Inherits create(instance) from AndroidInjector.Factory, which binds the passed fragment
     * inside the new subcomponent so its own dependencies can receive it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoDeleteDialogFragment> {}
  }
}
