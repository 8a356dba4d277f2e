/*
 * Registers TrackPushReceiver for class-keyed injection, building a ReceiverScope subcomponent for
 * each receiver instance; the @ClassKey, not the module name, picks the class.
 */
package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Counts only once a component includes this module; otherwise injecting the receiver finds no
 * factory.
 */
@Module(subcomponents = ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.class)
public abstract class ReceiversModule_BaiduTrackingReceiver {
    private ReceiversModule_BaiduTrackingReceiver() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackPushReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackPushReceiverSubcomponent.Factory builder);

    /**
     * No modules: parent bindings plus the receiver only.
     */
    @ReceiverScope
    @Subcomponent
    public interface TrackPushReceiverSubcomponent extends AndroidInjector<TrackPushReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackPushReceiver> {
        }
    }
}
