package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment;
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment_MembersInjector;
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment;
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindCountrySearchFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhoneValidationFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor;
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * The auth activity subcomponent below holds the subcomponent implementations and
 * factories that inject the authentication and recovery fragments with their
 * dependencies from the component's providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<AuthTrackService> authTrackServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  /**
   * Builds one subcomponent per fragment type for the auth activity. Each factory rejects a null
   * fragment before building, and each injector fills the fragment's fields from the outer
   * component's providers.
   */
  private final class AuthActivitySubcomponentImpl
      implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {
    private final class GdprSimpleFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory {
      @Override
      public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent create(
          GdprSimpleFragment instance) {
        // A null fragment fails here with a NullPointerException, so no subcomponent is ever built
        // around a missing instance.
        Preconditions.checkNotNull(instance);
        return new GdprSimpleFragmentSubcomponentImpl(instance);
      }
    }

    private final class GdprSimpleFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The subcomponent keeps no state of its own, and every
       * value it injects comes from the enclosing component's providers.
       */
      private GdprSimpleFragmentSubcomponentImpl(GdprSimpleFragment gdprSimpleFragment) {

      }

      /**
       * Fields are set from the topmost supertype down: the Android injector first, then the
       * BaseFragment fields, then the fields this class declares. Keep that order when adding a
       * field, so subtype members are always assigned after inherited ones.
       */
      private GdprSimpleFragment injectGdprSimpleFragment(GdprSimpleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Each provider's get() is called once per field on every injection, so two injections of
        // the same fragment can receive different instances unless the provider itself scopes
        // them.
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper comes from a method call rather than a provider field, and the call
        // happens again on each injection.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Only this fragment receives the in-app notification center; it is set after all
        // inherited fields.
        GdprSimpleFragment_MembersInjector.injectNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        return instance;
      }

      @Override
      public void inject(GdprSimpleFragment fragment) {
        // The filled instance returned by the helper is discarded; the fragment passed in is
        // changed in place.
        injectGdprSimpleFragment(fragment);
      }
    }

    private final class PhoneValidationFragmentSubcomponentFactory
        implements AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory {
      @Override
      public AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent create(
          PhoneValidationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PhoneValidationFragmentSubcomponentImpl(instance);
      }
    }

    private final class PhoneValidationFragmentSubcomponentImpl
        implements AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent {
      /**
       * The phone validation fragment is built with no state; the instance passed to the factory
       * is dropped.
       */
      private PhoneValidationFragmentSubcomponentImpl(PhoneValidationFragment phoneValidationFragment) {

      }

      @Override
      public void inject(PhoneValidationFragment fragment) {
        injectPhoneValidationFragment(fragment);
      }

      /**
       * Only the Android injector and the auth tracking service are set on this path. No
       * BaseFragment field is filled, so this fragment cannot rely on the context, API services,
       * database, preferences or locale helpers being injected here.
       */
      private PhoneValidationFragment injectPhoneValidationFragment(PhoneValidationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        PhoneValidationFragment_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
        return instance;
      }
    }

    private final class CountrySearchFragmentSubcomponentFactory
        implements AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory {
      @Override
      public AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent create(
          CountrySearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CountrySearchFragmentSubcomponentImpl(instance);
      }
    }

    private final class CountrySearchFragmentSubcomponentImpl
        implements AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent {
      private CountrySearchFragmentSubcomponentImpl(CountrySearchFragment countrySearchFragment) {

      }

      @Override
      public void inject(CountrySearchFragment fragment) {
        injectCountrySearchFragment(fragment);
      }

      /**
       * Like the phone validation path, this sets just the Android injector and the tracking
       * service. None of the BaseFragment fields are filled.
       */
      private CountrySearchFragment injectCountrySearchFragment(CountrySearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        CountrySearchFragment_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
        return instance;
      }
    }

    private final class ForgotPasswordFragmentSubcomponentFactory
        implements RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent create(
          ForgotPasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ForgotPasswordFragmentSubcomponentImpl(instance);
      }
    }

    private final class ForgotPasswordFragmentSubcomponentImpl
        implements RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent {
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment forgotPasswordFragment) {

      }

      @Override
      public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
      }

      /**
       * The full BaseFragment set is injected and nothing beyond it, so this fragment adds no
       * injected fields of its own.
       */
      private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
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
     * Builds the subcomponent for GenderPromptMultipleFragment; a null fragment is refused before
     * construction.
     */
    private final class AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory
        implements AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory {
      @Override
      public AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent create(
          GenderPromptMultipleFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(instance);
      }
    }

    private final class AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl
        implements AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent {
      private AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(
          GenderPromptMultipleFragment genderPromptMultipleFragment) {

      }

      @Override
      public void inject(GenderPromptMultipleFragment fragment) {
        injectGenderPromptMultipleFragment(fragment);
      }

      /**
       * Same field set and order as the single gender prompt injector below; if one list changes,
       * the other has to be checked by hand.
       */
      private GenderPromptMultipleFragment injectGenderPromptMultipleFragment(
          GenderPromptMultipleFragment instance) {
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

    private final class GenderPromptFragmentSubcomponentFactory
        implements AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory {
      @Override
      public AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent create(
          GenderPromptFragment instance) {
        Preconditions.checkNotNull(instance);
        return new GenderPromptFragmentSubcomponentImpl(instance);
      }
    }

    private final class GenderPromptFragmentSubcomponentImpl
        implements AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent {
      private GenderPromptFragmentSubcomponentImpl(GenderPromptFragment genderPromptFragment) {

      }

      @Override
      public void inject(GenderPromptFragment fragment) {
        injectGenderPromptFragment(fragment);
      }

      /**
       * Injects the Android injector and the seven BaseFragment fields, in the same order as the
       * other BaseFragment injectors here.
       */
      private GenderPromptFragment injectGenderPromptFragment(GenderPromptFragment instance) {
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
     * Builds the subcomponent for FragmentRecoveryPassword; a null fragment is refused before
     * construction.
     */
    private final class RM_BRPF_FragmentRecoveryPasswordSubcomponentFactory
        implements RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory {
      @Override
      public RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent create(
          FragmentRecoveryPassword instance) {
        Preconditions.checkNotNull(instance);
        return new RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(instance);
      }
    }

    private final class RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl
        implements RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent {
      private RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(
          FragmentRecoveryPassword fragmentRecoveryPassword) {

      }

      @Override
      public void inject(FragmentRecoveryPassword fragment) {
        injectFragmentRecoveryPassword(fragment);
      }

      /**
       * Only the inherited fields are injected; this fragment declares none of its own on this
       * path.
       */
      private FragmentRecoveryPassword injectFragmentRecoveryPassword(
          FragmentRecoveryPassword instance) {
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

    private final class VerifyEmailVer2FragmentSubcomponentFactory
        implements RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent create(
          VerifyEmailVer2Fragment instance) {
        Preconditions.checkNotNull(instance);
        return new VerifyEmailVer2FragmentSubcomponentImpl(instance);
      }
    }

    private final class VerifyEmailVer2FragmentSubcomponentImpl
        implements RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent {
      private VerifyEmailVer2FragmentSubcomponentImpl(
          VerifyEmailVer2Fragment verifyEmailVer2Fragment) {

      }

      @Override
      public void inject(VerifyEmailVer2Fragment fragment) {
        injectVerifyEmailVer2Fragment(fragment);
      }

      /**
       * The interactor is set last, after every inherited field, so it is the one value specific
       * to this fragment.
       */
      private VerifyEmailVer2Fragment injectVerifyEmailVer2Fragment(VerifyEmailVer2Fragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // A fresh interactor is built for each injection rather than shared between fragments.
        VerifyEmailVer2Fragment_MembersInjector.injectMVer2Interactor(instance, getVerifyEmailVer2Interactor());
        return instance;
      }

      /**
       * Each call makes a new VerifyEmailVer2Interactor around whatever ApiService the provider
       * returns at that moment. For example, two injected fragments get two separate interactors,
       * even if the provider hands both of them one shared ApiService.
       */
      private VerifyEmailVer2Interactor getVerifyEmailVer2Interactor() {
        return new VerifyEmailVer2Interactor(provideApiProvider.get());
      }
    }

    private final class ConfirmEmailVer2FragmentSubcomponentFactory
        implements RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent create(
          ConfirmEmailVer2Fragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConfirmEmailVer2FragmentSubcomponentImpl(instance);
      }
    }

    private final class ConfirmEmailVer2FragmentSubcomponentImpl
        implements RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent {
      private ConfirmEmailVer2FragmentSubcomponentImpl(
          ConfirmEmailVer2Fragment confirmEmailVer2Fragment) {

      }

      @Override
      public void inject(ConfirmEmailVer2Fragment fragment) {
        injectConfirmEmailVer2Fragment(fragment);
      }

      /**
       * Injects the Android injector and the seven BaseFragment fields in the shared order. This
       * fragment receives no interactor, unlike the verify email fragment.
       */
      private ConfirmEmailVer2Fragment injectConfirmEmailVer2Fragment(
          ConfirmEmailVer2Fragment instance) {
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
  }

}
