package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveMixBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindPhotoDeleteDialogFragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostPresenter;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationPresenter;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. Every nested subcomponent reads these Provider fields through
 * DaggerAppComponent.this, so all fragments draw from the same providers. Whether two get() calls
 * return the same object depends on how each provider was built, not on this class. The fields
 * must be assigned before any inject() below runs, or the get() calls throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  /**
   * Subcomponent bound to one MainActivity. Fragment subcomponents nested here can reach that
   * activity through MainActivitySubcomponentImpl.this.arg0, so they belong to the activity
   * instance that created this subcomponent.
   */
  private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    /**
     * Only read by getInteractiveMixBoostPresenter, which hands this activity to each new
     * InteractiveMixBoostPresenter.
     */
    private final MainActivity arg0;

    private final class MutualFullScreenDialogFragmentSubcomponentImpl implements DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent {
      /**
       * The fragment passed to the factory is neither stored nor read. inject() gets the instance
       * again as its own argument, and that argument is the one populated.
       */
      private MutualFullScreenDialogFragmentSubcomponentImpl(MutualFullScreenDialogFragment fragment) {
      }

      @Override
      public void inject(MutualFullScreenDialogFragment mutualFullScreenDialogFragment) {
        injectMutualFullScreenDialogFragment(mutualFullScreenDialogFragment);
      }

      /**
       * Base-class fields first, then the three MutualFullScreenDialogFragment fields. The fields
       * are only assigned here and none is read, so all of them are set before inject() returns.
       * The return value is discarded by inject().
       */
      private MutualFullScreenDialogFragment injectMutualFullScreenDialogFragment(
          MutualFullScreenDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        MutualFullScreenDialogFragment_MembersInjector.injectNotificationCenter(instance, DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        // getFunnelResponse() is called on each injection rather than cached in this subcomponent.
        MutualFullScreenDialogFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        MutualFullScreenDialogFragment_MembersInjector.injectLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class MutualFullScreenDialogFragmentSubcomponentFactory implements DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory {
      @Override
      public DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent create(
          MutualFullScreenDialogFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new MutualFullScreenDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoDeleteDialogFragmentSubcomponentImpl implements DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent {
      private PhotoDeleteDialogFragmentSubcomponentImpl(PhotoDeleteDialogFragment fragment) {
      }

      @Override
      public void inject(PhotoDeleteDialogFragment photoDeleteDialogFragment) {
        injectPhotoDeleteDialogFragment(photoDeleteDialogFragment);
      }

      /**
       * Receives only the five BaseDialogFragment fields. This dialog gets no notification center,
       * locale helper or auth service.
       */
      private PhotoDeleteDialogFragment injectPhotoDeleteDialogFragment(
          PhotoDeleteDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }
    }

    private final class PhotoDeleteDialogFragmentSubcomponentFactory implements DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory {
      @Override
      public DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent create(
          PhotoDeleteDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoDeleteDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoViewFragmentSubcomponentImpl implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent {
      private PhotoViewFragmentSubcomponentImpl(PhotoViewFragment fragment) {
      }

      @Override
      public void inject(PhotoViewFragment photoViewFragment) {
        injectPhotoViewFragment(photoViewFragment);
      }

      /**
       * PhotoViewFragment is injected as a DaggerFragment and BaseFragment subclass. It gets the
       * same eight base fields as the other BaseFragment screens, plus a notification center and a
       * PromoFactory.
       */
      private PhotoViewFragment injectPhotoViewFragment(PhotoViewFragment instance) {
        // Setting the fragment's AndroidInjector lets fragments hosted inside it ask for injection
        // in turn. The BaseDialogFragment-based screens in this class never receive one.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        PhotoViewFragment_MembersInjector.injectNotificationCenter(instance, DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        PhotoViewFragment_MembersInjector.injectPromoFactory(instance, DaggerAppComponent.this.providePromoFactoryProvider.get());
        return instance;
      }
    }

    private final class PhotoViewFragmentSubcomponentFactory implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory {
      @Override
      public PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent create(
          PhotoViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoVerificationFragmentSubcomponentImpl implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent {
      private PhotoVerificationFragmentSubcomponentImpl(PhotoVerificationFragment fragment) {
      }

      @Override
      public void inject(PhotoVerificationFragment photoVerificationFragment) {
        injectPhotoVerificationFragment(photoVerificationFragment);
      }

      /**
       * Despite its name, this fragment is filled through BaseDialogFragment_MembersInjector, so
       * it takes the dialog base fields and no auth service or locale helper.
       */
      private PhotoVerificationFragment injectPhotoVerificationFragment(
          PhotoVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        // A new presenter is built on every injection, so no two PhotoVerificationFragment
        // instances share one. Injecting the same fragment twice replaces its presenter.
        PhotoVerificationFragment_MembersInjector.injectMPresenter(instance, new PhotoVerificationPresenter());
        PhotoVerificationFragment_MembersInjector.injectMInAppNotificationCenter(instance, DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class PhotoVerificationFragmentSubcomponentFactory implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent create(
          PhotoVerificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoVerificationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoStartVerificationFragmentSubcomponentImpl implements PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent {
      private PhotoStartVerificationFragmentSubcomponentImpl(PhotoStartVerificationFragment fragment) {
      }

      @Override
      public void inject(PhotoStartVerificationFragment photoStartVerificationFragment) {
        injectPhotoStartVerificationFragment(photoStartVerificationFragment);
      }

      /**
       * Gets only the five BaseDialogFragment fields and no presenter. It shares the verification
       * module with PhotoVerificationFragment but none of that fragment's extra fields.
       */
      private PhotoStartVerificationFragment injectPhotoStartVerificationFragment(
          PhotoStartVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }
    }

    private final class PhotoStartVerificationFragmentSubcomponentFactory implements PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent create(
          PhotoStartVerificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoStartVerificationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Gallery picker subcomponent. The PSM_BGPPF_ prefix is part of the type name and must match
     * the factory below.
     */
    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl implements PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent {
      private PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(GalleryPhotoPickerFragment fragment) {
      }

      @Override
      public void inject(GalleryPhotoPickerFragment galleryPhotoPickerFragment) {
        injectGalleryPhotoPickerFragment(galleryPhotoPickerFragment);
      }

      /**
       * Same eight base fields as every BaseFragment screen here, with nothing subclass-specific.
       */
      private GalleryPhotoPickerFragment injectGalleryPhotoPickerFragment(
          GalleryPhotoPickerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory implements PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent create(
          GalleryPhotoPickerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Facebook picker subcomponent, built by the PSM_BFPPF_ factory below.
     */
    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl implements PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent {
      private PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(FacebookPhotoPickerFragment fragment) {
      }

      @Override
      public void inject(FacebookPhotoPickerFragment facebookPhotoPickerFragment) {
        injectFacebookPhotoPickerFragment(facebookPhotoPickerFragment);
      }

      /**
       * Identical field set to the gallery picker. A new base field has to be added to every
       * BaseFragment inject method in this class separately.
       */
      private FacebookPhotoPickerFragment injectFacebookPhotoPickerFragment(
          FacebookPhotoPickerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory implements PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent create(
          FacebookPhotoPickerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class InteractiveMixBoostFragmentSubcomponentImpl implements BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent {
      private InteractiveMixBoostFragmentSubcomponentImpl(InteractiveMixBoostFragment fragment) {
      }

      /**
       * Builds a new interactor from the API and track services on every call. It is created only
       * through getInteractiveMixBoostPresenter, so each presenter owns its own interactor.
       */
      private InteractiveBoostInteractor getInteractiveBoostInteractor() {
        return new InteractiveBoostInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * Constructor argument order is context, interactor, the owning MainActivity, funnel
       * response. Each call produces a fresh presenter and a fresh interactor.
       */
      private InteractiveMixBoostPresenter getInteractiveMixBoostPresenter() {
        return new InteractiveMixBoostPresenter(DaggerAppComponent.this.provideContextProvider.get(), getInteractiveBoostInteractor(), MainActivitySubcomponentImpl.this.arg0, getFunnelResponse());
      }

      @Override
      public void inject(InteractiveMixBoostFragment interactiveMixBoostFragment) {
        injectInteractiveMixBoostFragment(interactiveMixBoostFragment);
      }

      /**
       * The presenter is set last, after the base fields. It is built during this call, so every
       * injection replaces any earlier presenter on the instance.
       */
      private InteractiveMixBoostFragment injectInteractiveMixBoostFragment(
          InteractiveMixBoostFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Only one presenter is built per injection. getInteractiveMixBoostPresenter is called
        // once here and nowhere else.
        InteractiveMixBoostFragment_MembersInjector.injectPresenter(instance, getInteractiveMixBoostPresenter());
        return instance;
      }
    }

    private final class InteractiveMixBoostFragmentSubcomponentFactory implements BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.Factory {
      @Override
      public BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent create(
          InteractiveMixBoostFragment fragment) {
        // Rejects a null fragment before the subcomponent that ties it to this activity is
        // created.
        Preconditions.checkNotNull(fragment);
        return new InteractiveMixBoostFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
