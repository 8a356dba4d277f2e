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
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;

import javax.inject.Provider;

/**
 * Generated Dagger component behind AppComponent; the nested class below holds the subcomponent
 * factory providers set up for FragmentContainerActivity.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Non-static inner class, so an instance exists only alongside an enclosing
     * DaggerAppComponent. Each field's type is the nested Factory of one module's subcomponent, so
     * renaming that module class or its nested subcomponent changes the field type as well.
     */
    private final class FragmentContainerActivitySubcomponentImpl
            implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {
        /**
         * None of these provider fields is final or set at declaration. Each stays null until
         * initialize assigns it, so reading one earlier gives null rather than a factory.
         */
        private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;

        private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;

        private Provider<ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory> editProfileFragmentSubcomponentFactoryProvider;

        private Provider<ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory> fillingSnapChatFragmentSubcomponentFactoryProvider;

        private Provider<ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;

        private Provider<StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory> hotStoriesFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory> deactivateAccountFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory> deleteCommentFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory> deleteFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory> deletePromoFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory> deleteSelectFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory> deleteQuoteFragmentSubcomponentFactoryProvider;

        private Provider<DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory> deleteLastFragmentSubcomponentFactoryProvider;

        private Provider<CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory> compatQuizFragmentSubcomponentFactoryProvider;

        private Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory> compatQuizQuitDialogFragmentSubcomponentFactoryProvider;

        private Provider<CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory> compatQuizEditFragmentSubcomponentFactoryProvider;

        private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory> expiredMatchesFragmentSubcomponentFactoryProvider;

        private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory> expiredMatchInfoFragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.Factory> complaintStep1FragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.Factory> complaintStep2FragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.Factory> complaintStep3FragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory> featuresFragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory> bannedFragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory> autobotFragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory> myStoriesFragmentSubcomponentFactoryProvider;

        private Provider<FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory> genderPromptMultipleFragmentSubcomponentFactoryProvider;

        /**
         * Must run before any provider field is read. The order of the assignments carries no
         * dependency: every provider only constructs its own factory and reads no other field, so
         * entries can be reordered or added one at a time. Calling this again replaces every
         * provider with a new one.
         */
        private void initialize(final FragmentContainerActivity activity) {
            // Providers are lazy. Nothing is constructed while initialize runs; a factory is built
            // only when get() is called. get() caches nothing, so two calls give two separate
            // factory objects, and a caller that needs the same factory twice has to keep the
            // first one.
            this.facebookPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory>() {
                @Override
                public PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory get() {
                    // The factory class name keeps its PSM_BFPPF_ prefix as it stands, while most
                    // other providers here build unprefixed factory names. A new binding must name
                    // its factory class exactly.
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
            this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory>() {
                @Override
                public ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory get() {
                    return new ProfileFragmentSubcomponentFactory();
                }
            };
            this.editProfileFragmentSubcomponentFactoryProvider = new Provider<ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory>() {
                @Override
                public ProfileModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Factory get() {
                    return new EditProfileFragmentSubcomponentFactory();
                }
            };
            this.fillingSnapChatFragmentSubcomponentFactoryProvider = new Provider<ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory>() {
                @Override
                public ProfileModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory get() {
                    // Prefixed factory name (PM_BFSCF_), unlike the two ProfileModule providers
                    // just above, which build unprefixed factories.
                    return new PM_BFSCF_FillingSnapChatFragmentSubcomponentFactory();
                }
            };
            this.fragmentRecoveryPasswordSubcomponentFactoryProvider = new Provider<ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory get() {
                    // Also prefixed (CM_BRPF_), while every other ConfrimModule provider that
                    // follows builds an unprefixed factory. Match the exact class name when
                    // looking one up.
                    return new CM_BRPF_FragmentRecoveryPasswordSubcomponentFactory();
                }
            };
            // From here through the post code prompt, each ConfrimModule binding gets its own
            // provider. No provider shares a factory with another, so the prompt screens are wired
            // independently of one another.
            this.promptsContainerFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.Factory get() {
                    return new PromptsContainerFragmentSubcomponentFactory();
                }
            };
            this.promptBirthdayFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.Factory get() {
                    return new PromptBirthdayFragmentSubcomponentFactory();
                }
            };
            this.promptCoordinatesFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.Factory get() {
                    return new PromptCoordinatesFragmentSubcomponentFactory();
                }
            };
            this.promptEmailFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.Factory get() {
                    return new PromptEmailFragmentSubcomponentFactory();
                }
            };
            this.promptGenderFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.Factory get() {
                    return new PromptGenderFragmentSubcomponentFactory();
                }
            };
            this.promptNameFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.Factory get() {
                    return new PromptNameFragmentSubcomponentFactory();
                }
            };
            this.promptPhotoFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.Factory get() {
                    return new PromptPhotoFragmentSubcomponentFactory();
                }
            };
            this.promptPostCodeFragmentSubcomponentFactoryProvider = new Provider<ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.Factory>() {
                @Override
                public ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.Factory get() {
                    return new PromptPostCodeFragmentSubcomponentFactory();
                }
            };
            // The stories providers form one group, but
            // hotStoriesFragmentSubcomponentFactoryProvider is declared up among the profile
            // fields. Declaration order and assignment order don't need to match, because
            // initialize assigns each field by name.
            this.recordStoryFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory get() {
                    return new RecordStoryFragmentSubcomponentFactory();
                }
            };
            this.storyBoardFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory get() {
                    return new StoryBoardFragmentSubcomponentFactory();
                }
            };
            this.storyViewFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory get() {
                    return new StoryViewFragmentSubcomponentFactory();
                }
            };
            this.storyDetailsDialogFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory get() {
                    return new StoryDetailsDialogFragmentSubcomponentFactory();
                }
            };
            this.storyDetailsTabFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory get() {
                    return new StoryDetailsTabFragmentSubcomponentFactory();
                }
            };
            this.hotStoriesFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory get() {
                    return new HotStoriesFragmentSubcomponentFactory();
                }
            };
            this.storySelectReactionsFragmentSubcomponentFactoryProvider = new Provider<StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.Factory>() {
                @Override
                public StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.Factory get() {
                    return new StorySelectReactionsFragmentSubcomponentFactory();
                }
            };
            // Seven DeleteModule providers, one for each DeleteModule field declared above. Each
            // builds its own factory, so adding a delete step means adding both a field and an
            // assignment here.
            this.deactivateAccountFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory get() {
                    return new DeactivateAccountFragmentSubcomponentFactory();
                }
            };
            this.deleteCommentFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory get() {
                    return new DeleteCommentFragmentSubcomponentFactory();
                }
            };
            this.deleteFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory get() {
                    return new DeleteFragmentSubcomponentFactory();
                }
            };
            this.deletePromoFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory get() {
                    return new DeletePromoFragmentSubcomponentFactory();
                }
            };
            this.deleteSelectFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory get() {
                    return new DeleteSelectFragmentSubcomponentFactory();
                }
            };
            this.deleteQuoteFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory get() {
                    return new DeleteQuoteFragmentSubcomponentFactory();
                }
            };
            this.deleteLastFragmentSubcomponentFactoryProvider = new Provider<DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory>() {
                @Override
                public DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory get() {
                    return new DeleteLastFragmentSubcomponentFactory();
                }
            };
            this.compatQuizFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory get() {
                    return new CompatQuizFragmentSubcomponentFactory();
                }
            };
            // The field is typed by CompatQuizModule_BindCompatQuizAnswerMoreFragment's nested
            // CompatQuizQuitDialogFragmentSubcomponent.Factory, yet it builds
            // CompatQuizQuitDialogFragmentSubcomponentFactory. The module class name and the
            // subcomponent name differ, so a search by one name will not find the other.
            this.compatQuizQuitDialogFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory get() {
                    return new CompatQuizQuitDialogFragmentSubcomponentFactory();
                }
            };
            // Typed by CompatQuizModule_BindCompatQuizAnswersEditFragment, while the factory built
            // is named CompatQuizEditFragmentSubcomponentFactory. Search by both names when
            // tracing this binding.
            this.compatQuizEditFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory get() {
                    return new CompatQuizEditFragmentSubcomponentFactory();
                }
            };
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
            // The three complaint steps each get an independent factory. Nothing in this wiring
            // links step 1 to steps 2 or 3.
            this.complaintStep1FragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.Factory get() {
                    return new ComplaintStep1FragmentSubcomponentFactory();
                }
            };
            this.complaintStep2FragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.Factory get() {
                    return new ComplaintStep2FragmentSubcomponentFactory();
                }
            };
            this.complaintStep3FragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.Factory get() {
                    return new ComplaintStep3FragmentSubcomponentFactory();
                }
            };
            // The field is typed by FragContainerModule_BindTooltipChatRequestFragment's nested
            // VideoViewFragmentSubcomponent.Factory and builds
            // VideoViewFragmentSubcomponentFactory. Here too the module name and the subcomponent
            // name differ.
            this.videoViewFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent.Factory get() {
                    return new VideoViewFragmentSubcomponentFactory();
                }
            };
            // From here on, the FragContainerModule providers build FCM_-prefixed factory classes
            // (except the autobot one), whereas the complaint and video ones above build
            // unprefixed factories. Use the exact name when adding or replacing a binding.
            this.featuresFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory get() {
                    return new FCM_BFF_FeaturesFragmentSubcomponentFactory();
                }
            };
            this.bannedFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory get() {
                    return new FCM_BBF_BannedFragmentSubcomponentFactory();
                }
            };
            this.autobotFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory get() {
                    // Unprefixed factory name, unlike the FCM_ providers around it.
                    return new AutobotFragmentSubcomponentFactory();
                }
            };
            this.myStoriesFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory get() {
                    return new FCM_BMSF_MyStoriesFragmentSubcomponentFactory();
                }
            };
            this.genderPromptMultipleFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory get() {
                    return new FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory();
                }
            };
            // Last assignment in initialize. A provider field added to this class stays null
            // unless it is also assigned somewhere in this method.
            this.removedFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory get() {
                    return new FCM_BRF_RemovedFragmentSubcomponentFactory();
                }
            };
        }
    }
}
