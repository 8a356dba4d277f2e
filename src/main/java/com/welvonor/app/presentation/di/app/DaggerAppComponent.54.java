package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.DeleteGcmReceiver_MembersInjector;
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.fcm.replies.BaseNotificationReplyService_MembersInjector;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.BaseAppDelegateImpl;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeDeleteGcmReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyGcmInjector;
import com.welvonor.app.presentation.di.services.SocketModule;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component; the subcomponents below read its providers, so each inject call gets whatever
 * those providers return at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ApiService> provideApiProvider;
    private Provider<Context> provideContextProvider;
    private Provider<NotificationServiceImpl> provideNotificationServiceProvider;
    private Provider<TrackService> provideTrackApiProvider;

    private final class NotificationMessageReplyIntentSreviceSubcomponentImpl
            implements ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent {
        private NotificationMessageReplyIntentSreviceSubcomponentImpl(
                NotificationMessageReplyIntentSrevice notificationMessageService) {
        }

        @Override
        public void inject(NotificationMessageReplyIntentSrevice notificationMessageService) {
            injectNotificationMessageReplyIntentSrevice(notificationMessageService);
        }

        /**
         * Fills all five base reply-service fields on the given instance and returns that same
         * instance. Each call pulls fresh values from the providers.
         */
        private NotificationMessageReplyIntentSrevice injectNotificationMessageReplyIntentSrevice(
                NotificationMessageReplyIntentSrevice instance) {
            BaseNotificationReplyService_MembersInjector.injectApiService(
                    instance, provideApiProvider.get());
            BaseNotificationReplyService_MembersInjector.injectDatabaseHelper(
                    instance, getDatabaseHelper());
            BaseNotificationReplyService_MembersInjector.injectNotificationServiceImpl(
                    instance, provideNotificationServiceProvider.get());
            BaseNotificationReplyService_MembersInjector.injectTrackService(
                    instance, provideTrackApiProvider.get());
            BaseNotificationReplyService_MembersInjector.injectContext(
                    instance, provideContextProvider.get());
            return instance;
        }
    }

    private final class NotificationMessageReplyIntentSreviceSubcomponentFactory
            implements ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory {
        @Override
        public ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent create(
                NotificationMessageReplyIntentSrevice notificationMessageService) {
            // A null service fails here with a NullPointerException, before any subcomponent is
            // made.
            Preconditions.checkNotNull(notificationMessageService);
            return new NotificationMessageReplyIntentSreviceSubcomponentImpl(notificationMessageService);
        }
    }

    private final class DeleteGcmReceiverSubcomponentImpl
            implements ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent {
        private DeleteGcmReceiverSubcomponentImpl(DeleteGcmReceiver deleteGcmReceiver) {
        }

        @Override
        public void inject(DeleteGcmReceiver deleteGcmReceiver) {
            injectDeleteGcmReceiver(deleteGcmReceiver);
        }

        /**
         * The receiver gets only track service, database helper and notification service. Unlike
         * the reply service, it gets no ApiService or Context.
         */
        private DeleteGcmReceiver injectDeleteGcmReceiver(DeleteGcmReceiver instance) {
            DeleteGcmReceiver_MembersInjector.injectTrackService(
                    instance, provideTrackApiProvider.get());
            DeleteGcmReceiver_MembersInjector.injectDatabaseHelper(
                    instance, getDatabaseHelper());
            DeleteGcmReceiver_MembersInjector.injectNotificationServiceImpl(
                    instance, provideNotificationServiceProvider.get());
            return instance;
        }
    }

    private final class DeleteGcmReceiverSubcomponentFactory
            implements ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory {
        @Override
        public ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent create(
                DeleteGcmReceiver deleteGcmReceiver) {
            // A null receiver fails here with a NullPointerException, before any subcomponent is
            // made.
            Preconditions.checkNotNull(deleteGcmReceiver);
            return new DeleteGcmReceiverSubcomponentImpl(deleteGcmReceiver);
        }
    }

    /**
     * Builder for the root component. The application is its only required input.
     */
    private static final class Builder implements AppComponent.Builder {
        private BaseAppDelegateImpl application;

        @Override
        public DaggerAppComponent.Builder application(BaseAppDelegateImpl application) {
            // Null is rejected when it is passed in, not later at build time.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application(...) was never called, so no component
            // exists without one.
            Preconditions.checkBuilderRequirement(application, BaseAppDelegateImpl.class);
            // Every build creates new module instances, so two components built this way share no
            // module state.
            return new DaggerAppComponent(new AppModule(),
                    new SocketModule(),
                    new NetModule(),
                    new DataModule(),
                    new PromoModule(),
                    new SupportModule(),
                    new DataFetchModule(),
                    application);
        }
    }
}
