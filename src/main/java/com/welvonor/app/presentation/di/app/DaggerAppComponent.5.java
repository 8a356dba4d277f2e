package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.kasha.KashaBindModule_ContributeKashaFlowActivity;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaFlowInfoFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragmentUpsale;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeCameraActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeLocationActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeNotAvailableCountryActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.FragmentModule_BindInputEditorFragment;
import com.welvonor.app.presentation.di.other.PromoFeatureModule_BindPromoFeatureFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.profile.ReportProfileModule_BindReportProfileFragment;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeDeleteGcmReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeHilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeShareStateReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyGcmInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyPictureGcmInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeMainTrackingInjector;
import com.welvonor.app.presentation.ui.activities.FillingActivity;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowPresenter;
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment;
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each factory provider below is looked up by exact class through the dispatching
 * injector, and the remaining providers supply the shared services that base activities and
 * fragments receive.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  /**
   * Shared providers read by every BaseFragment injection. The same set also feeds MeInteractor
   * and KashaFlowPresenter.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  private final class CongratulationFragmetSubcomponentImpl implements CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent {
    /**
     * The fragment is not stored. All injection happens later, in inject(), against whatever
     * instance is passed there.
     */
    private CongratulationFragmetSubcomponentImpl(CongratulationFragmet fragmet) {
    }

    /**
     * Entry point used by the dispatching injector for CongratulationFragmet instances.
     */
    @Override
    public void inject(CongratulationFragmet fragmet) {
      injectCongratulationFragmet(fragmet);
    }

    /**
     * Each dependency is fetched from its provider at injection time. Whether two fragments share
     * an instance therefore depends on how that provider is scoped, not on this method. The same
     * instance is returned so that calls can be chained.
     */
    private CongratulationFragmet injectCongratulationFragmet(CongratulationFragmet instance) {
      // This call resolves to the injector of DaggerAppComponent, not the one in
      // KashaFlowActivitySubcomponentImpl, because this class is nested directly in the outer
      // component. Fragments dispatched through it see only the bindings in that outer injector.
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

  /**
   * Called through the injector map when a CongratulationFragmet is injected. It creates a new
   * subcomponent for each fragment instance.
   */
  private final class CongratulationFragmetSubcomponentFactory implements CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory {
    @Override
    public CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent create(CongratulationFragmet fragmet) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is
      // created.
      Preconditions.checkNotNull(fragmet);
      return new CongratulationFragmetSubcomponentImpl(fragmet);
    }
  }

  /**
   * Per-activity subcomponent for KashaFlowActivity. It adds the timer, upsale and info fragment
   * factories on top of the app-wide ones, so those fragments can only be injected under this
   * activity's injector.
   */
  private final class KashaFlowActivitySubcomponentImpl implements KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent {
    /**
     * These three are scoped to this subcomponent rather than the root component. They are
     * reachable only through this activity's injector map.
     */
    private Provider<KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory> kashaFlowInfoFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory> kashaTimerFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory> upsaleSubcomponentFactoryProvider;

    /**
     * The activity is passed on to initialize, which sets up the fragment factory providers for
     * this activity's lifetime.
     */
    private KashaFlowActivitySubcomponentImpl(KashaFlowActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Every lookup key is an exact runtime class, so KashaTimerFragment.Upsale needs its own
      // entry and gets no match through KashaTimerFragment. The 38 is the entry count: 35
      // providers from the enclosing component plus the 3 Kasha fragment providers declared in
      // this subcomponent. Update the size hint whenever an entry is added or removed, and keep
      // each class to a single entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38).put(DeleteGcmReceiver.class, deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, authActivitySubcomponentFactoryProvider).put(MainActivity.class, mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaTimerFragment.class, kashaTimerFragmentSubcomponentFactoryProvider).put(KashaTimerFragment.Upsale.class, upsaleSubcomponentFactoryProvider).put(KashaFlowInfoFragment.class, kashaFlowInfoFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new dispatcher and a new map are built on every call, and nothing is cached. Each entry
      // holds a Provider, so no factory is created until a matching class is actually injected.
      // The empty second map means there are no string-keyed injector factories.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MeInteractor getMeInteractor() {
      // A new MeInteractor is built on every call. Services are read from the component's
      // providers, and the database helper is fetched through its own getter.
      return new MeInteractor(provideApiProvider.get(), providePreferencesHelperProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), provideLocaleHelperProvider.get());
    }

    /**
     * Every call returns a new presenter with its own MeInteractor. A caller that needs one
     * presenter for the activity's lifetime must hold on to it.
     */
    private KashaFlowPresenter getKashaFlowPresenter() {
      return new KashaFlowPresenter(getDatabaseHelper(), provideTrackApiProvider.get(), getMeInteractor());
    }

    /**
     * This must run before the injector map is built, because the map reads these three fields.
     * The constructor calls initialize first, so the fields are set before any injection happens.
     */
    private void initialize(KashaFlowActivity activity) {
            // Each get() call returns a new factory instance, so the factory itself holds no
            // per-fragment state. All three providers follow this pattern.
            this.kashaTimerFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory get() {
                return new KashaTimerFragmentSubcomponentFactory();
              }
            };
            this.upsaleSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory get() {
                return new UpsaleSubcomponentFactory();
              }
            };
            this.kashaFlowInfoFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory get() {
                return new KashaFlowInfoFragmentSubcomponentFactory();
              }
            };
    }

    /**
     * Entry point called by the dispatching injector once the factory for KashaFlowActivity has
     * created this subcomponent.
     */
    @Override
    public void inject(KashaFlowActivity activity) {
      injectKashaFlowActivity(activity);
    }
  }

}
