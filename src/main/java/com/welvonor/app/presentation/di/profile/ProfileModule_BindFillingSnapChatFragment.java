/*
 * Registers FillingSnapChatFragment with dagger-android. Its subcomponent factory goes into the
 * class-keyed map of injector factories, and each injection request for that class builds a new
 * subcomponent from it.
 */
package com.welvonor.app.presentation.di.profile;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.class)
public abstract class ProfileModule_BindFillingSnapChatFragment {

    private ProfileModule_BindFillingSnapChatFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FillingSnapChatFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FillingSnapChatFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so only bindings inherited from the parent component are available when
     * the fragment is injected.
     */
    @FragmentScope
    @Subcomponent
    public interface FillingSnapChatFragmentSubcomponent extends AndroidInjector<FillingSnapChatFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FillingSnapChatFragment> {
        }
    }
}
