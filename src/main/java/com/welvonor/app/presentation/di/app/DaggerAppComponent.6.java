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
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterStartScreenFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFiltersFinalFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindLandingFiltersContainerFragment;
import com.welvonor.app.presentation.di.kasha.KashaBindModule_ContributeKashaFlowActivity;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaFlowInfoFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragmentUpsale;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment;
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation. Wires the subcomponents for the Kasha flow
 * screens and the filters screen, and copies their dependencies into the
 * injected objects.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every inner subcomponent reads these fields through DaggerAppComponent.this, so they must be
     * assigned before any injection runs; a null field fails with a NullPointerException on get().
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
     * Subcomponent for one KashaFlowActivity. Its dispatching injector is what the three Kasha
     * fragment subcomponents below are reached through.
     */
    private final class KashaFlowActivitySubcomponentImpl implements KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent {

        /**
         * Fills the DaggerAppCompatActivity field first, then the BaseActivity fields, then the
         * presenter. The activity gets billing and the in-app notification center, which the
         * fragments below do not.
         */
        private KashaFlowActivity injectKashaFlowActivity(KashaFlowActivity instance) {
            // The same dispatching injector goes in here and again as the fragment injector below,
            // so fragments in this activity use this subcomponent's bindings, not the app
            // component's.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,getDispatchingAndroidInjectorOfObject());
            // Each call asks the provider again; whether this yields a shared instance depends on
            // the binding's scope, not on this code.
            BaseActivity_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
            // The database helper comes from a component method rather than a provider field,
            // unlike the other dependencies.
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance,DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance,DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance,getDispatchingAndroidInjectorOfObject());
            // The presenter is built by this subcomponent, so it is fresh for each activity
            // subcomponent that calls this.
            KashaFlowActivity_MembersInjector.injectPresenter(instance,getKashaFlowPresenter());
            return instance;
        }

        /**
         * Each factory call builds a new subcomponent, so nothing is shared between two fragment
         * instances.
         */
        private final class KashaFlowInfoFragmentSubcomponentFactory implements KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent create(KashaFlowInfoFragment arg) {
                // A null fragment throws a NullPointerException here, before any subcomponent
                // exists.
                Preconditions.checkNotNull(arg);
                return new KashaFlowInfoFragmentSubcomponentImpl(arg);
            }
        }

        private final class KashaTimerFragmentSubcomponentFactory implements KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent create(KashaTimerFragment arg) {
                Preconditions.checkNotNull(arg);
                return new KashaTimerFragmentSubcomponentImpl(arg);
            }
        }

        private final class UpsaleSubcomponentFactory implements KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent create(KashaTimerFragment.Upsale arg) {
                Preconditions.checkNotNull(arg);
                return new UpsaleSubcomponentImpl(arg);
            }
        }

        private final class KashaFlowInfoFragmentSubcomponentImpl implements KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent {

            /**
             * The fragment is not stored. Injection uses the instance passed to inject(), which
             * need not be the one given to create().
             */
            private KashaFlowInfoFragmentSubcomponentImpl(KashaFlowInfoFragment arg) {
            }

            @Override
            public void inject(KashaFlowInfoFragment fragment) {
                // The returned instance is discarded; injection works by setting fields on the
                // passed fragment.
                injectKashaFlowInfoFragment(fragment);
            }

            /**
             * The fragments get the auth service, which the activity does not. They get neither
             * billing nor the in-app notification center.
             */
            private KashaFlowInfoFragment injectKashaFlowInfoFragment(KashaFlowInfoFragment instance) {
                // Nested fragments resolve through the enclosing activity subcomponent's injector,
                // so they see the Kasha fragment factories.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        private final class KashaTimerFragmentSubcomponentImpl implements KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent {

            private KashaTimerFragmentSubcomponentImpl(KashaTimerFragment arg) {
            }

            @Override
            public void inject(KashaTimerFragment fragment) {
                injectKashaTimerFragment(fragment);
            }

            private KashaTimerFragment injectKashaTimerFragment(KashaTimerFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Upsale is a nested class of KashaTimerFragment but has its own subcomponent. Injecting a
         * KashaTimerFragment does not inject an Upsale, and the reverse.
         */
        private final class UpsaleSubcomponentImpl implements KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent {

            private UpsaleSubcomponentImpl(KashaTimerFragment.Upsale arg) {
            }

            @Override
            public void inject(KashaTimerFragment.Upsale fragment) {
                injectUpsale(fragment);
            }

            private KashaTimerFragment.Upsale injectUpsale(KashaTimerFragment.Upsale instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }
    }

    /**
     * Only this factory creates the Kasha activity subcomponent. It rejects a null activity in the
     * same way as the fragment factories.
     */
    private final class KashaFlowActivitySubcomponentFactory implements KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory {
        @Override
        public KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent create(KashaFlowActivity arg) {
            Preconditions.checkNotNull(arg);
            return new KashaFlowActivitySubcomponentImpl(arg);
        }
    }

    /**
     * Holds one factory provider for each of the four filter fragment types.
     */
    private final class FiltersActivitySubcomponentImpl implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent {
        private Provider<FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory> filterStartScreenFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory> filtersContainerFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory> filtersFinalFragmentSubcomponentFactoryProvider;

        /**
         * initialize must assign all four factory providers before any filter fragment is
         * injected; a provider still null fails with a NullPointerException on get().
         */
        private FiltersActivitySubcomponentImpl(FiltersActivity arg) {

            initialize(arg);
        }
    }
}
