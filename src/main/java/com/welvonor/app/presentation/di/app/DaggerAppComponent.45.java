package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.login.fragment.LoginFragment;
import com.welvonor.app.auth.login.fragment.LoginFragment_MembersInjector;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment;
import com.welvonor.app.auth.presentation.fragments.BaseAuthOnboardingFragment_MembersInjector;
import com.welvonor.app.auth.registration.RegistrationFragment;
import com.welvonor.app.auth.registration.RegistrationFragment_MembersInjector;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;
import com.welvonor.app.auth.registration.fragments.BirthdayFragment;
import com.welvonor.app.auth.registration.fragments.GenderFragment;
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment;
import com.welvonor.app.auth.registration.fragments.InputFragment;
import com.welvonor.app.auth.registration.fragments.LocationFragment;
import com.welvonor.app.auth.registration.fragments.PhotoFragment;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindAuthOnboardingFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindBirthdayFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindInputFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLocationFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLoginFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhotoFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindRegistrationFragment;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashPresenter;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.routing.SplashRouter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated component that wires the app's dependency graph, including the
 * auth activity with its fragment subcomponents and the splash activity subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields are read by the nested subcomponents through DaggerAppComponent.this.
     * They must be assigned before any activity or fragment is injected, or the first get() on a
     * null field throws NullPointerException.
     */
    private Provider<Context> provideContextProvider;

    private Provider<LocaleHelper> provideLocaleHelperProvider;

    /**
     * This is read by the onboarding fragment, both photo pickers and the splash presenter.
     */
    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<AuthService> provideAuthApiProvider;

    private Provider<TrackService> provideTrackApiProvider;

    /**
     * Every auth fragment here except the two photo pickers takes its tracking service from this
     * provider.
     */
    private Provider<AuthTrackService> authTrackServiceProvider;

    /**
     * In the code shown, only the splash presenter reads this.
     */
    private Provider<FiltersFetcher> provideFiltersFetcherProvider;

    /**
     * In the code shown, only the splash presenter reads this.
     */
    private Provider<UserSympathyService> userSympathyServiceProvider;

    private final class AuthActivitySubcomponentFactory
            implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory {
        @Override
        public MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent create(
                AuthActivity instance) {
            // Preconditions.checkNotNull throws NullPointerException for a null activity, so a
            // subcomponent is never created without one.
            Preconditions.checkNotNull(instance);
            return new AuthActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Each nested fragment subcomponent reads app-wide providers through DaggerAppComponent.this
     * and its android injector through AuthActivitySubcomponentImpl.this. Both outer instances
     * therefore have to be fully set up before any auth fragment is injected.
     */
    private final class AuthActivitySubcomponentImpl
            implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {

        private final class LoginFragmentSubcomponentFactory
                implements AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent create(
                    LoginFragment instance) {
                // A null fragment fails here with NullPointerException before any subcomponent
                // exists. Every fragment factory below applies the same check.
                Preconditions.checkNotNull(instance);
                return new LoginFragmentSubcomponentImpl(instance);
            }
        }

        private final class LoginFragmentSubcomponentImpl
                implements AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent {
            /**
             * The instance argument is ignored and the subcomponent keeps no fields. All the work
             * happens in inject, which receives the fragment again.
             */
            private LoginFragmentSubcomponentImpl(LoginFragment instance) {}

            @Override
            public void inject(LoginFragment instance) {
                injectLoginFragment(instance);
            }

            private LoginFragment injectLoginFragment(LoginFragment instance) {
                // The android injector comes from the enclosing auth activity subcomponent, not
                // from the app component, so anything this fragment injects in turn is resolved
                // within that activity's subcomponent. LoginFragment takes its tracking service
                // through its own members injector, not the BaseRegStepFragment one.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                LoginFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class BirthdayFragmentSubcomponentFactory
                implements AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent create(
                    BirthdayFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BirthdayFragmentSubcomponentImpl(instance);
            }
        }

        private final class BirthdayFragmentSubcomponentImpl
                implements AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent {
            private BirthdayFragmentSubcomponentImpl(BirthdayFragment instance) {}

            @Override
            public void inject(BirthdayFragment instance) {
                injectBirthdayFragment(instance);
            }

            private BirthdayFragment injectBirthdayFragment(BirthdayFragment instance) {
                // The registration step fragments (birthday, photo, location, input, both gender
                // screens) all share this shape. They get the activity's android injector plus one
                // tracking service through BaseRegStepFragment's injector, so a new member added
                // there has to be added to all six.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class PhotoFragmentSubcomponentFactory
                implements AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent create(
                    PhotoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PhotoFragmentSubcomponentImpl(instance);
            }
        }

        private final class PhotoFragmentSubcomponentImpl
                implements AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent {
            private PhotoFragmentSubcomponentImpl(PhotoFragment instance) {}

            @Override
            public void inject(PhotoFragment instance) {
                injectPhotoFragment(instance);
            }

            private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class LocationFragmentSubcomponentFactory
                implements AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent create(
                    LocationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LocationFragmentSubcomponentImpl(instance);
            }
        }

        private final class LocationFragmentSubcomponentImpl
                implements AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent {
            private LocationFragmentSubcomponentImpl(LocationFragment instance) {}

            @Override
            public void inject(LocationFragment instance) {
                injectLocationFragment(instance);
            }

            private LocationFragment injectLocationFragment(LocationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class InputFragmentSubcomponentFactory
                implements AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent create(
                    InputFragment instance) {
                Preconditions.checkNotNull(instance);
                return new InputFragmentSubcomponentImpl(instance);
            }
        }

        private final class InputFragmentSubcomponentImpl
                implements AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent {
            private InputFragmentSubcomponentImpl(InputFragment instance) {}

            @Override
            public void inject(InputFragment instance) {
                injectInputFragment(instance);
            }

            private InputFragment injectInputFragment(InputFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class GenderMultipleFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent create(
                    GenderMultipleFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GenderMultipleFragmentSubcomponentImpl(instance);
            }
        }

        private final class GenderMultipleFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent {
            private GenderMultipleFragmentSubcomponentImpl(GenderMultipleFragment instance) {}

            @Override
            public void inject(GenderMultipleFragment instance) {
                injectGenderMultipleFragment(instance);
            }

            private GenderMultipleFragment injectGenderMultipleFragment(GenderMultipleFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class GenderFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent create(
                    GenderFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GenderFragmentSubcomponentImpl(instance);
            }
        }

        private final class GenderFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent {
            private GenderFragmentSubcomponentImpl(GenderFragment instance) {}

            @Override
            public void inject(GenderFragment instance) {
                injectGenderFragment(instance);
            }

            private GenderFragment injectGenderFragment(GenderFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        /**
         * This follows the same null check and construction as the other fragment factories. The
         * fragment it creates is injected with the BaseFragment fields rather than the auth
         * tracking service.
         */
        private final class AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory
                implements AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent create(
                    FacebookPhotoPickerFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(instance);
            }
        }

        private final class AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl
                implements AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent {
            private AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(
                    FacebookPhotoPickerFragment instance) {}

            @Override
            public void inject(FacebookPhotoPickerFragment instance) {
                injectFacebookPhotoPickerFragment(instance);
            }

            private FacebookPhotoPickerFragment injectFacebookPhotoPickerFragment(
                    FacebookPhotoPickerFragment instance) {
                // The photo picker fragments take the BaseFragment set of fields instead of the
                // auth tracking service. Each get() runs at injection time, so the fragment
                // receives whatever the outer providers return at that moment, not a value
                // captured when the subcomponent was created.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        private final class AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent create(
                    GalleryPhotoPickerFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(instance);
            }
        }

        private final class AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent {
            private AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(
                    GalleryPhotoPickerFragment instance) {}

            @Override
            public void inject(GalleryPhotoPickerFragment instance) {
                injectGalleryPhotoPickerFragment(instance);
            }

            private GalleryPhotoPickerFragment injectGalleryPhotoPickerFragment(
                    GalleryPhotoPickerFragment instance) {
                // This is the same field list as the Facebook picker above. Keep the two in step
                // when BaseFragment members change.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        private final class RegistrationFragmentSubcomponentFactory
                implements AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent create(
                    RegistrationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RegistrationFragmentSubcomponentImpl(instance);
            }
        }

        private final class RegistrationFragmentSubcomponentImpl
                implements AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent {
            private RegistrationFragmentSubcomponentImpl(RegistrationFragment instance) {}

            @Override
            public void inject(RegistrationFragment instance) {
                injectRegistrationFragment(instance);
            }

            private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // RegistrationFragment uses its own members injector for the tracking service,
                // separate from the step fragments it does not extend through BaseRegStepFragment
                // in this wiring.
                RegistrationFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class AuthOnboardingFragmentSubcomponentFactory
                implements AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent create(
                    AuthOnboardingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AuthOnboardingFragmentSubcomponentImpl(instance);
            }
        }

        private final class AuthOnboardingFragmentSubcomponentImpl
                implements AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent {
            private AuthOnboardingFragmentSubcomponentImpl(AuthOnboardingFragment instance) {}

            @Override
            public void inject(AuthOnboardingFragment instance) {
                injectAuthOnboardingFragment(instance);
            }

            private AuthOnboardingFragment injectAuthOnboardingFragment(
                    AuthOnboardingFragment instance) {
                // Onboarding is the only auth fragment here that also receives PreferencesHelper,
                // through BaseAuthOnboardingFragment's injector.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseAuthOnboardingFragment_MembersInjector.injectPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseAuthOnboardingFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }
    }

    /**
     * Unlike the auth fragment subcomponents, this one keeps state. It holds the activity it was
     * built for and derives the router from it, so each instance serves exactly one
     * SplashActivity.
     */
    private final class SplashActivitySubcomponentImpl
            implements SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent {
        /**
         * This wraps the instance passed to the constructor and is the only source for
         * bindRouterProvider.
         */
        private Provider<SplashActivity> activityProvider;

        private Provider<SplashRouter> bindRouterProvider;

        private SplashActivitySubcomponentImpl(SplashActivity instance) {
            initialize(instance);
        }

        /**
         * A new SplashPresenter is built on every call, and nothing here caches it. Only the
         * router comes from this subcomponent. Every other argument is read from the outer
         * component when this method is called. The database helper comes from getDatabaseHelper
         * rather than from a provider field.
         */
        private SplashPresenter getSplashPresenter() {
            return new SplashPresenter(bindRouterProvider.get(),
                DaggerAppComponent.this.provideTrackApiProvider.get(),
                DaggerAppComponent.this.provideContextProvider.get(),
                DaggerAppComponent.this.providePreferencesHelperProvider.get(),
                DaggerAppComponent.this.getDatabaseHelper(),
                DaggerAppComponent.this.provideApiProvider.get(),
                DaggerAppComponent.this.provideAuthApiProvider.get(),
                DaggerAppComponent.this.provideFiltersFetcherProvider.get(),
                DaggerAppComponent.this.provideLocaleHelperProvider.get(),
                DaggerAppComponent.this.userSympathyServiceProvider.get());
        }

        /**
         * This must run before getSplashPresenter is first called. Until it runs,
         * bindRouterProvider is null and the get() in getSplashPresenter would throw
         * NullPointerException, which is why the constructor calls it first.
         */
        private void initialize(final SplashActivity instance) {
            this.activityProvider = InstanceFactory.create(instance);
            // DoubleCheck keeps the first value activityProvider returns, and InstanceFactory
            // always returns the same activity, so bindRouterProvider yields the very
            // SplashActivity passed in, typed as SplashRouter. For example, if getSplashPresenter
            // is called twice on one subcomponent, both presenters get the same router object, and
            // that object is the activity.
            this.bindRouterProvider = DoubleCheck.provider(activityProvider);
        }

        /**
         * This is called once per SplashActivity instance that this subcomponent was created for.
         * The router bound above is that same activity, so injecting a different activity would
         * still wire the first one's router into the presenter.
         */
        @Override
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }
    }
}
