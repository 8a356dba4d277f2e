/*
 * Makes DeleteCommentFragment injectable through Dagger Android. A factory for its module-less,
 * fragment-scoped subcomponent is placed into the injector map, keyed by the fragment's class.
 */
package com.welvonor.app.presentation.di.main.module.fragment.delete;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.class
)
public abstract class DeleteModule_BindDeleteCommentFragment {
  private DeleteModule_BindDeleteCommentFragment() {}

  /**
   * Binds needs no body here. The parameter type implements AndroidInjector.Factory, so Dagger
   * uses it directly as the map value without any code in this class.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteCommentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteCommentFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeleteCommentFragmentSubcomponent extends AndroidInjector<DeleteCommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteCommentFragment> {}
  }
}
