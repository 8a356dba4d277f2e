package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.thread.ThreadFragmentModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment_MembersInjector;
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
 * Component that owns the app-wide providers. Every nested subcomponent reads them through
 * DaggerAppComponent.this, so these fields must be set before any fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each injection method calls get() at the moment a fragment is injected. A fragment receives
   * whatever its provider returns at that point, and the providers' scoping decides whether
   * fragments share one instance.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  /**
   * Inner, non-static class, so it can reach the outer component's providers. The fragment
   * subcomponents below are inner classes of this one, which lets them pass the activity's
   * dispatching injector on to their fragments.
   */
  private final class ThreadActivitySubcomponentImpl
      implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {

    private final class PhotoViewFragmentSubcomponentFactory
        implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory {
      @Override
      public PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent create(PhotoViewFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on a null fragment before any
        // subcomponent is built, so a null never reaches the injection methods.
        Preconditions.checkNotNull(fragment);
        return new PhotoViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoViewFragmentSubcomponentImpl
        implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent {
      /**
       * Members are filled in class-hierarchy order: the DaggerFragment injector first, then the
       * BaseFragment fields, then the PhotoViewFragment fields. The instance is returned
       * unchanged, with its fields now set.
       */
      private PhotoViewFragment injectPhotoViewFragment(PhotoViewFragment instance) {
        // Child fragments of this fragment resolve through the thread activity's dispatching
        // injector, so they are injected within the same activity subcomponent.
        DaggerFragment_MembersInjector.<PhotoViewFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a component method rather than a provider field, so it is
        // obtained by calling getDatabaseHelper() on every injection.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // These two fields belong to PhotoViewFragment itself and are set after all BaseFragment
        // members.
        PhotoViewFragment_MembersInjector.injectNotificationCenter(instance, DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        PhotoViewFragment_MembersInjector.injectPromoFactory(instance, DaggerAppComponent.this.providePromoFactoryProvider.get());
        return instance;
      }
    }

    private final class PhotoVerificationFragmentSubcomponentFactory
        implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent create(PhotoVerificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoVerificationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoVerificationFragmentSubcomponentImpl
        implements PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. The subcomponent keeps no reference to it, and
       * inject() receives the fragment again.
       */
      private PhotoVerificationFragmentSubcomponentImpl(PhotoVerificationFragment instance) {
      }

      @Override
      public void inject(PhotoVerificationFragment fragment) {
        injectPhotoVerificationFragment(fragment);
      }

      /**
       * Dialog-fragment path: BaseDialogFragment gets the database, preferences, API, track and
       * context members, but no AuthService, LocaleHelper or Android injector. The BaseFragment
       * fields do not apply to these fragments.
       */
      private PhotoVerificationFragment injectPhotoVerificationFragment(
          PhotoVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        // A new PhotoVerificationPresenter is constructed on every injection, so fragments never
        // share a presenter, and a re-injected fragment gets a fresh one.
        PhotoVerificationFragment_MembersInjector.injectMPresenter(instance, new PhotoVerificationPresenter());
        // Set after the base dialog members, following the same supertype-then-subtype order as
        // the fragment injectors.
        PhotoVerificationFragment_MembersInjector.injectMInAppNotificationCenter(instance, DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class PhotoStartVerificationFragmentSubcomponentFactory
        implements PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent create(PhotoStartVerificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PhotoStartVerificationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoStartVerificationFragmentSubcomponentImpl
        implements PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent {
      private PhotoStartVerificationFragmentSubcomponentImpl(PhotoStartVerificationFragment instance) {
      }

      @Override
      public void inject(PhotoStartVerificationFragment fragment) {
        injectPhotoStartVerificationFragment(fragment);
      }

      /**
       * Only the BaseDialogFragment members are set here. PhotoStartVerificationFragment receives
       * nothing of its own.
       */
      private PhotoStartVerificationFragment injectPhotoStartVerificationFragment(
          PhotoStartVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the gallery picker subcomponent. A null fragment is rejected before
     * construction.
     */
    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory
        implements PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent create(GalleryPhotoPickerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl
        implements PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent {
      private PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(
          GalleryPhotoPickerFragment instance) {
      }

      @Override
      public void inject(GalleryPhotoPickerFragment fragment) {
        injectGalleryPhotoPickerFragment(fragment);
      }

      /**
       * Receives exactly the BaseFragment member set and no fields of its own.
       */
      private GalleryPhotoPickerFragment injectGalleryPhotoPickerFragment(
          GalleryPhotoPickerFragment instance) {
        DaggerFragment_MembersInjector.<GalleryPhotoPickerFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory
        implements PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent create(FacebookPhotoPickerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl
        implements PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent {
      private PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(
          FacebookPhotoPickerFragment instance) {
      }

      @Override
      public void inject(FacebookPhotoPickerFragment fragment) {
        injectFacebookPhotoPickerFragment(fragment);
      }

      /**
       * Same member set as the gallery picker: the activity's dispatching injector plus the
       * BaseFragment fields, nothing fragment-specific.
       */
      private FacebookPhotoPickerFragment injectFacebookPhotoPickerFragment(
          FacebookPhotoPickerFragment instance) {
        DaggerFragment_MembersInjector.<FacebookPhotoPickerFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class TFM_BTCRF_TooltipChatRequestFragmentSubcomponentFactory
        implements ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory {
      @Override
      public ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent create(TooltipChatRequestFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TFM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TFM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl
        implements ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent {
      private TFM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(
          TooltipChatRequestFragment instance) {
      }

      @Override
      public void inject(TooltipChatRequestFragment fragment) {
        injectTooltipChatRequestFragment(fragment);
      }

      /**
       * The BaseFragment members are set first, then the funnel response as the only
       * TooltipChatRequestFragment field.
       */
      private TooltipChatRequestFragment injectTooltipChatRequestFragment(
          TooltipChatRequestFragment instance) {
        DaggerFragment_MembersInjector.<TooltipChatRequestFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The funnel response is read through getFunnelResponse() at injection time, so each
        // injection sees the value current at that moment.
        TooltipChatRequestFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class ExpiredMatchInfoFragmentSubcomponentFactory
        implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent create(ExpiredMatchInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ExpiredMatchInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ExpiredMatchInfoFragmentSubcomponentImpl
        implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent {
      private ExpiredMatchInfoFragmentSubcomponentImpl(ExpiredMatchInfoFragment instance) {
      }

      @Override
      public void inject(ExpiredMatchInfoFragment fragment) {
        injectExpiredMatchInfoFragment(fragment);
      }

      /**
       * Only the BaseFragment members and the activity's dispatching injector are set.
       * ExpiredMatchInfoFragment has no fields of its own here.
       */
      private ExpiredMatchInfoFragment injectExpiredMatchInfoFragment(
          ExpiredMatchInfoFragment instance) {
        DaggerFragment_MembersInjector.<ExpiredMatchInfoFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class ExpiredMatchesFragmentSubcomponentImpl
        implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent {
      private ExpiredMatchesFragmentSubcomponentImpl(ExpiredMatchesFragment instance) {
      }

      /**
       * Builds a new presenter on each call. The arguments are context, API service, track service
       * and promo factory, in that order, which must match ExpiredMatchesPresenter's constructor
       * parameters.
       */
      private ExpiredMatchesPresenter getExpiredMatchesPresenter() {
        return new ExpiredMatchesPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(ExpiredMatchesFragment fragment) {
        injectExpiredMatchesFragment(fragment);
      }

      /**
       * The BaseFragment members are set before the presenter. Each call to inject() produces a
       * separate presenter instance for the fragment.
       */
      private ExpiredMatchesFragment injectExpiredMatchesFragment(ExpiredMatchesFragment instance) {
        DaggerFragment_MembersInjector.<ExpiredMatchesFragment>injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is created here, during injection. Its four dependencies are taken from
        // the providers at this moment, not when the subcomponent was constructed.
        ExpiredMatchesFragment_MembersInjector.injectPresenter(instance, getExpiredMatchesPresenter());
        return instance;
      }
    }
  }
}
