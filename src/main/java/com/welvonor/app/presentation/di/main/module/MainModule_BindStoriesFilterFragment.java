/*
 * Registers StoryBoardFilterBottomSheetDialog with dagger-android, using the dialog type as the
 * class key and installing StoriesFilterBottomSheetDialogModule in its subcomponent. The map is
 * looked up by the instance's exact class, so a subclass of the dialog would need its own entry.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.StoriesFilterBottomSheetDialogModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.class)
public abstract class MainModule_BindStoriesFilterFragment {
    private MainModule_BindStoriesFilterFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StoryBoardFilterBottomSheetDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryBoardFilterBottomSheetDialogSubcomponent.Factory builder);

    /**
     * The dialog gets FragmentScope like the fragments, so scoped objects from
     * StoriesFilterBottomSheetDialogModule are shared only within one injection of the dialog.
     */
    @FragmentScope
    @Subcomponent(modules = StoriesFilterBottomSheetDialogModule.class)
    public interface StoryBoardFilterBottomSheetDialogSubcomponent extends AndroidInjector<StoryBoardFilterBottomSheetDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoryBoardFilterBottomSheetDialog> {
        }
    }
}
