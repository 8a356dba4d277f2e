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
import com.welvonor.app.domain.CancellationSurveyInteractor;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationDiscountFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationEditorFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationReasonFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindPhotoDeleteDialogFragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ReportProfileModule_BindReportProfileFragment;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.thread.ThreadFragmentModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.thread.ThreadModule;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter_Factory;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfilePresenter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component of the app. It holds one provider per app-wide binding and builds every
 * subcomponent shown here as an inner class, so each can read those providers through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These providers are read lazily: get() is called once per injected field at inject time.
     * Whether two fields share an instance depends on each provider's binding, not on this class.
     */
    private Provider<ApiService> provideApiProvider;
    private Provider<AuthService> provideAuthApiProvider;
    private Provider<BillingWrapper> provideBillingWrapperProvider;
    private Provider<Context> provideContextProvider;
    private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;
    private Provider<LocaleHelper> provideLocaleHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<TrackService> provideTrackApiProvider;

    /**
     * Subcomponent for one CancellationSurveyActivity. Its three fragment subcomponents are inner
     * classes, so they reach both this activity's arg0 and the app-level providers.
     */
    private final class CancellationSurveyActivitySubcomponentImpl
            implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent {
        /**
         * Passed as the router to every cancellation fragment. The fragments therefore route
         * through the exact activity instance that owns this subcomponent.
         */
        private final CancellationSurveyActivity arg0;

        /**
         * Injects CancellationEditorFragment with the base fragment fields plus its own track
         * service and router.
         */
        private final class CancellationEditorFragmentSubcomponentImpl
                implements CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent {

            /**
             * Fills the fragment's fields in place and returns the same object. The order is
             * Android injector, then BaseFragment fields, then CancellationEditorFragment fields,
             * so subclass fields are set after the base ones.
             */
            private CancellationEditorFragment injectCancellationEditorFragment(
                    CancellationEditorFragment cancellationEditorFragment) {
                // The injector comes from the enclosing activity subcomponent, not from
                // DaggerAppComponent. Fragments nested in this one then resolve against the
                // activity's bindings.
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationEditorFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationEditorFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationEditorFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationEditorFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationEditorFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationEditorFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationEditorFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationEditorFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // This is a second provideTrackApiProvider.get() call, separate from the one for
                // the base field. Both fields get the same object only if that provider's binding
                // returns one.
                CancellationEditorFragment_MembersInjector.injectTrackService(
                        cancellationEditorFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                // The router is the host activity itself, so this fragment needs no separate
                // router binding.
                CancellationEditorFragment_MembersInjector.injectRouter(
                        cancellationEditorFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                return cancellationEditorFragment;
            }
        }

        /**
         * Creates one editor subcomponent per fragment instance handed in by the Android injector.
         */
        private final class CancellationEditorFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent create(
                    CancellationEditorFragment instance) {
                // A null fragment fails here with a NullPointerException before any subcomponent
                // is built.
                Preconditions.checkNotNull(instance);
                return new CancellationEditorFragmentSubcomponentImpl(instance);
            }
        }

        private final class CancellationDiscountFragmentSubcomponentImpl
                implements CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent {
            /**
             * The fragment argument is not stored. inject receives the instance again and is what
             * fills its fields.
             */
            private CancellationDiscountFragmentSubcomponentImpl(
                    CancellationDiscountFragment fragment) {
            }

            /**
             * Public entry point; it drops the returned fragment because injection works in place.
             */
            @Override
            public void inject(CancellationDiscountFragment cancellationDiscountFragment) {
                injectCancellationDiscountFragment(cancellationDiscountFragment);
            }

            private CancellationDiscountFragment injectCancellationDiscountFragment(
                    CancellationDiscountFragment cancellationDiscountFragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationDiscountFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationDiscountFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationDiscountFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationDiscountFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationDiscountFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationDiscountFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationDiscountFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationDiscountFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // Router and track service are set in the other order than in the editor fragment.
                // Neither depends on the other, so their order carries no meaning.
                CancellationDiscountFragment_MembersInjector.injectRouter(cancellationDiscountFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                CancellationDiscountFragment_MembersInjector.injectTrackService(cancellationDiscountFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                return cancellationDiscountFragment;
            }
        }

        private final class CancellationDiscountFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent create(
                    CancellationDiscountFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CancellationDiscountFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Injects CancellationReasonFragment, which, unlike the other two cancellation fragments,
         * also receives a presenter.
         */
        private final class CancellationReasonFragmentSubcomponentImpl
                implements CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent {
            private CancellationReasonFragmentSubcomponentImpl(CancellationReasonFragment fragment) {
            }

            /**
             * Builds a new interactor on each call, backed by whatever provideApiProvider returns
             * at that moment.
             */
            private CancellationSurveyInteractor getCancellationSurveyInteractor() {
                return new CancellationSurveyInteractor((ApiService) DaggerAppComponent.this.provideApiProvider.get());
            }

            /**
             * A new presenter per call. It takes the activity through its constructor and gets its
             * interactor only afterwards by member injection. Any code in the presenter's
             * constructor therefore runs before the interactor is set.
             */
            private CancelltionSurveyPresenter getCancelltionSurveyPresenter() {
                return injectCancelltionSurveyPresenter(CancelltionSurveyPresenter_Factory.newInstance(CancellationSurveyActivitySubcomponentImpl.this.arg0));
            }

            @Override
            public void inject(CancellationReasonFragment cancellationReasonFragment) {
                injectCancellationReasonFragment(cancellationReasonFragment);
            }

            /**
             * Sets the interactor on an already constructed presenter and returns that same
             * presenter.
             */
            private CancelltionSurveyPresenter injectCancelltionSurveyPresenter(
                    CancelltionSurveyPresenter instance) {
                CancelltionSurveyPresenter_MembersInjector.injectInteractor(instance, this.getCancellationSurveyInteractor());
                return instance;
            }

            private CancellationReasonFragment injectCancellationReasonFragment(
                    CancellationReasonFragment cancellationReasonFragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationReasonFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationReasonFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationReasonFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationReasonFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationReasonFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationReasonFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationReasonFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationReasonFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // Each inject call gives the fragment a fresh presenter, so reinjecting the same
                // fragment replaces its presenter instead of reusing it.
                CancellationReasonFragment_MembersInjector.injectMCancelletionSurveyPresenter(
                        cancellationReasonFragment, this.getCancelltionSurveyPresenter());
                CancellationReasonFragment_MembersInjector.injectRouter(cancellationReasonFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                CancellationReasonFragment_MembersInjector.injectTrackService(cancellationReasonFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                return cancellationReasonFragment;
            }
        }

        private final class CancellationReasonFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent create(
                    CancellationReasonFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CancellationReasonFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates one survey subcomponent per activity instance. A null activity fails in checkNotNull
     * before construction.
     */
    private final class CancellationSurveyActivitySubcomponentFactory
            implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory {
        @Override
        public CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent create(
                CancellationSurveyActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CancellationSurveyActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for CongratulationActivity. It has no fragment subcomponents of its own and
     * takes its injectors from DaggerAppComponent.
     */
    private final class CongratulationActivitySubcomponentImpl
            implements CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent {
        private CongratulationActivitySubcomponentImpl(CongratulationActivity activity) {
        }

        @Override
        public void inject(CongratulationActivity congratulationActivity) {
            injectCongratulationActivity(congratulationActivity);
        }

        private CongratulationActivity injectCongratulationActivity(
                CongratulationActivity congratulationActivity) {
            // The Android injector and the fragment injector further down both come from the
            // app-level getDispatchingAndroidInjectorOfObject(). Fragments of this activity
            // therefore resolve against app-level bindings only.
            DaggerAppCompatActivity_MembersInjector
                    .injectAndroidInjector(congratulationActivity,
                            DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector
                    .injectMContext(congratulationActivity, (Context) DaggerAppComponent.this.provideContextProvider.get());
            BaseActivity_MembersInjector
                    .injectMDatabaseHelper(congratulationActivity, DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(congratulationActivity, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector
                    .injectMIabWrapper(congratulationActivity, (BillingWrapper) DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector
                    .injectMInAppNotificationCenter(congratulationActivity, (InAppNotificationCenter) DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector
                    .injectMTrackService(congratulationActivity, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector
                    .injectMApiService(congratulationActivity, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector
                    .injectLocaleHelper(congratulationActivity, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            // Set last, after every BaseActivity field, so it comes after all field injection of
            // the base class.
            BaseActivity_MembersInjector
                    .injectFragmentInjector(congratulationActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            return congratulationActivity;
        }
    }

    private final class CongratulationActivitySubcomponentFactory
            implements CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory {
        @Override
        public CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent create(
                CongratulationActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CongratulationActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for ReportProfileFragment, injected directly from the app-level component, with
     * no host activity and no router.
     */
    private final class ReportProfileFragmentSubcomponentImpl
            implements ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent {
        private ReportProfileFragmentSubcomponentImpl(ReportProfileFragment fragment) {
        }

        /**
         * A new presenter per call, built from the current ApiService and Context provider values.
         * Each inject of the fragment therefore gets its own presenter.
         */
        private ReportProfilePresenter getReportProfilePresenter() {
            return new ReportProfilePresenter((ApiService) DaggerAppComponent.this.provideApiProvider.get(), (Context) DaggerAppComponent.this.provideContextProvider.get());
        }

        @Override
        public void inject(ReportProfileFragment reportProfileFragment) {
            injectReportProfileFragment(reportProfileFragment);
        }

        private ReportProfileFragment injectReportProfileFragment(
                ReportProfileFragment reportProfileFragment) {
            // Uses the app-level dispatching injector, because this subcomponent is not nested in
            // any activity subcomponent.
            DaggerFragment_MembersInjector
                    .injectAndroidInjector(reportProfileFragment,
                            DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector
                    .injectMContext(reportProfileFragment, (Context) DaggerAppComponent.this.provideContextProvider.get());
            BaseFragment_MembersInjector
                    .injectMAuthService(reportProfileFragment, (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMApiService(reportProfileFragment, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMTrackService(reportProfileFragment, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMDatabaseHelper(reportProfileFragment, DaggerAppComponent.this.getDatabaseHelper());
            BaseFragment_MembersInjector
                    .injectMPreferencesHelper(reportProfileFragment, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseFragment_MembersInjector
                    .injectMLocaleHelper(reportProfileFragment, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            ReportProfileFragment_MembersInjector
                    .injectPresenter(reportProfileFragment, this.getReportProfilePresenter());
            return reportProfileFragment;
        }

    }

    private final class ReportProfileFragmentSubcomponentFactory
            implements ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory {
        @Override
        public ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent create(
                ReportProfileFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ReportProfileFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for one ThreadActivity. It keeps the ThreadModule instance it was created with
     * and one factory provider for each fragment type it can inject.
     */
    private final class ThreadActivitySubcomponentImpl
            implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {
        private final ThreadActivity arg0;
        private final ThreadModule threadModule;

        /**
         * The factory providers are not final, so they can be set after the final fields. Nothing
         * should read them before the constructor has finished.
         */
        private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory> expiredMatchInfoFragmentSubcomponentFactoryProvider;
        private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory> expiredMatchesFragmentSubcomponentFactoryProvider;
        private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory> mutualFullScreenDialogFragmentSubcomponentFactoryProvider;
        private Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory> photoDeleteDialogFragmentSubcomponentFactoryProvider;
        private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory> photoStartVerificationFragmentSubcomponentFactoryProvider;
        private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory> photoVerificationFragmentSubcomponentFactoryProvider;
        private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory> photoViewFragmentSubcomponentFactoryProvider;
        private Provider<ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory> tooltipChatRequestFragmentSubcomponentFactoryProvider;

        /**
         * arg0 and threadModule are assigned before initialize runs. Code in initialize can then
         * read them through the fields as well as through its parameters.
         */
        private ThreadActivitySubcomponentImpl(ThreadModule threadModule, ThreadActivity activity) {
            this.arg0 = activity;
            this.threadModule = threadModule;
            this.initialize(threadModule, activity);
        }

    }

}
