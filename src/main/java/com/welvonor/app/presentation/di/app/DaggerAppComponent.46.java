package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeCameraActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeLocationActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeNotAvailableCountryActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeUpdateActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeVideoCameraActivity;
import com.welvonor.app.presentation.di.other.FragmentModule_BindInputEditorFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaHorizontalMotionFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaSafetyResultFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStep6Fragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepInfoFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleBubbelsFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaTaimiFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaUpgradeFragment;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the application-wide component. It holds the providers shared by every activity and
 * fragment subcomponent below. The inner classes are non-static, so each subcomponent reads the
 * outer fields rather than copies of them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every provider field here must be assigned before any subcomponent's inject method runs. The
     * inner classes call get() on them directly, so a field still null at that point throws
     * NullPointerException on the first injection.
     */
    private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<LocaleHelper> provideLocaleHelperProvider;

    private Provider<BillingWrapper> provideBillingWrapperProvider;

    private Provider<TrackService> provideTrackApiProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<AuthService> provideAuthApiProvider;

    /**
     * Factories for the activity and fragment subcomponents. Each one checks its argument for null
     * and then builds a new subcomponent per call. No instance is cached.
     */
    private final class SplashActivitySubcomponentFactory implements SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory {
        @Override
        public SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
            // Dagger's checkNotNull throws NullPointerException on a null activity. This happens
            // before any subcomponent is built, so nothing is injected.
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    private final class UpdateActivitySubcomponentFactory implements ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent create(UpdateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UpdateActivitySubcomponentImpl(activity);
        }
    }

    private final class VideoCameraActivitySubcomponentFactory implements ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent create(VideoCameraActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VideoCameraActivitySubcomponentImpl(activity);
        }
    }

    private final class CameraActivitySubcomponentFactory implements ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent create(CameraActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CameraActivitySubcomponentImpl(activity);
        }
    }

    private final class LocationActivitySubcomponentFactory implements ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LocationActivitySubcomponentImpl(activity);
        }
    }

    private final class InputEditorFragmentSubcomponentFactory implements FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory {
        @Override
        public FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent create(InputEditorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new InputEditorFragmentSubcomponentImpl(fragment);
        }
    }

    private final class NotAvailableCountryActivitySubcomponentFactory implements ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent create(NotAvailableCountryActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NotAvailableCountryActivitySubcomponentImpl(activity);
        }
    }

    private final class SplashActivitySubcomponentImpl implements SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent {
        /**
         * This method sets fields on the passed instance and returns that same instance.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The splash screen gets only the Android injector, its presenter and preferences. It
            // receives none of the BaseActivity fields that the other activities get.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            SplashActivity_MembersInjector.injectMSplashPresenter(instance, getSplashPresenter());
            SplashActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            return instance;
        }

        /**
         * The activity argument is not stored. The subcomponent keeps no reference to it, and
         * inject receives the same instance again as its own argument.
         */
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
            // The instance returned by the helper is dropped. Injection works only by setting
            // fields on the activity that was passed in.
            injectSplashActivity(activity);
        }
    }

    private final class UpdateActivitySubcomponentImpl implements ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent {
        /**
         * Each get() call is made at injection time. Whether two activities share one instance
         * depends on the scope of the matching provider.
         */
        private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
            // The Android injector is set first, before any BaseActivity field. Keep it that way
            // so the activity's own injector is in place before the rest of the fields.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            // The same dispatching injector that was set as androidInjector above is reused here
            // for the activity's fragments. Fragment injection therefore resolves through the same
            // factory map as activity injection.
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private UpdateActivitySubcomponentImpl(UpdateActivity activity) {
        }

        @Override
        public void inject(UpdateActivity activity) {
            injectUpdateActivity(activity);
        }
    }

    private final class VideoCameraActivitySubcomponentImpl implements ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent {
        private VideoCameraActivity injectVideoCameraActivity(VideoCameraActivity instance) {
            // This block sets the same fields in the same order as the UpdateActivity block. If
            // BaseActivity gains or loses an injected field, every such block has to change
            // together.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private VideoCameraActivitySubcomponentImpl(VideoCameraActivity activity) {
        }

        @Override
        public void inject(VideoCameraActivity activity) {
            injectVideoCameraActivity(activity);
        }
    }

    private final class CameraActivitySubcomponentImpl implements ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent {
        private CameraActivity injectCameraActivity(CameraActivity instance) {
            // This block sets the same BaseActivity fields as the UpdateActivity and
            // VideoCameraActivity blocks.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private CameraActivitySubcomponentImpl(CameraActivity activity) {
        }

        @Override
        public void inject(CameraActivity activity) {
            injectCameraActivity(activity);
        }
    }

    private final class LocationActivitySubcomponentImpl implements ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent {
        private LocationActivity injectLocationActivity(LocationActivity instance) {
            // This block sets the same BaseActivity fields as the other BaseActivity blocks.
            // LocationActivity adds no fields of its own.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private LocationActivitySubcomponentImpl(LocationActivity activity) {
        }

        @Override
        public void inject(LocationActivity activity) {
            injectLocationActivity(activity);
        }
    }

    private final class InputEditorFragmentSubcomponentImpl implements FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent {
        /**
         * This method sets fields on the passed fragment and returns that same instance.
         */
        private InputEditorFragment injectInputEditorFragment(InputEditorFragment instance) {
            // Fragments go through DaggerFragment and BaseFragment injectors, not the activity
            // ones. They get no billing wrapper and no in-app notification center.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
            // AuthService reaches only fragments here. None of the activity injectors above set
            // it.
            BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
            BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
            return instance;
        }

        private InputEditorFragmentSubcomponentImpl(InputEditorFragment fragment) {
        }

        @Override
        public void inject(InputEditorFragment fragment) {
            injectInputEditorFragment(fragment);
        }
    }

    private final class NotAvailableCountryActivitySubcomponentImpl implements ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent {
        /**
         * The base class fields come first and the subclass field comes last. Keep that order when
         * adding fields.
         */
        private NotAvailableCountryActivity injectNotAvailableCountryActivity(NotAvailableCountryActivity instance) {
            // This block sets the same BaseActivity fields as the other BaseActivity blocks, then
            // one field of the subclass's own.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            // This subclass field is set after all BaseActivity fields. It comes from the same
            // provider as the base mApiService, with a separate get() call.
            NotAvailableCountryActivity_MembersInjector.injectApiService(instance, provideApiProvider.get());
            return instance;
        }

        private NotAvailableCountryActivitySubcomponentImpl(NotAvailableCountryActivity activity) {
        }

        @Override
        public void inject(NotAvailableCountryActivity activity) {
            injectNotAvailableCountryActivity(activity);
        }
    }

    /**
     * This subcomponent holds one factory provider for each fragment that can be shown inside the
     * blur activity. Child fragments look up their factory through these fields.
     */
    private final class KashaBlurActivitySubcomponentImpl implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent {
        /**
         * The field is named after the subcomponent type, not the module method that declares it.
         * Search by the subcomponent name when tracing it.
         */
        private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory> kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory> kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory> kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory> kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

        /**
         * The field name follows the subcomponent type, KashaSingleImageFragment, rather than the
         * module name.
         */
        private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory> kashaSingleImageFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory> kashaStep6FragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory> kashaStepInfoFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory> kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory> kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory> kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory> kashaTaimiFragmentSubcomponentFactoryProvider;

        /**
         * The field name follows the subcomponent type, KashaTrialUpgradeFragment, rather than the
         * module name.
         */
        private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory> kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

        private KashaBlurActivitySubcomponentImpl(KashaBlurActivity activity) {
            // initialize must assign every factory provider field above before any fragment of
            // this activity is injected.
            initialize(activity);
        }
    }
}
