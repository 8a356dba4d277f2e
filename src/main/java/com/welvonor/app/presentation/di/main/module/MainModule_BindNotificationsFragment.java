/*
 * Lets NotificationSettingsFragment be field-injected: its class keys this factory, which creates
 * a dedicated subcomponent per instance.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.class)
public abstract class MainModule_BindNotificationsFragment {
    private MainModule_BindNotificationsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope ties scoped bindings to this one subcomponent, so they are not shared with
     * other fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {
        }
    }
}
