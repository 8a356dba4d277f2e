package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver_MembersInjector;
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.fcm.replies.BaseNotificationReplyService_MembersInjector;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.BaseTrackingService_MembersInjector;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.SocketConnection;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.service.WebSocketService_MembersInjector;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.data.util.ShareStateReceiver_MembersInjector;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.PromoFeatureModule_BindPromoFeatureFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_BaiduTrackingReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeHilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeShareStateReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyPictureGcmInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeLongPollingInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeMainTrackingInjector;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoPresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. It holds one provider per shared dependency, and one nested factory and
 * implementation pair per Android class it can inject. Each factory rejects a null target. Each
 * implementation copies provider results into the target's fields.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

  private Provider<NotificationServiceImpl> provideNotificationServiceProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<SocketConnection> providesSocketServiceProvider;

  private final class KashaStepsActivitySubcomponentImpl
      implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent {
    private final class KashaSingleImageFragmentSubcomponentImpl
        implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent {
      private KashaSingleImageFragment injectKashaSingleImageFragment(KashaSingleImageFragment instance) {
        // Qualified with the activity subcomponent's this, so fragments inside this fragment
        // dispatch through the Kasha steps activity's injector, not the app-wide one the other
        // fragments get.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
            KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class KashaSingleImageFragmentSubcomponentFactory
        implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent create(KashaSingleImageFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
      return
        new KashaSingleImageFragmentSubcomponentImpl(fragment);
      }
    }
  }
  private final class KashaStepsActivitySubcomponentFactory
      implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent create(KashaStepsActivity activity) {
      // A null activity throws NullPointerException here, so no subcomponent exists without a
      // target.
      Preconditions.checkNotNull(activity);
    return
      new KashaStepsActivitySubcomponentImpl(activity);
    }
  }
  private final class PromoFeatureFragmentSubcomponentImpl
      implements PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent {
    /**
     * The fragment is not kept. The same target is passed again to inject, which is where its
     * fields get filled.
     */
    private PromoFeatureFragmentSubcomponentImpl(PromoFeatureFragment fragment) {}

    @Override
    public void inject(PromoFeatureFragment fragment) {
      injectPromoFeatureFragment(fragment);
    }

    private PromoFeatureFragment injectPromoFeatureFragment(PromoFeatureFragment instance) {
      // The Android injector is set first, then the BaseFragment fields. Every value is taken from
      // a provider once, when inject runs, so the fragment keeps what was returned then rather
      // than looking it up again later.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }
  }

  private final class PromoFeatureFragmentSubcomponentFactory implements PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory {
    @Override
    public PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent create(PromoFeatureFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(fragment);
    return
      new PromoFeatureFragmentSubcomponentImpl(fragment);
    }
  }
  private final class PromoInfoFragmentSubcomponentImpl
      implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent {
    private PromoInfoFragmentSubcomponentImpl(PromoInfoFragment fragment) {}

    @Override
    public void inject(PromoInfoFragment fragment) {
      injectPromoInfoFragment(fragment);
    }

    private PromoInfoFragment injectPromoInfoFragment(PromoInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }
  }

  private final class PromoInfoFragmentSubcomponentFactory
      implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory {
    @Override
    public PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent create(PromoInfoFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(fragment);
    return
      new PromoInfoFragmentSubcomponentImpl(fragment);
    }
  }
  private final class DynamicPromoFragmentSubcomponentImpl
      implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent {
    private DynamicPromoFragmentSubcomponentImpl(DynamicPromoFragment fragment) {}

    @Override
    public void inject(DynamicPromoFragment fragment) {
      injectDynamicPromoFragment(fragment);
    }

    private DynamicPromoFragment injectDynamicPromoFragment(DynamicPromoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      // PreferencesHelper is read from the provider a second time for this fragment's own field.
      // The base field and this one hold the same object only if that provider returns one
      // instance.
      DynamicPromoFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
      // Set after all BaseFragment fields, so by the time inject returns the fragment holds both
      // its base services and its presenter.
      DynamicPromoFragment_MembersInjector.injectPresenter(instance, getDynamicPromoPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call, so each injected DynamicPromoFragment gets its own
     * presenter. Its context, services and preferences are whatever the providers return at that
     * moment.
     */
    private DynamicPromoPresenter getDynamicPromoPresenter() {
      return new DynamicPromoPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
    }
  }

  private final class DynamicPromoFragmentSubcomponentFactory
      implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory {
    @Override
    public PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent create(DynamicPromoFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent, and
      // injecting through it builds a new presenter.
      Preconditions.checkNotNull(fragment);
    return
      new DynamicPromoFragmentSubcomponentImpl(fragment);
    }
  }
  private final class MainTrackingServiceSubcomponentImpl
      implements ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent {
    private MainTrackingServiceSubcomponentImpl(MainTrackingService service) {}

    @Override
    public void inject(MainTrackingService service) {
      injectMainTrackingService(service);
    }

    /**
     * Only BaseTrackingService fields are filled here, so the service has nothing injected beyond
     * what its base class declares. The location interactor comes from the helper below, not from
     * a shared provider.
     */
    private MainTrackingService injectMainTrackingService(MainTrackingService instance) {
      BaseTrackingService_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseTrackingService_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseTrackingService_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseTrackingService_MembersInjector.injectMLocationInteractor(instance, getLocationInteractor());
      BaseTrackingService_MembersInjector.injectAnalyticsUtils(instance, provideAnalyticsUtilsProvider.get());
      BaseTrackingService_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Creates a new LocationInteractor for each injected service, wrapping the ApiService the
     * provider returns at that time.
     */
    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(provideApiProvider.get());
    }
  }

  private final class MainTrackingServiceSubcomponentFactory
      implements ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory {
    @Override
    public ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent create(MainTrackingService service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new MainTrackingServiceSubcomponentImpl(service);
    }
  }
  private final class WebSocketServiceSubcomponentImpl
      implements ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent {
    private WebSocketServiceSubcomponentImpl(WebSocketService service) {}

    @Override
    public void inject(WebSocketService service) {
      injectWebSocketService(service);
    }

    /**
     * None of these fields is set until inject returns, so the service must be injected before it
     * reads the database, preferences, notification centre or socket connection.
     */
    private WebSocketService injectWebSocketService(WebSocketService instance) {
      WebSocketService_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      WebSocketService_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      WebSocketService_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      WebSocketService_MembersInjector.injectSocketConnection(instance, providesSocketServiceProvider.get());
      return instance;
    }
  }

  private final class WebSocketServiceSubcomponentFactory
      implements ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory {
    @Override
    public ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent create(WebSocketService service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new WebSocketServiceSubcomponentImpl(service);
    }
  }
  private final class TrackPushReceiverSubcomponentImpl
      implements ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent {
    private TrackPushReceiverSubcomponentImpl(TrackPushReceiver receiver) {}

    @Override
    public void inject(TrackPushReceiver receiver) {
      injectTrackPushReceiver(receiver);
    }

    private TrackPushReceiver injectTrackPushReceiver(TrackPushReceiver instance) {
      TrackPushReceiver_MembersInjector.injectApiService(instance, provideApiProvider.get());
      TrackPushReceiver_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      TrackPushReceiver_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
      return instance;
    }
  }

  private final class TrackPushReceiverSubcomponentFactory
      implements ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent create(TrackPushReceiver receiver) {
      // A null receiver throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(receiver);
    return
      new TrackPushReceiverSubcomponentImpl(receiver);
    }
  }
  private final class HilyInstallRefererReceiverSubcomponentImpl
      implements ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent {
    private HilyInstallRefererReceiverSubcomponentImpl(HilyInstallRefererReceiver receiver) {}

    /**
     * Does nothing, so this receiver gets no fields from this component.
     */
    @Override
    public void inject(HilyInstallRefererReceiver receiver) {
      }
  }
  private final class HilyInstallRefererReceiverSubcomponentFactory
      implements ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent create(HilyInstallRefererReceiver receiver) {
      // A null receiver is rejected even though its subcomponent injects nothing.
      Preconditions.checkNotNull(receiver);
    return
      new HilyInstallRefererReceiverSubcomponentImpl(receiver);
    }
  }
  private final class ShareStateReceiverSubcomponentImpl
      implements ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent {
    private ShareStateReceiverSubcomponentImpl(ShareStateReceiver receiver) {}

    @Override
    public void inject(ShareStateReceiver receiver) {
      injectShareStateReceiver(receiver);
    }

    /**
     * TrackService is the only field this receiver is given.
     */
    private ShareStateReceiver injectShareStateReceiver(ShareStateReceiver instance) {
      ShareStateReceiver_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      return instance;
    }
  }

  private final class ShareStateReceiverSubcomponentFactory
      implements ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent create(ShareStateReceiver receiver) {
      // A null receiver throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(receiver);
    return
      new ShareStateReceiverSubcomponentImpl(receiver);
    }
  }
  private final class NotificationBigPictureReplyIntentSreviceSubcomponentImpl
      implements ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent {
    private NotificationBigPictureReplyIntentSreviceSubcomponentImpl(NotificationBigPictureReplyIntentSrevice service) {}

    @Override
    public void inject(NotificationBigPictureReplyIntentSrevice service) {
      injectNotificationBigPictureReplyIntentSrevice(service);
    }

    /**
     * Fills the fields declared on BaseNotificationReplyService, including the notification
     * service and the context, from their providers at injection time.
     */
    private NotificationBigPictureReplyIntentSrevice injectNotificationBigPictureReplyIntentSrevice(NotificationBigPictureReplyIntentSrevice instance) {
      BaseNotificationReplyService_MembersInjector.injectApiService(instance, provideApiProvider.get());
      BaseNotificationReplyService_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
      BaseNotificationReplyService_MembersInjector.injectNotificationServiceImpl(instance, provideNotificationServiceProvider.get());
      BaseNotificationReplyService_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      BaseNotificationReplyService_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }

  private final class NotificationBigPictureReplyIntentSreviceSubcomponentFactory
      implements ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent create(
        NotificationBigPictureReplyIntentSrevice service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new NotificationBigPictureReplyIntentSreviceSubcomponentImpl(service);
    }
  }
}
