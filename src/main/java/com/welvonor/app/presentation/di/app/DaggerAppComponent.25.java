package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswerMoreFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswersEditFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingResultFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSelectFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingTextFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprCornerDialogFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindBannedFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindBlackListFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindChangeEmailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindChangePasswordFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDeveloperOptions;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDialogFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDialogSearchFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFSFinderFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFeaturesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFeedBackFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFinderFilterFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerticalFinderFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostAsSubFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostPromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindNewBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindNewBoostResultFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterAllFrgment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterLikesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterMatchesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterMyLikesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterTabsFrgment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterVisitorsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeactivateAccountFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteCommentFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteLastFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeletePromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteQuoteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteSelectFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.ui.activities.FillingActivity;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The six Provider fields below are read directly by every nested subcomponent, so
 * they must be assigned before any activity or fragment is injected. Calling get() on one that is
 * still null throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each injection calls get() again, so whether two fragments share one ApiService depends on how
   * the provider is scoped, not on this class.
   */
  private Provider<ApiService> provideApiProvider;
  private Provider<AuthService> provideAuthApiProvider;
  private Provider<Context> provideContextProvider;
  private Provider<LocaleHelper> provideLocaleHelperProvider;
  private Provider<PreferencesHelper> providePreferencesHelperProvider;
  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Subcomponent for one FillingActivity. Its nested classes are inner, not static, so they reach
   * both the outer component's providers and FillingActivitySubcomponentImpl.this.
   */
  private final class FillingActivitySubcomponentImpl
      implements FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent {

    /**
     * Builds a subcomponent for one FillingTextFragment instance.
     */
    private final class FillingTextFragmentSubcomponentFactory
        implements FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory {
      @Override
      public FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent create(FillingTextFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent exists, so
        // the error shows at creation rather than during injection.
        Preconditions.checkNotNull(fragment);
        return new FillingTextFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FillingResultFragmentSubcomponentFactory
        implements FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory {
      @Override
      public FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent create(FillingResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FillingResultFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FillingSelectFragmentSubcomponentFactory
        implements FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory {
      @Override
      public FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent create(FillingSelectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FillingSelectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The FillingModule binding for FillingSnapChatFragment. MainActivitySubcomponentImpl holds a
     * separate ProfileModule factory for the same fragment class, so any change to how this
     * fragment is injected has to be made in both places.
     */
    private final class FM_BFSCF_FillingSnapChatFragmentSubcomponentFactory
        implements FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory {
      @Override
      public FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent create(FillingSnapChatFragment fragment) {
        // Same null rule as the other factories in this activity.
        Preconditions.checkNotNull(fragment);
        return new FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FillingTextFragmentSubcomponentImpl
        implements FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent {

      /**
       * The fragment passed in is not stored. inject() fills whichever instance it is given.
       */
      private FillingTextFragmentSubcomponentImpl(FillingTextFragment fillingTextFragment) {

      }

      @Override
      public void inject(FillingTextFragment fragment) {
        // The returned instance is discarded because the fragment is modified in place.
        injectFillingTextFragment(fragment);
      }

      /**
       * Sets the androidInjector field from DaggerFragment first, then the BaseFragment fields.
       * Every fragment injector in this activity sets the same eight values in the same order. A
       * new BaseFragment field has to be added to each of them, or the fragments they inject are
       * left with it unset.
       */
      private FillingTextFragment injectFillingTextFragment(FillingTextFragment instance) {
        // The injector comes from the enclosing activity subcomponent, so child fragments that ask
        // this fragment for an injector are resolved with FillingActivitySubcomponentImpl's
        // bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FillingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // Unlike the other values, this one comes from a method call rather than a Provider field.
        // It is called once per injection.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class FillingResultFragmentSubcomponentImpl
        implements FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent {

      /**
       * The argument is ignored for the same reason as in FillingTextFragmentSubcomponentImpl.
       */
      private FillingResultFragmentSubcomponentImpl(FillingResultFragment fillingResultFragment) {
        
      }

      @Override
      public void inject(FillingResultFragment fragment) {
        injectFillingResultFragment(fragment);
      }

      /**
       * Same eight values and order as injectFillingTextFragment. Keep the two in step.
       */
      private FillingResultFragment injectFillingResultFragment(FillingResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FillingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class FillingSelectFragmentSubcomponentImpl
        implements FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent {

      /**
       * The argument is ignored, as in the other fragment subcomponents here.
       */
      private FillingSelectFragmentSubcomponentImpl(FillingSelectFragment fillingSelectFragment) {
        
      }

      @Override
      public void inject(FillingSelectFragment fragment) {
        injectFillingSelectFragment(fragment);
      }

      /**
       * Same eight values and order as injectFillingTextFragment. Keep the two in step.
       */
      private FillingSelectFragment injectFillingSelectFragment(FillingSelectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FillingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl
        implements FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent {

      /**
       * Same eight values and order as the other fragment injectors in this activity.
       */
      private FillingSnapChatFragment injectFillingSnapChatFragment(FillingSnapChatFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FillingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

  /**
   * Entry point for injecting a FillingActivity. A null activity throws NullPointerException.
   */
  private final class FillingActivitySubcomponentFactory
      implements FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory {
    @Override
    public FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent create(FillingActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new subcomponent is built on every call, so each activity instance gets its own fragment
      // factories. Nothing is carried over between activities.
      return new FillingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for the main activity. It holds one Provider per fragment subcomponent factory it
   * can supply, and each field is typed by the binding module's nested factory interface. Field
   * names follow the subcomponent names, not the module names.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    /**
     * Fields are ordered alphabetically by name. The same fragment area can therefore appear in
     * several places, as with the boost, center and delete groups.
     */
    private Provider<MainModule_BindBannedFragment.BannedFragmentSubcomponent.Factory> bannedFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.Factory> blacklistFragmentSubcomponentFactoryProvider;
    private Provider<BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.Factory> boostAsSubFragmentSubcomponentFactoryProvider;
    private Provider<BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.Factory> boostFragmentSubcomponentFactoryProvider;
    private Provider<BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.Factory> boostPromoFragmentSubcomponentFactoryProvider;
    private Provider<BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.Factory> boostResultFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.Factory> centerAllFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.Factory> centerLikesFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.Factory> centerMatchesFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.Factory> centerMyLikesFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.Factory> centerTabsFragmentSubcomponentFactoryProvider;
    private Provider<CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.Factory> centerVisitorsFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
    private Provider<CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory> compatQuizEditFragmentSubcomponentFactoryProvider;
    private Provider<CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory> compatQuizFragmentSubcomponentFactoryProvider;
    /**
     * The module here is CompatQuizModule_BindCompatQuizAnswerMoreFragment, but the factory builds
     * CompatQuizQuitDialogFragmentSubcomponent. Look it up by the subcomponent type.
     */
    private Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory> compatQuizQuitDialogFragmentSubcomponentFactoryProvider;
    /**
     * The recovery fragments (confirm email, forgot password, recovery password) are bound in this
     * activity, not in FillingActivitySubcomponentImpl.
     */
    private Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory> confirmEmailVer2FragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory> deactivateAccountFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory> deleteCommentFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory> deleteFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory> deleteLastFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory> deletePromoFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory> deleteQuoteFragmentSubcomponentFactoryProvider;
    private Provider<DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory> deleteSelectFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.Factory> developerOptionsSubcomponentFactoryProvider;
    private Provider<MainModule_BindDialogFragment.DialogFragmentSubcomponent.Factory> dialogFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.Factory> dialogSearchFragmentSubcomponentFactoryProvider;
    private Provider<ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory> editProfileFragmentSubcomponentFactoryProvider;
    private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory> expiredMatchInfoFragmentSubcomponentFactoryProvider;
    private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory> expiredMatchesFragmentSubcomponentFactoryProvider;
    private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory> featuresFragmentSubcomponentFactoryProvider;
    private Provider<MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;
    /**
     * ProfileModule's factory for FillingSnapChatFragment. It is a different type from
     * FillingModule's in FillingActivitySubcomponentImpl, although both target the same fragment
     * class.
     */
    private Provider<ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory> fillingSnapChatFragmentSubcomponentFactoryProvider;
    /**
     * MainModule_BindFinderFilterFragment supplies a FinderFilterBottomSheetDialog subcomponent,
     * not one named for a fragment.
     */
    private Provider<MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.Factory> finderFilterBottomSheetDialogSubcomponentFactoryProvider;
    /**
     * MainModule_BindVerticalFinderFragment supplies FinderVerticalFragmentHolderSubcomponent.
     * Search for it under that name.
     */
    private Provider<MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.Factory> finderVerticalFragmentHolderSubcomponentFactoryProvider;
    /**
     * The module name RecoveryModule_BindForogtPasswordFragment is spelled as it stands, and the
     * subcomponent is ForgotPasswordFragmentSubcomponent.
     */
    private Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;
    /**
     * The module method is BindRecoveryPasswordFragment, but the subcomponent is
     * FragmentRecoveryPasswordSubcomponent, with the words reversed.
     */
    private Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;
    /**
     * MainModule_BindFSFinderFragment supplies FullScreenFinderFragmentSubcomponent.
     */
    private Provider<MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.Factory> fullScreenFinderFragmentSubcomponentFactoryProvider;
    private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
    private Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory> gdprCornerDialogFragmentSubcomponentFactoryProvider;
  }
}
