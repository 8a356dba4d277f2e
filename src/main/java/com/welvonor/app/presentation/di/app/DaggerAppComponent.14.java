package com.welvonor.app.presentation.di.app;

import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswerMoreFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswersEditFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptBirthdayFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptCoordinatesFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptEmailFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptGenderFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptNameFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptPhotoFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptPostCodeFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptsContainerFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindAutobotFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindBannedFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep1Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep2Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep3Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindFeaturesFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindGenderPromptMultipleFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindMyStoriesFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindRemovedFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeactivateAccountFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteCommentFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteLastFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeletePromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteQuoteFragment;
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule_BindDeleteSelectFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindHotStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoriesBoardFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsTabFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryViewFragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.thread.ThreadModule;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The subcomponent classes below are inner (non-static) classes, so each one keeps
 * a reference to the DaggerAppComponent that created it and can reach bindings held at this level.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Builds the ThreadActivity subcomponent. There is one instance per create call, so two
   * ThreadActivity instances never share a subcomponent.
   */
  private final class ThreadActivitySubcomponentFactory implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory {
    @Override
    public ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent create(ThreadActivity instance) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null
      // activity fails here instead of leaving a subcomponent with no instance to inject.
      Preconditions.checkNotNull(instance);
      // A fresh ThreadModule is made on every call. Module state therefore lives only as long as
      // this subcomponent and is never shared between threads opened one after another.
      return new ThreadActivitySubcomponentImpl(new ThreadModule(), instance);
    }
  }

  /**
   * Scope for a single ThreadActivity. Fragment factories nested here produce children of this
   * subcomponent, not of the app component.
   */
  private final class ThreadActivitySubcomponentImpl implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {
    /**
     * ExpiredMatchesFragment also has a factory provider under
     * FragmentContainerActivitySubcomponentImpl. Which graph serves the fragment depends on the
     * activity it is attached to.
     */
    private final class ExpiredMatchesFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent create(ExpiredMatchesFragment instance) {
        // Same null rule as the activity factory: a null fragment throws NullPointerException
        // before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchesFragmentSubcomponentImpl(instance);
      }
    }
  }

  /**
   * Scope for one FragmentContainerActivity. The fields below hold one factory provider per
   * fragment type that can be hosted in this activity.
   */
  private final class FragmentContainerActivitySubcomponentImpl implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {
    private Provider<FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory> autobotFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory> bannedFragmentSubcomponentFactoryProvider;

    private Provider<CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory> compatQuizEditFragmentSubcomponentFactoryProvider;

    private Provider<CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory> compatQuizFragmentSubcomponentFactoryProvider;

    /**
     * The field is named after the subcomponent type (CompatQuizQuitDialogFragment), not after the
     * module method that declares it (BindCompatQuizAnswerMoreFragment). Search by the type when
     * tracing it.
     */
    private Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory> compatQuizQuitDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.Factory> complaintStep1FragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.Factory> complaintStep2FragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.Factory> complaintStep3FragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory> deactivateAccountFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory> deleteCommentFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory> deleteFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory> deleteLastFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory> deletePromoFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory> deleteQuoteFragmentSubcomponentFactoryProvider;

    private Provider<DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory> deleteSelectFragmentSubcomponentFactoryProvider;

    private Provider<ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory> editProfileFragmentSubcomponentFactoryProvider;

    private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory> expiredMatchInfoFragmentSubcomponentFactoryProvider;

    /**
     * This is the second ExpiredMatchesFragment entry; the other sits in
     * ThreadActivitySubcomponentImpl. A change to the fragment's bindings has to hold under both
     * parents.
     */
    private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory> expiredMatchesFragmentSubcomponentFactoryProvider;

    private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory> featuresFragmentSubcomponentFactoryProvider;

    private Provider<ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory> fillingSnapChatFragmentSubcomponentFactoryProvider;

    /**
     * The name follows the subcomponent type FragmentRecoveryPassword, not the module method
     * BindRecoveryPasswordFragment.
     */
    private Provider<ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;

    private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory> genderPromptMultipleFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory> hotStoriesFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory> myStoriesFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory> photoStartVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory> photoVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory> photoViewFragmentSubcomponentFactoryProvider;

    private Provider<ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.Factory> promptBirthdayFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.Factory> promptCoordinatesFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.Factory> promptEmailFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.Factory> promptGenderFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.Factory> promptNameFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.Factory> promptPhotoFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.Factory> promptPostCodeFragmentSubcomponentFactoryProvider;

    private Provider<ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.Factory> promptsContainerFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory> recordStoryFragmentSubcomponentFactoryProvider;

    private Provider<FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory> removedFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory> storyBoardFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory> storyDetailsDialogFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory> storyDetailsTabFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.Factory> storySelectReactionsFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory> storyViewFragmentSubcomponentFactoryProvider;

    /**
     * The subcomponent type is VideoViewFragmentSubcomponent although the module method is
     * BindTooltipChatRequestFragment. The field name follows the type.
     */
    private Provider<FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent.Factory> videoViewFragmentSubcomponentFactoryProvider;

    /**
     * The activity instance this subcomponent was created for. It is final, so it is fixed for the
     * subcomponent's lifetime.
     */
    private final FragmentContainerActivity arg0;

    /**
     * Private, so only code inside DaggerAppComponent can construct it. The activity is stored as
     * given, with no null check at this point.
     */
    private FragmentContainerActivitySubcomponentImpl(FragmentContainerActivity activity) {
      // Assigned before initialize runs, so the field is already set if anything during
      // initialization reads it. Java also requires this final field to be assigned exactly once
      // here.
      this.arg0 = activity;
      // All provider fields depend on this call, and the subcomponent must not be used until it
      // returns.
      initialize(activity);
    }
  }
}
