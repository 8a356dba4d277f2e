package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingResultFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSelectFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingTextFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.ui.activities.FillingActivity;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Application-wide component. It holds the providers shared by every nested subcomponent, which
 * reach them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each inject call asks these providers again through get(). Whether callers share one instance
   * depends on how each provider is scoped.
   */
  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Subcomponent for one FragmentContainerActivity. The fragment subcomponents are inner classes
   * so they can use this activity's dispatching injector as well as the application providers.
   */
  private final class FragmentContainerActivitySubcomponentImpl
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory
          .FragmentContainerActivitySubcomponent {

    /**
     * Creates the per-fragment subcomponent when Dagger's Android injection asks for one.
     */
    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory
        implements PhotoSocialModule_BindFacebookPhotoPickerFragment
            .FacebookPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindFacebookPhotoPickerFragment
              .FacebookPhotoPickerFragmentSubcomponent
          create(FacebookPhotoPickerFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent exists. It
        // does not fail later inside inject.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl
        implements PhotoSocialModule_BindFacebookPhotoPickerFragment
            .FacebookPhotoPickerFragmentSubcomponent {
      private PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(
          FacebookPhotoPickerFragment fragment) {}

      @Override
      public void inject(FacebookPhotoPickerFragment fragment) {
        injectFacebookPhotoPickerFragment(fragment);
      }

      /**
       * Sets the DaggerFragment and BaseFragment fields. The instance is returned for chaining,
       * and inject ignores the return value.
       */
      private FacebookPhotoPickerFragment injectFacebookPhotoPickerFragment(
          FacebookPhotoPickerFragment instance) {
        // The android injector comes from this activity's subcomponent. Child fragments injected
        // through it therefore resolve against this activity's bindings, not only the
        // application's.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a component method rather than a stored provider field
        // like the other dependencies.
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory
        implements PhotoSocialModule_BindGalleryPhotoPickerFragment
            .GalleryPhotoPickerFragmentSubcomponent.Factory {
      @Override
      public PhotoSocialModule_BindGalleryPhotoPickerFragment
              .GalleryPhotoPickerFragmentSubcomponent
          create(GalleryPhotoPickerFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This must set the same BaseFragment fields as the Facebook picker. Both fragments rely on
     * the same base class state.
     */
    private final class PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl
        implements PhotoSocialModule_BindGalleryPhotoPickerFragment
            .GalleryPhotoPickerFragmentSubcomponent {
      private PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(
          GalleryPhotoPickerFragment fragment) {}

      @Override
      public void inject(GalleryPhotoPickerFragment fragment) {
        injectGalleryPhotoPickerFragment(fragment);
      }

      private GalleryPhotoPickerFragment injectGalleryPhotoPickerFragment(
          GalleryPhotoPickerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Creates the subcomponent for the verification dialog. A null fragment is rejected here.
     */
    private final class PhotoStartVerificationFragmentSubcomponentFactory
        implements PhotoVerificationModule_BindPhotoStartVerificationFragment
            .PhotoStartVerificationFragmentSubcomponent.Factory {
      @Override
      public PhotoVerificationModule_BindPhotoStartVerificationFragment
              .PhotoStartVerificationFragmentSubcomponent
          create(PhotoStartVerificationFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PhotoStartVerificationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoStartVerificationFragmentSubcomponentImpl
        implements PhotoVerificationModule_BindPhotoStartVerificationFragment
            .PhotoStartVerificationFragmentSubcomponent {
      private PhotoStartVerificationFragmentSubcomponentImpl(PhotoStartVerificationFragment fragment) {}

      @Override
      public void inject(PhotoStartVerificationFragment fragment) {
        injectPhotoStartVerificationFragment(fragment);
      }

      /**
       * This dialog goes through BaseDialogFragment, so it receives only five dependencies. It
       * gets no AuthService, no LocaleHelper and no android injector, unlike the picker fragments
       * above.
       */
      private PhotoStartVerificationFragment injectPhotoStartVerificationFragment(
          PhotoStartVerificationFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builds the activity subcomponent. A null activity throws NullPointerException before anything
   * is constructed.
   */
  private final class FragmentContainerActivitySubcomponentFactory
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory
          .FragmentContainerActivitySubcomponent.Factory {
    @Override
    public FragContainerBindModule_BindFragContainerActivityInjectorFactory
            .FragmentContainerActivitySubcomponent
        create(FragmentContainerActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new FragmentContainerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for FillingActivity. It holds one factory provider for each filling fragment
   * type: select, snap chat, text and result.
   */
  private final class FillingActivitySubcomponentImpl
      implements FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent {
    private Provider<FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory>
        fillingSelectFragmentSubcomponentFactoryProvider;

    private Provider<FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory>
        fillingSnapChatFragmentSubcomponentFactoryProvider;

    private Provider<FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory>
        fillingTextFragmentSubcomponentFactoryProvider;

    private Provider<FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory>
        fillingResultFragmentSubcomponentFactoryProvider;

    /**
     * initialize must run in the constructor, before any inject call reads the factory provider
     * fields below.
     */
    private FillingActivitySubcomponentImpl(FillingActivity activity) {
      initialize(activity);
    }
  }
}
