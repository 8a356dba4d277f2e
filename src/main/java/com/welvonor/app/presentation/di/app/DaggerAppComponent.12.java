package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindPhotoDeleteDialogFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.thread.ThreadFragmentModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.thread.ThreadModule;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoPresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component. Wires the thread activity subcomponent, its fragment and dialog
 * subcomponents, and their member injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These app-level providers are read directly by every nested subcomponent in this file. They
   * must be assigned before any inject call runs, or the first get() throws NullPointerException.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<BillingWrapper> provideBillingWrapperProvider;

  /**
   * Subcomponent for one ThreadActivity. It keeps the factory providers for the fragments and
   * dialogs hosted by that activity and reads the app-level providers straight from the enclosing
   * DaggerAppComponent.
   */
  private final class ThreadActivitySubcomponentImpl
      implements
          ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {
    /**
     * Every provider below builds a new factory object on each get(). No factory is cached, so two
     * lookups never return the same instance.
     */
    private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory>
        expiredMatchesFragmentSubcomponentFactoryProvider;

    private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory>
        expiredMatchInfoFragmentSubcomponentFactoryProvider;

    private Provider<ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory>
        tooltipChatRequestFragmentSubcomponentFactoryProvider;

    private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory>
        facebookPhotoPickerFragmentSubcomponentFactoryProvider;

    private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory>
        galleryPhotoPickerFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory>
        photoStartVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory>
        photoVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory>
        photoViewFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory>
        photoDeleteDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory>
        mutualFullScreenDialogFragmentSubcomponentFactoryProvider;

    /**
     * Assigns all ten factory providers. The fields start out null, so this must run before any
     * factory is looked up.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ThreadModule threadModuleParam,final ThreadActivity threadActivityParam) {
      // Anonymous providers delay building a factory until the framework asks for one. A factory
      // for a fragment that is never shown is never created.
      this.expiredMatchesFragmentSubcomponentFactoryProvider = new Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory>() {
        @Override
        public ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory get() {
          return new ExpiredMatchesFragmentSubcomponentFactory();
        }
      };
      this.expiredMatchInfoFragmentSubcomponentFactoryProvider = new Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory>() {
        @Override
        public ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory get() {
          return new ExpiredMatchInfoFragmentSubcomponentFactory();
        }
      };
      this.tooltipChatRequestFragmentSubcomponentFactoryProvider = new Provider<ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory>() {
        @Override
        public ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory get() {
          return new TFM_BTCRF_TooltipChatRequestFragmentSubcomponentFactory();
        }
      };
      this.facebookPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory get() {
          return new PSM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory();
        }
      };
      this.galleryPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory get() {
          return new PSM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory();
        }
      };
      this.photoStartVerificationFragmentSubcomponentFactoryProvider = new Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory>() {
        @Override
        public PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory get() {
          return new PhotoStartVerificationFragmentSubcomponentFactory();
        }
      };
      this.photoVerificationFragmentSubcomponentFactoryProvider = new Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory>() {
        @Override
        public PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory get() {
          return new PhotoVerificationFragmentSubcomponentFactory();
        }
      };
      this.photoViewFragmentSubcomponentFactoryProvider = new Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory>() {
        @Override
        public PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory get() {
          return new PhotoViewFragmentSubcomponentFactory();
        }
      };
      this.photoDeleteDialogFragmentSubcomponentFactoryProvider = new Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory get() {
          return new PhotoDeleteDialogFragmentSubcomponentFactory();
        }
      };
      this.mutualFullScreenDialogFragmentSubcomponentFactoryProvider = new Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory get() {
          return new MutualFullScreenDialogFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Field injection only. The injected instance that injectThreadActivity returns is ignored.
     */
    @Override
    public void inject(ThreadActivity activity) {
      injectThreadActivity(activity);
    }

    /**
     * Sets the ice-breaker utility on a presenter that already exists and returns that same
     * object, so the call can be chained after construction.
     */
    private ThreadPresenter injectThreadPresenter(ThreadPresenter instance) {
      ThreadPresenter_MembersInjector.injectMIceBreakerUtility(instance, DaggerAppComponent.this.getIceBreakerUtility());
      return instance;
    }

    private ThreadActivity injectThreadActivity(ThreadActivity instance) {
      // Dagger injects supertype members before subtype members: first the DaggerAppCompatActivity
      // injector, then the BaseActivity fields, and the ThreadActivity presenter last. Moving the
      // presenter earlier breaks that order.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // This is a second call to getDispatchingAndroidInjectorOfObject(), separate from the one
      // passed to injectAndroidInjector above.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      ThreadActivity_MembersInjector.injectMThreadPresenter(instance, getThreadPresenter());

      return instance;
    }

    private final class PromoInfoFragmentSubcomponentFactory
        implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory {
      @Override
      public PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent create(
          PromoInfoFragment fragment) {
        // Fails fast with NullPointerException on a null fragment, so the error shows up when the
        // subcomponent is created, not later during injection.
        Preconditions.checkNotNull(fragment);
        return new PromoInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PromoInfoFragmentSubcomponentImpl
        implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent {

      /**
       * Order follows the class hierarchy: the DaggerFragment injector first, then the
       * BaseFragment fields. Every get() here is a separate provider call made at injection time.
       */
      private PromoInfoFragment injectPromoInfoFragment(PromoInfoFragment instance) {
        // Uses the enclosing thread activity subcomponent's dispatching injector rather than one
        // of its own.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }

      private PromoInfoFragmentSubcomponentImpl(PromoInfoFragment fragment) {

      }

      @Override
      public void inject(PromoInfoFragment fragment) {
        injectPromoInfoFragment(fragment);
      }
    }

    private final class DynamicPromoFragmentSubcomponentFactory
        implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory {
      @Override
      public PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent create(
          DynamicPromoFragment fragment) {
        // Same null rule: a null fragment throws here before any subcomponent exists.
        Preconditions.checkNotNull(fragment);
        return new DynamicPromoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DynamicPromoFragmentSubcomponentImpl
        implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent {

      private DynamicPromoFragmentSubcomponentImpl(DynamicPromoFragment fragment) {

      }

      /**
       * Builds a new presenter on every call, so each DynamicPromoFragment instance gets its own
       * presenter and it is never shared.
       */
      private DynamicPromoPresenter getDynamicPromoPresenter() {
        return new DynamicPromoPresenter(provideContextProvider.get(), provideApiProvider.get(),
            provideTrackApiProvider.get(), providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getDatabaseHelper());
      }

      @Override
      public void inject(DynamicPromoFragment fragment) {
        injectDynamicPromoFragment(fragment);
      }

      private DynamicPromoFragment injectDynamicPromoFragment(DynamicPromoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, ThreadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // This is a second get() on the preferences provider. The BaseFragment field and this
        // field hold the same object only if that provider returns one shared instance.
        DynamicPromoFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
        // Runs after all base fields are set, and getDynamicPromoPresenter() builds its presenter
        // from the same providers.
        DynamicPromoFragment_MembersInjector.injectPresenter(instance, getDynamicPromoPresenter());
        return instance;
      }
    }

    private final class PhotoViewFragmentSubcomponentImpl
        implements PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent {


      private PhotoViewFragmentSubcomponentImpl(PhotoViewFragment fragment) {

      }

      @Override
      public void inject(PhotoViewFragment fragment) {
        injectPhotoViewFragment(fragment);
      }
    }

    private final class PhotoDeleteDialogFragmentSubcomponentFactory
        implements DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory {
      @Override
      public DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent create(
        PhotoDeleteDialogFragment fragment) {
        // A null dialog fragment throws NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new PhotoDeleteDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PhotoDeleteDialogFragmentSubcomponentImpl
        implements DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent {

      private PhotoDeleteDialogFragment injectPhotoDeleteDialogFragment(
          PhotoDeleteDialogFragment instance) {
        // Dialog fragments receive only the BaseDialogFragment fields. Unlike the fragment
        // subcomponents above, no Android injector is set on them.
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        return instance;
      }

      private PhotoDeleteDialogFragmentSubcomponentImpl(PhotoDeleteDialogFragment fragment) {

      }

      @Override
      public void inject(PhotoDeleteDialogFragment fragment) {
        injectPhotoDeleteDialogFragment(fragment);
      }
    }

    private final class MutualFullScreenDialogFragmentSubcomponentFactory
        implements DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory {
      @Override
      public DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent create(
          MutualFullScreenDialogFragment fragment) {
        // A null dialog fragment throws NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new MutualFullScreenDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MutualFullScreenDialogFragmentSubcomponentImpl
        implements DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent {

      /**
       * Like the photo delete dialog, plus three MutualFullScreenDialogFragment fields. It uses
       * the same context, API, tracking and preferences providers as the activity.
       */
      private MutualFullScreenDialogFragment injectMutualFullScreenDialogFragment(
          MutualFullScreenDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        // Subclass fields are set after all BaseDialogFragment fields, matching Dagger's
        // supertype-first order.
        MutualFullScreenDialogFragment_MembersInjector.injectNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        // The funnel response is read from the outer component once, when the dialog is injected.
        MutualFullScreenDialogFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        MutualFullScreenDialogFragment_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }

      private MutualFullScreenDialogFragmentSubcomponentImpl(MutualFullScreenDialogFragment fragment) {

      }

      @Override
      public void inject(MutualFullScreenDialogFragment fragment) {
        injectMutualFullScreenDialogFragment(fragment);
      }
    }
  }
}
