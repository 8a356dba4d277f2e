package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaSafetyResultFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStep6Fragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepInfoFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleBubbelsFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for these Kasha fragment injectors. Every fragment injector below reads the
 * application-wide providers held here through DaggerAppComponent.this, so one set of bindings
 * serves every fragment.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields are not final and start as null. They must be assigned before any
     * fragment is injected, or the first get() call throws a NullPointerException.
     */
    private Provider<ApiService> provideApiProvider;
    private Provider<AuthService> provideAuthApiProvider;
    private Provider<Context> provideContextProvider;
    private Provider<LocaleHelper> provideLocaleHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<TrackService> provideTrackApiProvider;

    // Subcomponent factories and implementations that inject the Kasha fragments of the blur activity.
    private final class KashaBlurActivitySubcomponentImpl
            implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent {

        /**
         * Factory for the fragment bound by KashaModule_BindKashaSafetyResultFragment. The
         * factory's Factory type ties that module name to KashaDoubleHorizontalFinalFragment, so
         * search by the fragment type and not by the module name.
         */
        private final class KashaDoubleHorizontalFinalFragmentSubcomponentFactory
                implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent create(KashaDoubleHorizontalFinalFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                return new KashaDoubleHorizontalFinalFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Factory for KashaTaimiFragment injectors. Each create call returns a new subcomponent,
         * and no instance is cached between fragments.
         */
        private final class KashaTaimiFragmentSubcomponentFactory implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent create(KashaTaimiFragment fragment) {
                // Rejects a null fragment at creation time, so inject is never reached with a
                // subcomponent built for null.
                Preconditions.checkNotNull(fragment);
                return new KashaTaimiFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaTaimiFragment. It holds no state: the constructor keeps nothing, and
         * every dependency is read from the enclosing components when inject runs.
         */
        private final class KashaTaimiFragmentSubcomponentImpl implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent {
            /**
             * The fragment argument is only checked for null by the factory and is not stored.
             * Injection acts on the instance passed to inject, not on this one.
             */
            private KashaTaimiFragmentSubcomponentImpl(KashaTaimiFragment fragment) {


            }

            @Override
            public void inject(KashaTaimiFragment fragment) {
                // The returned instance is discarded. The fields are set on the fragment in place.
                injectKashaTaimiFragment(fragment);
            }

            /**
             * Sets the DaggerFragment injector first and then the BaseFragment fields. No step
             * reads a field that another step writes, so the order only sets when each provider's
             * get() runs.
             */
            private KashaTaimiFragment injectKashaTaimiFragment(KashaTaimiFragment instance) {
                // Uses the blur activity subcomponent's dispatching injector. Anything this
                // fragment injects in turn is resolved against that activity's bindings and not
                // against the root component.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // Each get() runs on every injection. Whether two fragments receive the same
                // object depends on how each provider is bound, not on this method.
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                // The database helper comes from a method on the root component, not from a
                // provider field, but it is still looked up once per injection.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Factory for KashaDoubleTrialHorizontalFragment injectors. A null fragment is rejected
         * before construction.
         */
        private final class KashaDoubleTrialHorizontalFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent create(KashaDoubleTrialHorizontalFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaDoubleTrialHorizontalFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaDoubleTrialHorizontalFragment. It is stateless, and its dependency
         * list matches the other Kasha fragments, so a change to BaseFragment's injected fields
         * must be repeated in every injector here.
         */
        private final class KashaDoubleTrialHorizontalFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent {
            private KashaDoubleTrialHorizontalFragmentSubcomponentImpl(
                    KashaDoubleTrialHorizontalFragment fragment) {


            }

            @Override
            public void inject(KashaDoubleTrialHorizontalFragment fragment) {
                injectKashaDoubleTrialHorizontalFragment(fragment);
            }

            private KashaDoubleTrialHorizontalFragment injectKashaDoubleTrialHorizontalFragment(
                    KashaDoubleTrialHorizontalFragment instance) {
                // This line and the lines below follow the same order and sources as the
                // KashaTaimiFragment injector.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory bound through KashaModule_BindGirlsTrialFragment. Its Factory type shows that it
         * builds injectors for KashaSingleImageFragment, despite the module name.
         */
        private final class KashaSingleImageFragmentSubcomponentFactory implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent create(KashaSingleImageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaSingleImageFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaSingleImageFragment. The constructor argument is not kept, and inject
         * works on the instance it is given.
         */
        private final class KashaSingleImageFragmentSubcomponentImpl implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent {
            private KashaSingleImageFragmentSubcomponentImpl(KashaSingleImageFragment fragment) {


            }

            @Override
            public void inject(KashaSingleImageFragment fragment) {
                injectKashaSingleImageFragment(fragment);
            }

            private KashaSingleImageFragment injectKashaSingleImageFragment(
                    KashaSingleImageFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory for KashaStepInfoFragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStepInfoFragmentSubcomponentFactory implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent create(KashaStepInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepInfoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepInfoFragment, with the same dependency set and order as the other
         * Kasha fragments.
         */
        private final class KashaStepInfoFragmentSubcomponentImpl implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent {
            private KashaStepInfoFragmentSubcomponentImpl(KashaStepInfoFragment fragment) {


            }

            @Override
            public void inject(KashaStepInfoFragment fragment) {
                injectKashaStepInfoFragment(fragment);
            }

            private KashaStepInfoFragment injectKashaStepInfoFragment(KashaStepInfoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory for KashaStepUpsaleDoubleTrialFragment injectors. It fails fast on a null
         * fragment.
         */
        private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent create(KashaStepUpsaleDoubleTrialFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleDoubleTrialFragment. It is stateless, and its dependencies
         * are read at inject time.
         */
        private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent {
            private KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(
                    KashaStepUpsaleDoubleTrialFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleDoubleTrialFragment fragment) {
                injectKashaStepUpsaleDoubleTrialFragment(fragment);
            }

            private KashaStepUpsaleDoubleTrialFragment injectKashaStepUpsaleDoubleTrialFragment(
                    KashaStepUpsaleDoubleTrialFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory registered through KashaModule_BindKashaStepUpsaleBubbelsFragment. The module
         * name is spelled differently from KashaStepUpsaleBubblesFragment, so both spellings must
         * be kept in step.
         */
        private final class KashaStepUpsaleBubblesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent create(KashaStepUpsaleBubblesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleBubblesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleBubblesFragment, with the same dependency set and order as
         * the other Kasha fragments.
         */
        private final class KashaStepUpsaleBubblesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent {
            private KashaStepUpsaleBubblesFragmentSubcomponentImpl(KashaStepUpsaleBubblesFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleBubblesFragment fragment) {
                injectKashaStepUpsaleBubblesFragment(fragment);
            }

            private KashaStepUpsaleBubblesFragment injectKashaStepUpsaleBubblesFragment(
                    KashaStepUpsaleBubblesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory for KashaStepUpsaleFeaturesFragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStepUpsaleFeaturesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent create(KashaStepUpsaleFeaturesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleFeaturesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleFeaturesFragment. It is stateless, and its dependencies are
         * read at inject time.
         */
        private final class KashaStepUpsaleFeaturesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent {
            private KashaStepUpsaleFeaturesFragmentSubcomponentImpl(
                    KashaStepUpsaleFeaturesFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleFeaturesFragment fragment) {
                injectKashaStepUpsaleFeaturesFragment(fragment);
            }

            private KashaStepUpsaleFeaturesFragment injectKashaStepUpsaleFeaturesFragment(
                    KashaStepUpsaleFeaturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
         * Factory for KashaStep6Fragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStep6FragmentSubcomponentFactory implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent create(KashaStep6Fragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStep6FragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStep6Fragment, with the same dependency set and order as the other
         * Kasha fragments.
         */
        private final class KashaStep6FragmentSubcomponentImpl implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent {
            private KashaStep6FragmentSubcomponentImpl(KashaStep6Fragment fragment) {


            }

            @Override
            public void inject(KashaStep6Fragment fragment) {
                injectKashaStep6Fragment(fragment);
            }

            private KashaStep6Fragment injectKashaStep6Fragment(KashaStep6Fragment instance) {
                // As in every injector here, injecting the same fragment twice simply overwrites
                // each field with fresh get() results. Nothing guards against a repeated call.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
    }
}
