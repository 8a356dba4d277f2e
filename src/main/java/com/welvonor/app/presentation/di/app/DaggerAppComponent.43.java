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
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.activities.LoginBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. The fields below hold the app-wide providers, and the nested
 * subcomponent classes read them straight from the enclosing instance. Each one must be assigned
 * before any inject call reaches it, or that call fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> provideApiProvider;
  private Provider<AuthService> provideAuthApiProvider;
  private Provider<Context> provideContextProvider;
  private Provider<LocaleHelper> provideLocaleHelperProvider;
  private Provider<PreferencesHelper> providePreferencesHelperProvider;
  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Activity-level subcomponent for AuthActivity. It is a non-static inner class, so it keeps a
   * reference to its DaggerAppComponent and uses that component's providers without copying them.
   * Every fragment subcomponent declared inside it is in turn bound to this activity instance.
   */
  private final class AuthActivitySubcomponentImpl
      implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {
    /**
     * One factory provider per fragment or dialog type that can be injected while AuthActivity is
     * running. The field set and the assignments in initialize must match one to one. A field left
     * unassigned stays null and only fails when that fragment type is first injected.
     */
    private Provider<AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory> authOnboardingFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory> birthdayFragmentSubcomponentFactoryProvider;
    private Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory> confirmEmailVer2FragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory> countrySearchFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
    private Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;
    private Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
    private Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory> gdprCornerDialogFragmentSubcomponentFactoryProvider;
    private Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory> gdprPagerDialogFragmentSubcomponentFactoryProvider;
    private Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory> gdprSimpleFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory> genderFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory> genderMultipleFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory> genderPromptFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory> genderPromptMultipleFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory> inputFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory> phoneValidationFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory> photoFragmentSubcomponentFactoryProvider;
    private Provider<AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;
    private Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory> verifyEmailVer2FragmentSubcomponentFactoryProvider;

    // Each provider hands out a fresh factory for its fragment subcomponent.
    private void initialize(AuthActivity activity) {
      authOnboardingFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory get() {
          return new AuthOnboardingFragmentSubcomponentFactory();
        }
      };
      registrationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
      galleryPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory get() {
          return new AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory();
        }
      };
      facebookPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory get() {
          return new AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory();
        }
      };
      genderFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory get() {
          return new GenderFragmentSubcomponentFactory();
        }
      };
      genderMultipleFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory get() {
          return new GenderMultipleFragmentSubcomponentFactory();
        }
      };
      inputFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory get() {
          return new InputFragmentSubcomponentFactory();
        }
      };
      locationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory();
        }
      };
      photoFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory get() {
          return new PhotoFragmentSubcomponentFactory();
        }
      };
      birthdayFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory get() {
          return new BirthdayFragmentSubcomponentFactory();
        }
      };
      loginFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      countrySearchFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory get() {
          return new CountrySearchFragmentSubcomponentFactory();
        }
      };
      phoneValidationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory get() {
          return new PhoneValidationFragmentSubcomponentFactory();
        }
      };
      genderPromptFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory get() {
          return new GenderPromptFragmentSubcomponentFactory();
        }
      };
      genderPromptMultipleFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory get() {
          return new AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory();
        }
      };
      forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get() {
          return new ForgotPasswordFragmentSubcomponentFactory();
        }
      };
      fragmentRecoveryPasswordSubcomponentFactoryProvider = new Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory get() {
          return new RM_BRPF_FragmentRecoveryPasswordSubcomponentFactory();
        }
      };
      verifyEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory get() {
          return new VerifyEmailVer2FragmentSubcomponentFactory();
        }
      };
      confirmEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory get() {
          return new ConfirmEmailVer2FragmentSubcomponentFactory();
        }
      };
      gdprSimpleFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory get() {
          return new GdprSimpleFragmentSubcomponentFactory();
        }
      };
      gdprPagerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory get() {
          return new GdprPagerDialogFragmentSubcomponentFactory();
        }
      };
      gdprCornerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory get() {
          return new GdprCornerDialogFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(AuthActivity activity) {
      injectAuthActivity(activity);
    }

    /**
     * The dispatching injector is set before the LoginBaseActivity fields. Each provider's get()
     * runs once per injection, so injecting a second activity asks the providers again rather than
     * reusing this activity's values.
     */
    private AuthActivity injectAuthActivity(AuthActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      LoginBaseActivity_MembersInjector.injectMLocalHelper(activity, provideLocaleHelperProvider.get());
      LoginBaseActivity_MembersInjector.injectTrackService(activity, provideTrackApiProvider.get());
      return activity;
    }

    /**
     * The fragment passed to the constructor is not stored. The same fragment has to be passed to
     * inject again.
     */
    private final class GdprSimpleFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent {
      private GdprSimpleFragmentSubcomponentImpl(GdprSimpleFragment fragment) {
      }

      @Override
      public void inject(GdprSimpleFragment fragment) {
        injectGdprSimpleFragment(fragment);
      }
    }

    /**
     * Factory handed out by gdprPagerDialogFragmentSubcomponentFactoryProvider. Each create call
     * returns a new subcomponent.
     */
    private final class GdprPagerDialogFragmentSubcomponentFactory implements GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory {
      @Override
      public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent create(GdprPagerDialogFragment fragment) {
        // A null fragment is rejected here with a NullPointerException, before any subcomponent
        // exists.
        Preconditions.checkNotNull(fragment);
        return new GdprPagerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state of its own: the constructor argument is dropped, and everything injected
     * comes from the activity subcomponent or the root component.
     */
    private final class GdprPagerDialogFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent {
      private GdprPagerDialogFragmentSubcomponentImpl(GdprPagerDialogFragment fragment) {
      }

      @Override
      public void inject(GdprPagerDialogFragment fragment) {
        injectGdprPagerDialogFragment(fragment);
      }

      /**
       * The injector set on the fragment is the activity subcomponent's dispatching injector, not
       * a fragment-level one. As a result, anything this dialog later injects is resolved against
       * the bindings listed in AuthActivitySubcomponentImpl.initialize. The remaining calls fill
       * the BaseFragment fields; each provider is asked anew for every dialog instance.
       */
      private GdprPagerDialogFragment injectGdprPagerDialogFragment(GdprPagerDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper has no provider field. It is obtained by a method on the root
        // component, so it has to be reached through DaggerAppComponent.this.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the pager dialog factory: one new subcomponent per create call, and null is
     * refused.
     */
    private final class GdprCornerDialogFragmentSubcomponentFactory implements GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory {
      @Override
      public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent create(GdprCornerDialogFragment fragment) {
        // A null fragment causes a NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new GdprCornerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Like the pager dialog subcomponent, it holds no state and ignores its constructor argument.
     */
    private final class GdprCornerDialogFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent {
      private GdprCornerDialogFragmentSubcomponentImpl(GdprCornerDialogFragment fragment) {
      }

      @Override
      public void inject(GdprCornerDialogFragment fragment) {
        injectGdprCornerDialogFragment(fragment);
      }

      /**
       * Mirrors injectGdprPagerDialogFragment line for line. If BaseFragment gains or drops an
       * injected member, both methods need the same change, or one dialog type will be left with
       * that field unset.
       */
      private GdprCornerDialogFragment injectGdprCornerDialogFragment(GdprCornerDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }
  }
}
