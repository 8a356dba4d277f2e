package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprCornerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprPagerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindAuthOnboardingFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindBirthdayFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindCountrySearchFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindInputFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLocationFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLoginFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhoneValidationFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhotoFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindRegistrationFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeactivateAccountFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteCommentFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeletePromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteSelectFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root AppComponent implementation. Subcomponents are inner, non-static classes, so they read the
 * app-wide providers below through DaggerAppComponent.this and do not take them as constructor
 * arguments.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App-level providers shared by every subcomponent. Injection code calls get() each time it
     * needs a value, so the binding behind each provider decides whether a new or an existing
     * object comes back.
     */
    private Provider<ApiService> provideApiProvider;
    private Provider<AuthService> provideAuthApiProvider;
    private Provider<Context> provideContextProvider;
    private Provider<LocaleHelper> provideLocaleHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<TrackService> provideTrackApiProvider;

    /**
     * Subcomponent for one MainActivity. The delete-flow fragment subcomponents are nested in it
     * and reach it through MainActivitySubcomponentImpl.this, so they can exist only inside an
     * activity subcomponent instance.
     */
    private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

        /**
         * Subcomponent for DeleteSelectFragment. Every dependency it injects comes from the
         * enclosing activity subcomponent or the app component.
         */
        private final class DeleteSelectFragmentSubcomponentImpl implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent {
            /**
             * The fragment argument is not stored. Its only use is the null check in the factory.
             */
            private DeleteSelectFragmentSubcomponentImpl(DeleteSelectFragment fragment) {
            }

            /**
             * Fills the fields of the given instance in place. The value returned by the helper is
             * not used here.
             */
            @Override
            public void inject(DeleteSelectFragment instance) {
                this.injectDeleteSelectFragment(instance);
            }

            /**
             * The androidInjector field is set first, then the BaseFragment fields. Each provider
             * is queried on every call, so a fragment injected again gets whatever the providers
             * return at that moment. The same seven BaseFragment fields are set in all five
             * delete-flow fragments, so a field added to BaseFragment has to be added to each of
             * them.
             */
            private DeleteSelectFragment injectDeleteSelectFragment(DeleteSelectFragment instance) {
                // Passes the activity's dispatching injector to the fragment so that
                // DaggerFragment can inject its own child fragments through the same activity
                // subcomponent.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                // The database helper comes from a method call on the app component and not from a
                // provider field like the other services.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteSelectFragment subcomponents. A null fragment throws
         * NullPointerException here, before any subcomponent is built.
         */
        private final class DeleteSelectFragmentSubcomponentFactory implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent create(DeleteSelectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteSelectFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeletePromoFragment. It follows the same injection steps as
         * DeleteSelectFragment, and the fragment argument is not stored.
         */
        private final class DeletePromoFragmentSubcomponentImpl implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent {
            private DeletePromoFragmentSubcomponentImpl(DeletePromoFragment fragment) {
            }

            @Override
            public void inject(DeletePromoFragment instance) {
                this.injectDeletePromoFragment(instance);
            }

            /**
             * Same field order as the other delete-flow fragments: androidInjector first, then the
             * BaseFragment fields.
             */
            private DeletePromoFragment injectDeletePromoFragment(DeletePromoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeletePromoFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeletePromoFragmentSubcomponentFactory implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent create(DeletePromoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeletePromoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeleteFragment. It follows the same injection steps as the other
         * delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeleteFragmentSubcomponentImpl implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent {
            private DeleteFragmentSubcomponentImpl(DeleteFragment fragment) {
            }

            @Override
            public void inject(DeleteFragment instance) {
                this.injectDeleteFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeleteFragment injectDeleteFragment(DeleteFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteFragment subcomponents. A null fragment throws NullPointerException
         * here.
         */
        private final class DeleteFragmentSubcomponentFactory implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent create(DeleteFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeleteCommentFragment. It follows the same injection steps as the other
         * delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeleteCommentFragmentSubcomponentImpl implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent {
            private DeleteCommentFragmentSubcomponentImpl(DeleteCommentFragment fragment) {
            }

            @Override
            public void inject(DeleteCommentFragment instance) {
                this.injectDeleteCommentFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeleteCommentFragment injectDeleteCommentFragment(DeleteCommentFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteCommentFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeleteCommentFragmentSubcomponentFactory implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent create(DeleteCommentFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteCommentFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeactivateAccountFragment. It follows the same injection steps as the
         * other delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeactivateAccountFragmentSubcomponentImpl implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent {
            private DeactivateAccountFragmentSubcomponentImpl(DeactivateAccountFragment fragment) {
            }

            @Override
            public void inject(DeactivateAccountFragment instance) {
                this.injectDeactivateAccountFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeactivateAccountFragment injectDeactivateAccountFragment(DeactivateAccountFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeactivateAccountFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeactivateAccountFragmentSubcomponentFactory implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent create(DeactivateAccountFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeactivateAccountFragmentSubcomponentImpl(fragment);
            }
        }

    }

    /**
     * Factory for MainActivity subcomponents. A null activity throws NullPointerException before
     * the subcomponent is constructed. Each call builds a separate subcomponent instance.
     */
    private final class MainActivitySubcomponentFactory implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory {
        @Override
        public MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for AuthActivity. It holds one provider per fragment subcomponent factory,
     * covering the auth, recovery and GDPR fragments.
     */
    private final class AuthActivitySubcomponentImpl implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {
        /**
         * Each field holds a Provider of a factory, not the factory itself, so a factory is
         * obtained through get() when it is needed. The fields are not final and are not assigned
         * where they are declared.
         */
        private Provider<AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory> countrySearchFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory> authOnboardingFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory> verifyEmailVer2FragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory> gdprSimpleFragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory> gdprPagerDialogFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory> phoneValidationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory> inputFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory> photoFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory> birthdayFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory> genderFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory> genderMultipleFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory> genderPromptFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory> genderPromptMultipleFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory> confirmEmailVer2FragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory> gdprCornerDialogFragmentSubcomponentFactoryProvider;

        /**
         * The constructor does nothing except call initialize(activity), so all setup of this
         * subcomponent's state belongs in that method.
         */
        private AuthActivitySubcomponentImpl(AuthActivity activity) {
            initialize(activity);
        }

    }

}
