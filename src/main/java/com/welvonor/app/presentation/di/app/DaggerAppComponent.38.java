package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.ProfileInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesContextTagFactory;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesCtxFactory;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor;
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.ProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component that holds the providers read by every fragment injector below. The nested
 * classes are inner, not static, so each subcomponent is bound to one DaggerAppComponent instance
 * and reads its providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields below are shared by all fragment subcomponents. Every injection calls
   * get() on them again, so a change to one provider reaches every fragment type injected here.
   */
  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  /**
   * Activity-level subcomponent. The fragment subcomponents nested in it depend on both its
   * dispatching injector and the app-wide providers, so none of them can exist without an instance
   * of this class.
   */
  private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    /**
     * A factory only pairs a fragment with its subcomponent. Nothing on the fragment is set until
     * inject is called on the result.
     */
    private final class ForgotPasswordFragmentSubcomponentFactory implements RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent create(ForgotPasswordFragment forgotPasswordFragment) {
        // A null fragment stops here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(forgotPasswordFragment);
        return new ForgotPasswordFragmentSubcomponentImpl(forgotPasswordFragment);
      }
    }

    /**
     * ForgotPasswordFragment receives only the base fields and has no bindings of its own.
     */
    private final class ForgotPasswordFragmentSubcomponentImpl implements RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent {
      private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment fragment) {
      }

      @Override
      public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
      }

      /**
       * Fills the fragment passed to inject; the returned reference is that same instance.
       */
      private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        // The child injector comes from the enclosing activity subcomponent, not from the app
        // component, so every fragment injector here reaches through
        // MainActivitySubcomponentImpl.this.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Every injector sets the BaseFragment fields first, in this same order, and only then the
        // fields of the fragment's own class. Each value is taken from its provider at injection
        // time, so the providers must be assigned before the first inject call.
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a component method rather than from a stored provider
        // field, unlike the other base fields.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class ConfirmEmailVer2FragmentSubcomponentFactory implements RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent create(ConfirmEmailVer2Fragment confirmEmailVer2Fragment) {
        Preconditions.checkNotNull(confirmEmailVer2Fragment);
        return new ConfirmEmailVer2FragmentSubcomponentImpl(confirmEmailVer2Fragment);
      }
    }

    private final class VerifyEmailVer2FragmentSubcomponentFactory implements RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory {
      @Override
      public RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent create(VerifyEmailVer2Fragment verifyEmailVer2Fragment) {
        Preconditions.checkNotNull(verifyEmailVer2Fragment);
        return new VerifyEmailVer2FragmentSubcomponentImpl(verifyEmailVer2Fragment);
      }
    }

    /**
     * Adds one binding on top of the base set: a VerifyEmailVer2Interactor built fresh for each
     * injection.
     */
    private final class VerifyEmailVer2FragmentSubcomponentImpl implements RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent {
      private VerifyEmailVer2FragmentSubcomponentImpl(VerifyEmailVer2Fragment fragment) {
      }

      /**
       * Each call makes a new interactor, so two injected VerifyEmailVer2Fragment instances never
       * share one. The API service inside it is whatever provideApiProvider hands out at that
       * moment.
       */
      private VerifyEmailVer2Interactor getVerifyEmailVer2Interactor() {
        return new VerifyEmailVer2Interactor(DaggerAppComponent.this.provideApiProvider.get());
      }

      @Override
      public void inject(VerifyEmailVer2Fragment fragment) {
        injectVerifyEmailVer2Fragment(fragment);
      }

      private VerifyEmailVer2Fragment injectVerifyEmailVer2Fragment(VerifyEmailVer2Fragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set after all base fields, from an interactor made just for this fragment.
        VerifyEmailVer2Fragment_MembersInjector.injectMVer2Interactor(instance, getVerifyEmailVer2Interactor());
        return instance;
      }
    }

    private final class PM_BFSCF_FillingSnapChatFragmentSubcomponentFactory implements ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent create(FillingSnapChatFragment fillingSnapChatFragment) {
        Preconditions.checkNotNull(fillingSnapChatFragment);
        return new PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(fillingSnapChatFragment);
      }
    }

    /**
     * FillingSnapChatFragment receives only the base fields, in the same order as the other
     * injectors.
     */
    private final class PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl implements ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent {
      private PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(FillingSnapChatFragment fragment) {
      }

      @Override
      public void inject(FillingSnapChatFragment fragment) {
        injectFillingSnapChatFragment(fragment);
      }

      private FillingSnapChatFragment injectFillingSnapChatFragment(FillingSnapChatFragment instance) {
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

    private final class RM_BRPF_FragmentRecoveryPasswordSubcomponentFactory implements RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory {
      @Override
      public RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent create(FragmentRecoveryPassword fragmentRecoveryPassword) {
        Preconditions.checkNotNull(fragmentRecoveryPassword);
        return new RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(fragmentRecoveryPassword);
      }
    }

    /**
     * FragmentRecoveryPassword receives only the base fields, in the same order as the other
     * injectors.
     */
    private final class RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl implements RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent {
      private RM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(FragmentRecoveryPassword password) {
      }

      @Override
      public void inject(FragmentRecoveryPassword password) {
        injectFragmentRecoveryPassword(password);
      }

      private FragmentRecoveryPassword injectFragmentRecoveryPassword(FragmentRecoveryPassword instance) {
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

    private final class EditProfileFragmentSubcomponentFactory implements ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent create(EditProfileFragment editProfileFragment) {
        Preconditions.checkNotNull(editProfileFragment);
        return new EditProfileFragmentSubcomponentImpl(editProfileFragment);
      }
    }

    /**
     * EditProfileFragment gets the base fields plus a presenter and a funnel response.
     */
    private final class EditProfileFragmentSubcomponentImpl implements ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {
      }

      /**
       * Builds a new presenter on every injection from the app-wide providers; two
       * EditProfileFragment instances never share a presenter.
       */
      private EditProfilePresenter getEditProfilePresenter() {
        return new EditProfilePresenter(DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
      }

      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is built here rather than held by the subcomponent, so every inject call
        // replaces it with a new one.
        EditProfileFragment_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
        // The funnel response is fetched on its own; the presenter above is not built with it.
        EditProfileFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentFactory implements ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment profileFragment) {
        Preconditions.checkNotNull(profileFragment);
        // A fresh ProfileFragmentModule is made on every create call, so the context tag and ctx
        // it yields belong to this one subcomponent and are never shared with another profile
        // screen's subcomponent.
        return new ProfileFragmentSubcomponentImpl(new ProfileFragmentModule(), profileFragment);
      }
    }

    /**
     * Keeps the module for its whole life so that every profile object built through this
     * subcomponent draws from the same ProfileFragmentModule.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent {
      private final ProfileFragmentModule profileFragmentModule;

      private ProfileFragmentSubcomponentImpl(ProfileFragmentModule profileFragmentModule,
          ProfileFragment fragment) {
        this.profileFragmentModule = profileFragmentModule;
      }

      /**
       * Builds a new interactor on every call. The context tag and ctx come from this
       * subcomponent's own module, so the interactor and the presenter of one injection read the
       * same module instance.
       */
      private ProfileInteractor getProfileInteractor() {
        return new ProfileInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideLocaleHelperProvider.get(), DaggerAppComponent.this.userSympathyServiceProvider.get(), ProfileFragmentModule_ProvidesContextTagFactory.providesContextTag(profileFragmentModule), ProfileFragmentModule_ProvidesCtxFactory.providesCtx(profileFragmentModule));
      }

      /**
       * Calls getProfileInteractor itself, so each presenter owns a newly built interactor. The
       * funnel response, track service, API service, database helper and preferences are fetched
       * again here, apart from the fetches made inside the interactor.
       */
      private ProfilePresenter getProfilePresenter() {
        return new ProfilePresenter(getProfileInteractor(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.provideTrackApiProvider.get(), ProfileFragmentModule_ProvidesContextTagFactory.providesContextTag(profileFragmentModule), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * The presenter is the only field beyond the base set, but building it also builds an
       * interactor, so one inject call creates both objects.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set last, after all base fields, from the presenter chain built for this single
        // injection.
        ProfileFragment_MembersInjector.injectMPresenter(instance, getProfilePresenter());
        return instance;
      }
    }

    /**
     * Subcomponent for MutualFullScreenDialogFragment; inject hands the dialog to its private
     * injector method.
     */
    private final class MutualFullScreenDialogFragmentSubcomponentImpl implements DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent {
      private MutualFullScreenDialogFragmentSubcomponentImpl(MutualFullScreenDialogFragment fragment) {
      }

      @Override
      public void inject(MutualFullScreenDialogFragment fragment) {
        injectMutualFullScreenDialogFragment(fragment);
      }
    }
  }
}
