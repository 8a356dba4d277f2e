package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.FeaturesMeInteractor;
import com.welvonor.app.domain.NotificationSettingsInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindBannedFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFeaturesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFeedBackFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindNotificationsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRemovedFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerificationFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifyEmailFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesPresenter;
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph for the app. Each injection below reads these providers at the moment it runs.
 * Whether two fragments share an object therefore depends on how each binding is scoped, not on
 * anything in this class.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ApiService> provideApiProvider;
    private Provider<AuthService> provideAuthApiProvider;
    private Provider<BillingWrapper> provideBillingWrapperProvider;
    private Provider<Context> provideContextProvider;
    private Provider<LocaleHelper> provideLocaleHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<PromoFactory> providePromoFactoryProvider;
    private Provider<TrackService> provideTrackApiProvider;

    /**
     * Child graph for one MainActivity, with arg0 holding that activity. The fragment
     * subcomponents are inner classes so they can reach both this activity graph and the root
     * providers through their enclosing instances.
     */
    private final class MainActivitySubcomponentImpl
            implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
        private final MainActivity arg0;

        /**
         * Factory used when a BannedFragment is injected. Each call builds a new subcomponent, so
         * no state carries over between fragment instances.
         */
        private final class MM_BBF_BannedFragmentSubcomponentFactory
                implements MainModule_BindBannedFragment.BannedFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindBannedFragment.BannedFragmentSubcomponent create(
                    BannedFragment instance) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is allocated. The inject methods never see null from this path.
                Preconditions.checkNotNull(instance);
                return new MM_BBF_BannedFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BBF_BannedFragmentSubcomponentImpl
                implements MainModule_BindBannedFragment.BannedFragmentSubcomponent {
            private MM_BBF_BannedFragmentSubcomponentImpl(BannedFragment bannedFragmentArg) {
            }

            @Override
            public void inject(BannedFragment fragment) {
                injectBannedFragment(fragment);
            }

            /**
             * Sets the DaggerFragment injector first, then the seven BaseFragment fields, and
             * returns the same instance it was given. Every value is fetched at call time. A
             * fragment injected again later may receive different objects for bindings that are
             * not scoped.
             */
            private BannedFragment injectBannedFragment(BannedFragment instance) {
                // The injector comes from the activity graph, not the root. Fragments nested
                // inside this one are resolved against MainActivity's bindings.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                // Unlike the other base fields, the database helper comes from a method on the
                // root component rather than from a stored provider.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Same contract as the BannedFragment factory: the fragment must be non-null, and every
         * call yields a new subcomponent.
         */
        private final class MM_BRF_RemovedFragmentSubcomponentFactory
                implements MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindRemovedFragment.RemovedFragmentSubcomponent create(
                    RemovedFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BRF_RemovedFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BRF_RemovedFragmentSubcomponentImpl
                implements MainModule_BindRemovedFragment.RemovedFragmentSubcomponent {
            private MM_BRF_RemovedFragmentSubcomponentImpl(RemovedFragment removedFragmentArg) {
            }

            @Override
            public void inject(RemovedFragment fragment) {
                injectRemovedFragment(fragment);
            }

            /**
             * Same field set and order as injectBannedFragment. Keep all of these injection
             * methods in step when BaseFragment gains or loses an injected field.
             */
            private RemovedFragment injectRemovedFragment(RemovedFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Same null check and per-call subcomponent as the other factories, here for the email
         * verification fragment.
         */
        private final class VerifyEmailFragmentSubcomponentFactory
                implements MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent create(
                    VerifyEmailFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VerifyEmailFragmentSubcomponentImpl(instance);
            }
        }

        private final class VerifyEmailFragmentSubcomponentImpl
                implements MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent {
            private VerifyEmailFragmentSubcomponentImpl(
                    VerifyEmailFragment verifyEmailFragmentArg) {
            }

            @Override
            public void inject(VerifyEmailFragment fragment) {
                injectVerifyEmailFragment(fragment);
            }

            /**
             * Only the base fields are injected; this fragment receives nothing of its own from
             * the graph.
             */
            private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Same null check and per-call subcomponent as the other factories.
         */
        private final class VerificationFragmentSubcomponentFactory
                implements MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindVerificationFragment.VerificationFragmentSubcomponent create(
                    VerificationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VerificationFragmentSubcomponentImpl(instance);
            }
        }

        private final class VerificationFragmentSubcomponentImpl
                implements MainModule_BindVerificationFragment.VerificationFragmentSubcomponent {
            private VerificationFragmentSubcomponentImpl(
                    VerificationFragment verificationFragmentArg) {
            }

            @Override
            public void inject(VerificationFragment fragment) {
                injectVerificationFragment(fragment);
            }

            /**
             * Only the base fields are injected, in the shared order.
             */
            private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Rejects a null stories fragment before building its subcomponent, like the other
         * factories.
         */
        private final class MM_BSF_MyStoriesFragmentSubcomponentFactory
                implements MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent create(
                    MyStoriesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BSF_MyStoriesFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Rejects a null FeaturesFragment. Each call gives a subcomponent whose presenter is built
         * fresh.
         */
        private final class MM_BFF_FeaturesFragmentSubcomponentFactory
                implements MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent create(
                    FeaturesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BFF_FeaturesFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BFF_FeaturesFragmentSubcomponentImpl
                implements MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent {
            private MM_BFF_FeaturesFragmentSubcomponentImpl(FeaturesFragment featuresFragmentArg) {
            }

            @Override
            public void inject(FeaturesFragment fragment) {
                injectFeaturesFragment(fragment);
            }

            /**
             * Base fields as for every other fragment, followed by a presenter. The presenter is
             * created anew on each call, so two FeaturesFragment instances never share one through
             * this path.
             */
            private FeaturesFragment injectFeaturesFragment(FeaturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                FeaturesFragment_MembersInjector.injectFeaturesPresenter(instance, getFeaturesPresenter());
                return instance;
            }

            /**
             * Pulls the context, billing wrapper and promo factory from the root providers, with
             * the activity taken from the enclosing subcomponent. The argument order must match
             * the FeaturesPresenter constructor.
             */
            private FeaturesPresenter getFeaturesPresenter() {
                // The presenter receives arg0, the MainActivity this subcomponent was created for.
                // It keeps a reference to that activity for as long as the presenter lives, and it
                // also takes the funnel response from the root as it stands at injection time.
                return new FeaturesPresenter(DaggerAppComponent.this.provideContextProvider.get(), MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideBillingWrapperProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), getFeaturesMeInteractor(), DaggerAppComponent.this.getFunnelResponse());
            }

            /**
             * A new interactor for each presenter. It reads the same API and tracking providers
             * that fill the base fragment fields.
             */
            private FeaturesMeInteractor getFeaturesMeInteractor() {
                return new FeaturesMeInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
            }
        }

        /**
         * Rejects a null notification settings fragment before building its subcomponent.
         */
        private final class NotificationSettingsFragmentSubcomponentFactory
                implements MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent create(
                    NotificationSettingsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new NotificationSettingsFragmentSubcomponentImpl(instance);
            }
        }

        private final class NotificationSettingsFragmentSubcomponentImpl
                implements MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent {
            private NotificationSettingsFragmentSubcomponentImpl(
                    NotificationSettingsFragment notificationSettingsFragmentArg) {
            }

            @Override
            public void inject(NotificationSettingsFragment fragment) {
                injectNotificationSettingsFragment(fragment);
            }

            /**
             * Adds a presenter after the base fields. The fragment and the presenter each read the
             * preferences provider separately. They hold the same helper only if that binding
             * returns a shared instance.
             */
            private NotificationSettingsFragment injectNotificationSettingsFragment(
                    NotificationSettingsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                NotificationSettingsFragment_MembersInjector.injectPresenter(instance, getNotificationSettingsPresenter());
                return instance;
            }

            /**
             * A new presenter per injection, wired with its own new interactor.
             */
            private NotificationSettingsPresenter getNotificationSettingsPresenter() {
                return new NotificationSettingsPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), getNotificationSettingsInteractor());
            }

            private NotificationSettingsInteractor getNotificationSettingsInteractor() {
                // The interactor takes the database helper from the same root method that feeds
                // the base fragment fields, so both follow the same scoping.
                return new NotificationSettingsInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper());
            }
        }

        private final class FeedbackFragmentSubcomponentImpl
                implements MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent {
            private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragmentArg) {
            }

            @Override
            public void inject(FeedbackFragment fragment) {
                injectFeedbackFragment(fragment);
            }
        }

        /**
         * Rejects a null tooltip fragment before building its subcomponent.
         */
        private final class MM_BTCRF_TooltipChatRequestFragmentSubcomponentFactory
                implements MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent create(
                    TooltipChatRequestFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl
                implements MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent {
            private MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(
                    TooltipChatRequestFragment tooltipChatRequestFragmentArg) {
            }

            @Override
            public void inject(TooltipChatRequestFragment fragment) {
                injectTooltipChatRequestFragment(fragment);
            }

            /**
             * Base fields in the shared order, plus the funnel response.
             */
            private TooltipChatRequestFragment injectTooltipChatRequestFragment(
                    TooltipChatRequestFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // The funnel response is read from the root when this fragment is injected. A
                // value that changes afterwards reaches this fragment only if it is injected
                // again.
                TooltipChatRequestFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
                return instance;
            }
        }
    }
}
