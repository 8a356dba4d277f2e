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
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptsContainerFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesContextTagFactory;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesCtxFactory;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationPresenter;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.ProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component root that holds one provider per shared binding. The nested subcomponents read these
 * fields directly, so every fragment injected below gets its dependencies from the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * Inner, non-static class. It reaches the outer component's providers and its own dispatching
   * injector, so each fragment subcomponent below is tied to one activity subcomponent instance.
   */
  private final class FragmentContainerActivitySubcomponentImpl implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {

    private final class PromptsContainerFragmentSubcomponentFactory implements ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent create(PromptsContainerFragment instance) {
        // A null fragment throws NullPointerException here, before any subcomponent object is
        // built.
        Preconditions.checkNotNull(instance);
        return new PromptsContainerFragmentSubcomponentImpl(instance);
      }
    }

    private final class PromptsContainerFragmentSubcomponentImpl implements ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The same fragment is passed again to inject(), which
       * does all the work.
       */
      private PromptsContainerFragmentSubcomponentImpl(PromptsContainerFragment fragment) {

      }

      @Override
      public void inject(PromptsContainerFragment fragment) {
        injectPromptsContainerFragment(fragment);
      }

      /**
       * Sets the fragment's Android injector first, pointing it at the enclosing activity
       * subcomponent's dispatching injector. Each remaining value is fetched with a separate get()
       * call per field, so whether two fragments share an instance depends on the provider, not on
       * this method.
       */
      private PromptsContainerFragment injectPromptsContainerFragment(PromptsContainerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Resolved through the enclosing classes, not this subcomponent. It is the only dependency
        // here besides the owner refresher that the other container fragments do not receive.
        PromptsContainerFragment_MembersInjector.injectMLocationInteractor(instance, getLocationInteractor());
        PromptsContainerFragment_MembersInjector.injectOwnerRefresher(instance, DaggerAppComponent.this.getOwnerRefresher());
        return instance;
      }
    }

    private final class CM_BRPF_FragmentRecoveryPasswordSubcomponentFactory implements ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory {
      @Override
      public ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent create(FragmentRecoveryPassword instance) {
        Preconditions.checkNotNull(instance);
        return new CM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(instance);
      }
    }

    private final class CM_BRPF_FragmentRecoveryPasswordSubcomponentImpl implements ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent {
      private CM_BRPF_FragmentRecoveryPasswordSubcomponentImpl(FragmentRecoveryPassword fragment) {

      }

      @Override
      public void inject(FragmentRecoveryPassword fragment) {
        injectFragmentRecoveryPassword(fragment);
      }

      /**
       * Receives only the common base-fragment members and no screen-specific ones.
       */
      private FragmentRecoveryPassword injectFragmentRecoveryPassword(FragmentRecoveryPassword instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class PM_BFSCF_FillingSnapChatFragmentSubcomponentFactory implements ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent create(FillingSnapChatFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(instance);
      }
    }

    private final class PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl implements ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent {
      private PM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(FillingSnapChatFragment fragment) {

      }

      @Override
      public void inject(FillingSnapChatFragment fragment) {
        injectFillingSnapChatFragment(fragment);
      }

      /**
       * Like the recovery-password case, this fills only the base-fragment members.
       */
      private FillingSnapChatFragment injectFillingSnapChatFragment(FillingSnapChatFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class EditProfileFragmentSubcomponentFactory implements ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent create(EditProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        return new EditProfileFragmentSubcomponentImpl(instance);
      }
    }

    private final class EditProfileFragmentSubcomponentImpl implements ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {

      }

      /**
       * Builds a new presenter on every call. Each injected EditProfileFragment therefore gets its
       * own presenter, while the services passed in come from the shared providers.
       */
      private EditProfilePresenter getEditProfilePresenter() {
        return new EditProfilePresenter(DaggerAppComponent.this.getDatabaseHelper(), provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
      }

      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is built at this point, after the base members are set, from the same
        // providers the base fields just used.
        EditProfileFragment_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
        EditProfileFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentFactory implements ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory {
      @Override
      public ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent create(ProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        // A fresh ProfileFragmentModule is created for every ProfileFragment. The context tag and
        // ctx values therefore come from a module instance owned by that one subcomponent.
        return new ProfileFragmentSubcomponentImpl(new ProfileFragmentModule(), instance);
      }
    }

    private final class ProfileFragmentSubcomponentImpl implements ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent {
      /**
       * Kept so both factory calls below read from the same module instance for the lifetime of
       * this subcomponent.
       */
      private final ProfileFragmentModule profileFragmentModule;

      private ProfileFragmentSubcomponentImpl(ProfileFragmentModule profileFragmentModule,
          ProfileFragment fragment) {

        this.profileFragmentModule = profileFragmentModule;
      }

      /**
       * Creates a new interactor on each call. The last two arguments come from this
       * subcomponent's own module; everything else comes from outer-component providers.
       */
      private ProfileInteractor getProfileInteractor() {
        return new ProfileInteractor(provideApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), DaggerAppComponent.this.getFunnelResponse(), provideContextProvider.get(), provideLocaleHelperProvider.get(), userSympathyServiceProvider.get(), ProfileFragmentModule_ProvidesContextTagFactory.providesContextTag(profileFragmentModule), ProfileFragmentModule_ProvidesCtxFactory.providesCtx(profileFragmentModule));
      }

      private ProfilePresenter getProfilePresenter() {
        // Calls getProfileInteractor(), so each presenter gets its own interactor. The context tag
        // is requested from the module twice, once here and once inside the interactor. Whether
        // the two values are the same object depends on the module, not on this code.
        return new ProfilePresenter(getProfileInteractor(), DaggerAppComponent.this.getFunnelResponse(), provideTrackApiProvider.get(), ProfileFragmentModule_ProvidesContextTagFactory.providesContextTag(profileFragmentModule), provideApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), providePromoFactoryProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter, and with it the interactor, is built only when the fragment is injected,
        // not when the subcomponent is created.
        ProfileFragment_MembersInjector.injectMPresenter(instance, getProfilePresenter());
        return instance;
      }
    }

    private final class PhotoViewFragmentSubcomponentFactory implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory {
      @Override
      public PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent create(PhotoViewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PhotoViewFragmentSubcomponentImpl(instance);
      }
    }

    private final class PhotoViewFragmentSubcomponentImpl implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent {
      private PhotoViewFragmentSubcomponentImpl(PhotoViewFragment fragment) {

      }

      @Override
      public void inject(PhotoViewFragment fragment) {
        injectPhotoViewFragment(fragment);
      }

      /**
       * Besides the base members, this fragment also receives the in-app notification center and
       * the promo factory. The promo factory provider is also used by ProfilePresenter.
       */
      private PhotoViewFragment injectPhotoViewFragment(PhotoViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        PhotoViewFragment_MembersInjector.injectNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        PhotoViewFragment_MembersInjector.injectPromoFactory(instance, providePromoFactoryProvider.get());
        return instance;
      }
    }

    private final class PhotoVerificationFragmentSubcomponentFactory implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent create(PhotoVerificationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PhotoVerificationFragmentSubcomponentImpl(instance);
      }
    }

    private final class PhotoVerificationFragmentSubcomponentImpl implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent {
      private PhotoVerificationFragmentSubcomponentImpl(PhotoVerificationFragment fragment) {

      }

      @Override
      public void inject(PhotoVerificationFragment fragment) {
        injectPhotoVerificationFragment(fragment);
      }

      /**
       * PhotoVerificationFragment is injected through the dialog-fragment members, not the
       * DaggerFragment or BaseFragment ones. No Android injector, auth service or locale helper is
       * set on it here.
       */
      private PhotoVerificationFragment injectPhotoVerificationFragment(
          PhotoVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        // The presenter is created with no arguments and no provider, so it takes no dependencies
        // from the component. Each injection gets a new instance.
        PhotoVerificationFragment_MembersInjector.injectMPresenter(instance, new PhotoVerificationPresenter());
        PhotoVerificationFragment_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }
  }
}
