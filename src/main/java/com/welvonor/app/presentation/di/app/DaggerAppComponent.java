package com.welvonor.app.presentation.di.app;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.domain.AuthTrackService_Factory;
import com.welvonor.app.auth.helper.FacebookAuthHelper;
import com.welvonor.app.auth.helper.FacebookAuthHelper_MembersInjector;
import com.welvonor.app.auth.login.LoginViewModel;
import com.welvonor.app.auth.login.LoginViewModel_MembersInjector;
import com.welvonor.app.auth.login.fragment.LoginFragment;
import com.welvonor.app.auth.login.fragment.LoginFragment_MembersInjector;
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment;
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment_MembersInjector;
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment;
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment_MembersInjector;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.auth.presentation.AuthPresenter;
import com.welvonor.app.auth.presentation.AuthPresenter_MembersInjector;
import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment;
import com.welvonor.app.auth.presentation.fragments.BaseAuthOnboardingFragment_MembersInjector;
import com.welvonor.app.auth.registration.RegViewModel;
import com.welvonor.app.auth.registration.RegViewModel_MembersInjector;
import com.welvonor.app.auth.registration.RegistrationFragment;
import com.welvonor.app.auth.registration.RegistrationFragment_MembersInjector;
import com.welvonor.app.auth.registration.common.BaseRegStepFragment_MembersInjector;
import com.welvonor.app.auth.registration.fragments.BirthdayFragment;
import com.welvonor.app.auth.registration.fragments.GenderFragment;
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment;
import com.welvonor.app.auth.registration.fragments.InputFragment;
import com.welvonor.app.auth.registration.fragments.LocationFragment;
import com.welvonor.app.auth.registration.fragments.PhotoFragment;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.ThreadFeatureAbilityChecker;
import com.welvonor.app.common.ThreadFeatureAbilityChecker_Factory;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.DeleteGcmReceiver_MembersInjector;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver_MembersInjector;
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.fcm.replies.BaseNotificationReplyService_MembersInjector;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.DatabaseHelperImpl;
import com.welvonor.app.data.local.DatabaseHelperImpl_Factory;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.data.service.BaseTrackingService_MembersInjector;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.SocketConnection;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.service.WebSocketService_MembersInjector;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.data.util.ShareStateReceiver_MembersInjector;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService_Factory;
import com.welvonor.app.data.workers.SocketConnectWorker;
import com.welvonor.app.data.workers.SocketConnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.SocketConnectWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.SocketPublishWorker;
import com.welvonor.app.data.workers.SocketPublishWorker_AssistedFactory;
import com.welvonor.app.data.workers.SocketPublishWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.StoryDisconnectWorker;
import com.welvonor.app.data.workers.StoryDisconnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.StoryDisconnectWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.UploadStoryWorker;
import com.welvonor.app.data.workers.UploadStoryWorker_AssistedFactory;
import com.welvonor.app.data.workers.UploadStoryWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.factory.ChildWorkerFactory;
import com.welvonor.app.data.workers.factory.SimpleWorkerFactory;
import com.welvonor.app.domain.AutobotInteractor;
import com.welvonor.app.domain.BoostInteractor;
import com.welvonor.app.domain.CancellationSurveyInteractor;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.domain.CountersInteractor;
import com.welvonor.app.domain.DialogInteractor;
import com.welvonor.app.domain.DialogSearchInteractor;
import com.welvonor.app.domain.FeaturesMeInteractor;
import com.welvonor.app.domain.FillingInteractor;
import com.welvonor.app.domain.FiltersInteractor;
import com.welvonor.app.domain.FullScreenFinderInteractor;
import com.welvonor.app.domain.HotStoryViewInteractor;
import com.welvonor.app.domain.IdeasInteractor;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.domain.MutualsOnStartInteractor;
import com.welvonor.app.domain.MyStoryInteractor;
import com.welvonor.app.domain.NotificationSettingsInteractor;
import com.welvonor.app.domain.ProfileInteractor;
import com.welvonor.app.domain.SettingsInteractor;
import com.welvonor.app.domain.StoryBoardInteractor;
import com.welvonor.app.domain.StoryDetailsTabInteractor;
import com.welvonor.app.domain.StoryViewInteractor;
import com.welvonor.app.domain.ThreadInteractor;
import com.welvonor.app.domain.TopPicksInteractor;
import com.welvonor.app.domain.auth.AuthBridgeImpl;
import com.welvonor.app.domain.funnel.FunnelRefresher;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl_Factory;
import com.welvonor.app.domain.user.OwnerRefresher;
import com.welvonor.app.domain.user.OwnerRefresherImpl;
import com.welvonor.app.domain.user.OwnerRefresherImpl_Factory;
import com.welvonor.app.finder.FinderVerticalFragmentHolder;
import com.welvonor.app.finder.FinderViewModel;
import com.welvonor.app.finder.FinderViewModel_MembersInjector;
import com.welvonor.app.presentation.BaseAppDelegateImpl;
import com.welvonor.app.presentation.BaseAppDelegateImpl_MembersInjector;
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
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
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
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindSettingsFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule_ProvideFiltersFetcherFactory;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationDiscountFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationEditorFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationReasonFragment;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingResultFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSelectFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingTextFragment;
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterStartScreenFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFiltersFinalFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindLandingFiltersContainerFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprCornerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprPagerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
import com.welvonor.app.presentation.di.kasha.KashaBindModule_ContributeKashaFlowActivity;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaFlowInfoFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragment;
import com.welvonor.app.presentation.di.kasha.KashaModule_BindKashaTimerFragmentUpsale;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindAuthOnboardingFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindBirthdayFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindCountrySearchFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindGenderPromptMultipleFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindInputFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLocationFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindLoginFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhoneValidationFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindPhotoFragment;
import com.welvonor.app.presentation.di.login.superman.module.AuthFragmentModule_BindRegistrationFragment;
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
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaCreateFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaDetailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeasTabsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindInviteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindLocationPermissionFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMeFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMutualsOnStartFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindNotificationsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRemovedFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteProgressiveFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindSettingsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFilterFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTopPicksFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindUxCcoresFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerificationFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifyEmailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifySuccessFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerticalFinderFragment;
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule;
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule_ProvidesContextTagFactory;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostAsSubFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindBoostPromoFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveMixBoostFragment;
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
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindPhotoDeleteDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindHotStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoriesBoardFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsTabFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryViewFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeCameraActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeLocationActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeNotAvailableCountryActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeUpdateActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeVideoCameraActivity;
import com.welvonor.app.presentation.di.other.FragmentModule_BindInputEditorFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaHorizontalMotionFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaSafetyResultFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStep6Fragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepInfoFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleBubbelsFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaTaimiFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaUpgradeFragment;
import com.welvonor.app.presentation.di.other.PromoFeatureModule_BindPromoFeatureFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesContextTagFactory;
import com.welvonor.app.presentation.di.profile.ProfileFragmentModule_ProvidesCtxFactory;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.di.profile.ReportProfileModule_BindReportProfileFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelFragment;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_BaiduTrackingReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeDeleteGcmReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeHilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeShareStateReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyGcmInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyPictureGcmInjector;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeLongPollingInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeMainTrackingInjector;
import com.welvonor.app.presentation.di.services.SocketModule;
import com.welvonor.app.presentation.di.services.SocketModule_ProvidesSocketServiceFactory;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticProfileFragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticsTabFragment;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.thread.ThreadFragmentModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.thread.ThreadModule;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindContextProfileTagFactory;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindContextTagFactory;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindRouterFactory;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyContainerFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyListScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyTextScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.activities.FillingActivity;
import com.welvonor.app.presentation.ui.activities.FillingActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.LoginBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter_Factory;
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment;
import com.welvonor.app.presentation.ui.activities.filters.mvp.FiltersPresenter;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowPresenter;
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment;
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.main.MainPresenter;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.splash.SplashPresenter;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter_Factory;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs;
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterPresenter;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotPresenter;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp.CompatQuizEditPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep2Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep3Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogPresenter;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchPresenter;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderPresenter;
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.MePresenter;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesPresenter;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.DeveloperOptions;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticPresenter;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesPresenter;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartPresenter;
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationPresenter;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.ProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfilePresenter;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoPresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelInteractor;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelPresenter;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RoulettePresenter;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesPresenter;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresPresenter;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerPresenter;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment;
import com.welvonor.app.presentation.ui.routing.SplashRouter;
import com.welvonor.app.presentation.ui.routing.ThreadRouter;
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController;
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController_MembersInjector;
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper;
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotification;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotification_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper;
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper;
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper;
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component for the app. It holds one provider per binding and exposes two lookup maps: one
 * from Android component classes to injector factories, and one from worker classes to worker
 * factories.
 */
public final class DaggerAppComponent implements AppComponent {
  private final SupportModule supportModule;

  private final DataModule dataModule;

  /**
   * Provider fields are not final and are not set in the constructor body itself; every one of
   * them must be assigned in initialize before the map getters below read them.
   */
  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory> uxSurveyContainerFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory> uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory> uxSurveyTextScreenFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory> uxSurveyListScreenFragmentSubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory> updateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory> videoCameraActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory> trackPushReceiverSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory> webSocketServiceSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  /**
   * From here on the fields hold providers for app-wide objects rather than subcomponent
   * factories; getDatabaseHelper, getFunnelResponse and the worker map read from this group.
   */
  private Provider<NotificationServiceImpl> provideNotificationServiceProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<UploadMediaService> providePhotoServiceProvider;

  private Provider<DatabaseHelperImpl> databaseHelperImplProvider;

  private Provider<FiltersFetcher> provideFiltersFetcherProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<BillingWrapper> provideBillingWrapperProvider;

  private Provider<SocketConnection> providesSocketServiceProvider;

  private Provider<FunnelRefresherImpl> funnelRefresherImplProvider;

  private Provider<OwnerRefresherImpl> ownerRefresherImplProvider;

  private Provider<ThreadFeatureAbilityChecker> threadFeatureAbilityCheckerProvider;

  private Provider<SocketConnectWorker_AssistedFactory> socketConnectWorker_AssistedFactoryProvider;

  private Provider<SocketPublishWorker_AssistedFactory> socketPublishWorker_AssistedFactoryProvider;

  private Provider<StoryDisconnectWorker_AssistedFactory> storyDisconnectWorker_AssistedFactoryProvider;

  private Provider<UploadStoryWorker_AssistedFactory> uploadStoryWorker_AssistedFactoryProvider;

  private Provider<DatabaseHelper> provideDataBaseHelperProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;

  private Provider<BaseAppDelegateImpl> applicationProvider;

  private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<AuthTrackService> authTrackServiceProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  /**
   * Private so that instances come only through builder(). Of the modules passed in, only
   * dataModule and supportModule are kept in fields, because getDatabaseHelper and
   * getFunnelResponse call into them after construction; the rest are handed to initialize and not
   * stored.
   */
  private DaggerAppComponent(AppModule module, SocketModule module1, NetModule module2, DataModule dataModule,
      PromoModule module3, SupportModule supportModule, DataFetchModule module4, BaseAppDelegateImpl impl) {
    // Both module fields are assigned before initialize runs, so they are already set by the time
    // any provider built there is asked for a value.
    this.dataModule = dataModule;
    this.supportModule = supportModule;
    initialize(module, module1, module2, dataModule, module3, supportModule, module4, impl);
  }

  /**
   * Entry point for creating the component, since the constructor is private.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Maps every receiver, service, activity and fragment class that can be injected to the factory
   * for its subcomponent.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Keys are exact runtime classes: a subclass of one of these types finds no entry and gets no
    // injector. The size passed to newMapBuilder is only a capacity hint; it matches the 35
    // entries put here, so keep it in step when a binding is added or removed. Order of the puts
    // has no effect on lookup.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Dispatches injection by the runtime class of the object being injected, using the map above.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // Builds a new map and a new dispatching injector on every call, but the entries are the
    // shared provider fields, so the subcomponent factories themselves are not rebuilt here. The
    // second argument is the map keyed by class name, left empty, so the class-keyed map above is
    // the only source: a type missing from it cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DatabaseHelper getDatabaseHelper() {
    // Resolves the DatabaseHelper interface by passing the implementation from
    // databaseHelperImplProvider to dataModule. Each call goes through the provider again; this
    // method keeps no instance of its own.
    return DataModule_ProvideDataBaseHelperFactory.provideDataBaseHelper(dataModule, databaseHelperImplProvider.get());
  }

  private FunnelResponse getFunnelResponse() {
    // The funnel settings are derived from the preferences helper on every call and not cached
    // here, so two calls may return different results if the stored preferences change in between.
    return SupportModule_ProvideFunnelSettingsFactory.provideFunnelSettings(supportModule, providePreferencesHelperProvider.get());
  }

  /**
   * Maps each worker class to a provider of the factory that builds that worker, keyed the same
   * way as the injector map: by exact class.
   */
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> getMapOfClassOfAndProviderOfChildWorkerFactory() {
    // Keyed by the ListenableWorker subclass, with one assisted factory per worker, four entries
    // for a size hint of 4. A worker class added elsewhere also needs an entry here, or it gets no
    // factory from this map.
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(4).put(UploadStoryWorker.class, (Provider) uploadStoryWorker_AssistedFactoryProvider).put(SocketConnectWorker.class, (Provider) socketConnectWorker_AssistedFactoryProvider).put(SocketPublishWorker.class, (Provider) socketPublishWorker_AssistedFactoryProvider).put(StoryDisconnectWorker.class, (Provider) storyDisconnectWorker_AssistedFactoryProvider).build();
  }


  /**
   * Returns a new interactor on each call. Each dependency comes from its provider's get(), so
   * whether it is shared depends on that provider.
   */
  private FullScreenFinderInteractor getFullScreenFinderInteractor() {
    return new FullScreenFinderInteractor(
        provideApiProvider.get(),
        providePreferencesHelperProvider.get(),
        getDatabaseHelper(),
        provideAnalyticsUtilsProvider.get(),
        userSympathyServiceProvider.get());
  }

  /**
   * The module method receives the concrete implementation and returns it as the OwnerRefresher
   * interface.
   */
  private OwnerRefresher getOwnerRefresher() {
    return DataModule_ProvideOwnerRefresherFactory.provideOwnerRefresher(dataModule, ownerRefresherImplProvider.get());
  }

  private FunnelRefresher getFunnelRefresher() {
    return DataModule_ProvideFunnelRefresherFactory.provideFunnelRefresher(dataModule, funnelRefresherImplProvider.get());
  }

  /**
   * Builds a new bridge on each call, including new owner and funnel refreshers from the getters
   * below. Arguments are passed by position, so their order must match the constructor's parameter
   * order.
   */
  private AuthBridgeImpl getAuthBridgeImpl() {
    return new AuthBridgeImpl(
        provideContextProvider.get(),
        provideApiProvider.get(),
        provideTrackApiProvider.get(),
        providePreferencesHelperProvider.get(),
        getOwnerRefresher(),
        getFunnelRefresher(),
        provideFiltersFetcherProvider.get(),
        userSympathyServiceProvider.get());
  }

  private IceBreakerUtility getIceBreakerUtility() {
    return DataModule_ProvideIceBreakerUtilityFactory.provideIceBreakerUtility(dataModule, providePreferencesHelperProvider.get(), provideApiProvider.get());
  }

    /**
     * Wires every provider in dependency order. Each create call reads the current value of the
     * provider fields it is given, so a field must be assigned above any line that passes it on.
     * Moving a line above one of its inputs would hand a null provider to that factory, and the
     * failure would only show when the dependency is first requested. Nothing here builds the
     * objects themselves. Each singleton is created on its first get().
     */
    private void initialize(final AppModule appModuleParam, final SocketModule socketModuleParam,
            final NetModule netModuleParam, final DataModule dataModuleParam,
            final PromoModule promoModuleParam, final SupportModule supportModuleParam,
            final DataFetchModule dataFetchModuleParam, final BaseAppDelegateImpl applicationParam) {

        // The application object is the root of the graph. Wrapping it as a provider lets it be
        // passed to factories like any other dependency, and every get() returns that same
        // instance.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Context is derived from the application and is the input almost every later binding
        // needs, so it must be assigned before all of them. DoubleCheck memoizes the result, so
        // the module method runs at most once for this component.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
        // The locale helper is assigned before the preferences helper because the preferences
        // factory takes it as an argument. The network providers below take it as well.
        this.provideLocaleHelperProvider = DoubleCheck.provider(DataModule_ProvideLocaleHelperFactory.create(dataModuleParam, provideContextProvider));
        this.providePreferencesHelperProvider = DoubleCheck.provider(DataModule_ProvidePreferencesHelperFactory.create(dataModuleParam, provideContextProvider, provideLocaleHelperProvider));
        this.databaseHelperImplProvider = DoubleCheck.provider(DatabaseHelperImpl_Factory.create(provideContextProvider, providePreferencesHelperProvider));
        // This is deliberately not wrapped in DoubleCheck. Each get() calls the module method
        // again, but the implementation it receives comes from the memoized provider above, so
        // that argument is always the same object.
        this.provideDataBaseHelperProvider = DataModule_ProvideDataBaseHelperFactory.create(dataModuleParam, databaseHelperImplProvider);
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideContextProvider, provideDataBaseHelperProvider, provideLocaleHelperProvider));
        // The track service is needed by the notification center, the workers, the user and auth
        // services and the billing wrapper. That is why it sits this early in the order.
        this.provideTrackApiProvider = DoubleCheck.provider(NetModule_ProvideTrackApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.providePhotoServiceProvider = DoubleCheck.provider(NetModule_ProvidePhotoServiceFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, providePreferencesHelperProvider, provideLocaleHelperProvider));
        // The main API service depends only on the context, client and locale providers that are
        // already assigned. Later lines (162–164 and 169) depend on it.
        this.provideApiProvider = DoubleCheck.provider(NetModule_ProvideApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.providePromoFactoryProvider = DoubleCheck.provider(PromoModule_ProvidePromoFactoryFactory.create(promoModuleParam));
        this.provideInAppNotificationCenterProvider = DoubleCheck.provider(DataModule_ProvideInAppNotificationCenterFactory.create(dataModuleParam, provideContextProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider, providePromoFactoryProvider, provideTrackApiProvider));
        // The worker assisted factories are not memoized, so each get() yields a new factory
        // object. The services passed in come from memoized providers, so every factory shares the
        // same underlying instances.
        this.uploadStoryWorker_AssistedFactoryProvider = UploadStoryWorker_AssistedFactory_Factory.create(provideTrackApiProvider, provideInAppNotificationCenterProvider, provideDataBaseHelperProvider, providePreferencesHelperProvider);
        this.providesSocketServiceProvider = DoubleCheck.provider(SocketModule_ProvidesSocketServiceFactory.create(socketModuleParam, provideContextProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider));
        this.socketConnectWorker_AssistedFactoryProvider = SocketConnectWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.socketPublishWorker_AssistedFactoryProvider = SocketPublishWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.storyDisconnectWorker_AssistedFactoryProvider = StoryDisconnectWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.provideAnalyticsUtilsProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsUtilsFactory.create(dataModuleParam, provideContextProvider));
        // Takes the main API and the track service. Both are memoized, so this singleton shares
        // them with the rest of the graph.
        this.userSympathyServiceProvider = DoubleCheck.provider(UserSympathyService_Factory.create(provideApiProvider, provideTrackApiProvider));
        this.ownerRefresherImplProvider = DoubleCheck.provider(OwnerRefresherImpl_Factory.create(provideDataBaseHelperProvider, provideApiProvider, provideLocaleHelperProvider));
        this.funnelRefresherImplProvider = DoubleCheck.provider(FunnelRefresherImpl_Factory.create(provideApiProvider, providePreferencesHelperProvider));
        this.provideFiltersFetcherProvider = DoubleCheck.provider(DataFetchModule_ProvideFiltersFetcherFactory.create(dataFetchModuleParam, provideContextProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(NetModule_ProvideAuthApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.authTrackServiceProvider = DoubleCheck.provider(AuthTrackService_Factory.create(provideTrackApiProvider));
        this.provideNotificationServiceProvider = DoubleCheck.provider(DataModule_ProvideNotificationServiceFactory.create(dataModuleParam, provideContextProvider));
        // The billing wrapper has the widest set of inputs in this method: context, main API,
        // track service, preferences, database, analytics, notification center and locale. Every
        // one of them must already be assigned, which is why it comes after all of them.
        this.provideBillingWrapperProvider = DoubleCheck.provider(DataModule_ProvideBillingWrapperFactory.create(dataModuleParam, provideContextProvider, provideApiProvider, provideTrackApiProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider, provideAnalyticsUtilsProvider, provideInAppNotificationCenterProvider, provideLocaleHelperProvider));
        this.threadFeatureAbilityCheckerProvider = DoubleCheck.provider(ThreadFeatureAbilityChecker_Factory.create(providePreferencesHelperProvider, provideDataBaseHelperProvider));
        // The providers from here on do not depend on any earlier field. Each one is an anonymous
        // Provider that creates nothing until get() is called, and none is wrapped in DoubleCheck,
        // so every get() returns a new factory. Their relative order does not matter.
        this.deleteGcmReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory get() {
                return new DeleteGcmReceiverSubcomponentFactory();
            }
        };
        this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory get() {
                return new NotificationMessageReplyIntentSreviceSubcomponentFactory();
            }
        };
        this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory get() {
                return new NotificationBigPictureReplyIntentSreviceSubcomponentFactory();
            }
        };
        // No factory object exists until the first get(), so assigning this provider costs only
        // the anonymous wrapper.
        this.shareStateReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory get() {
                return new ShareStateReceiverSubcomponentFactory();
            }
        };
        this.hilyInstallRefererReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory get() {
                return new HilyInstallRefererReceiverSubcomponentFactory();
            }
        };
        this.trackPushReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory get() {
                return new TrackPushReceiverSubcomponentFactory();
            }
        };
        // Each get() builds a new subcomponent factory for this service.
        this.webSocketServiceSubcomponentFactoryProvider = new Provider<ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory>() {
            @Override
            public ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory get() {
                return new WebSocketServiceSubcomponentFactory();
            }
        };
        // Not memoized, so repeated lookups return distinct factory objects.
        this.mainTrackingServiceSubcomponentFactoryProvider = new Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory>() {
            @Override
            public ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory get() {
                return new MainTrackingServiceSubcomponentFactory();
            }
        };
        // The three promo-related providers (219, 225 and 231) follow the same non-memoized
        // pattern.
        this.dynamicPromoFragmentSubcomponentFactoryProvider = new Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory>() {
            @Override
            public PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory get() {
                return new DynamicPromoFragmentSubcomponentFactory();
            }
        };
        this.promoInfoFragmentSubcomponentFactoryProvider = new Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory>() {
            @Override
            public PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory get() {
                return new PromoInfoFragmentSubcomponentFactory();
            }
        };
        this.promoFeatureFragmentSubcomponentFactoryProvider = new Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory>() {
            @Override
            public PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory get() {
                return new PromoFeatureFragmentSubcomponentFactory();
            }
        };
        // Returns a new factory on every get().
        this.kashaStepsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory get() {
                return new KashaStepsActivitySubcomponentFactory();
            }
        };
        this.kashaBlurActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory get() {
                return new KashaBlurActivitySubcomponentFactory();
            }
        };
        // The camera and video camera providers (249 and 255) each yield a new factory per get().
        this.cameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory get() {
                return new CameraActivitySubcomponentFactory();
            }
        };
        this.videoCameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory get() {
                return new VideoCameraActivitySubcomponentFactory();
            }
        };
        this.locationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory get() {
                return new LocationActivitySubcomponentFactory();
            }
        };
        this.updateActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory get() {
                return new UpdateActivitySubcomponentFactory();
            }
        };
        this.notAvailableCountryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory get() {
                return new NotAvailableCountryActivitySubcomponentFactory();
            }
        };
        this.inputEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory get() {
                return new InputEditorFragmentSubcomponentFactory();
            }
        };
        // The splash, auth, main and filling providers are only assigned here. No other line in
        // this method reads them, so they can be placed anywhere after the method starts.
        this.splashActivitySubcomponentFactoryProvider = new Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory>() {
            @Override
            public SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory();
            }
        };
        this.authActivitySubcomponentFactoryProvider = new Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory>() {
            @Override
            public MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory get() {
                return new AuthActivitySubcomponentFactory();
            }
        };
        this.mainActivitySubcomponentFactoryProvider = new Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory();
            }
        };
        this.fillingActivitySubcomponentFactoryProvider = new Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory>() {
            @Override
            public FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory get() {
                return new FillingActivitySubcomponentFactory();
            }
        };
        // Each get() creates a new factory for this activity.
        this.fragmentContainerActivitySubcomponentFactoryProvider = new Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory>() {
            @Override
            public FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory get() {
                return new FragmentContainerActivitySubcomponentFactory();
            }
        };
        this.threadActivitySubcomponentFactoryProvider = new Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>() {
            @Override
            public ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory get() {
                return new ThreadActivitySubcomponentFactory();
            }
        };
        this.reportProfileFragmentSubcomponentFactoryProvider = new Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory>() {
            @Override
            public ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory get() {
                return new ReportProfileFragmentSubcomponentFactory();
            }
        };
        this.congratulationActivitySubcomponentFactoryProvider = new Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory>() {
            @Override
            public CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory get() {
                return new CongratulationActivitySubcomponentFactory();
            }
        };
        this.cancellationSurveyActivitySubcomponentFactoryProvider = new Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory>() {
            @Override
            public CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory get() {
                return new CancellationSurveyActivitySubcomponentFactory();
            }
        };
        this.filtersActivitySubcomponentFactoryProvider = new Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory>() {
            @Override
            public FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory get() {
                return new FiltersActivitySubcomponentFactory();
            }
        };
        this.kashaFlowActivitySubcomponentFactoryProvider = new Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory>() {
            @Override
            public KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory get() {
                return new KashaFlowActivitySubcomponentFactory();
            }
        };
        // Each get() returns a new factory for this fragment.
        this.congratulationFragmetSubcomponentFactoryProvider = new Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory>() {
            @Override
            public CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory get() {
                return new CongratulationFragmetSubcomponentFactory();
            }
        };
        // The four survey fragment providers (357–375) are independent of each other, and each
        // get() returns a new factory.
        this.uxSurveyContainerFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory get() {
                return new UxSurveyContainerFragmentSubcomponentFactory();
            }
        };
        this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory get() {
                return new UxSurveysWelcomeScreenFragmentSubcomponentFactory();
            }
        };
        this.uxSurveyListScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory get() {
                return new UxSurveyListScreenFragmentSubcomponentFactory();
            }
        };
        this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory get() {
                return new UxSurveyTextScreenFragmentSubcomponentFactory();
            }
        };
    }

  /**
   * Members are filled in on the passed object itself; nothing is returned to the caller.
   */
  @Override
  public void inject(BaseAppDelegateImpl baseApp) {
    injectBaseAppDelegateImpl(baseApp);
  }

  @Override
  public void inject(UploadPhotoHelper uploadPhotoHelper) {
    injectUploadPhotoHelper(uploadPhotoHelper);
  }

  @Override
  public void inject(InAppNotification inAppNotification) {
    injectInAppNotification(inAppNotification);
  }

  @Override
  public void inject(UploadVideoHelper uploadVideoHelper) {
    injectUploadVideoHelper(uploadVideoHelper);
  }

  @Override
  public void inject(UploadAudioHelper uploadAudioHelper) {
    injectUploadAudioHelper(uploadAudioHelper);
  }

  @Override
  public void inject(ShareHelper shareHelper) {
    injectShareHelper(shareHelper);
  }

  @Override
  public void inject(AdsLoadController adsLoadController) {
    injectAdsLoadController(adsLoadController);
  }

  @Override
  public void inject(RateAppDialogs rateAppDialogs) {
    injectRateAppDialogs(rateAppDialogs);
  }

  @Override
  public void inject(FacebookAuthHelper facebookAuthHelper) {
    injectFacebookAuthHelper(facebookAuthHelper);
  }

  @Override
  public SimpleWorkerFactory workerFactory() {
    // Returns a new SimpleWorkerFactory on every call. It is built from a map from worker class to
    // a provider of that worker's child factory, so callers that want a single factory should keep
    // the result.
    return new SimpleWorkerFactory(getMapOfClassOfAndProviderOfChildWorkerFactory());
  }

  private BaseAppDelegateImpl injectBaseAppDelegateImpl(BaseAppDelegateImpl instance) {
    // This is the same dispatching injector getter that each UxSurvey fragment receives as its
    // AndroidInjector member.
    BaseAppDelegateImpl_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseAppDelegateImpl_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    BaseAppDelegateImpl_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    BaseAppDelegateImpl_MembersInjector.injectMDataBaseHelper(instance, getDatabaseHelper());
    return instance;
  }

  private UploadPhotoHelper injectUploadPhotoHelper(UploadPhotoHelper instance) {
    UploadPhotoHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    UploadPhotoHelper_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    // The video and audio helpers also take their UploadMediaService from this same provider.
    UploadPhotoHelper_MembersInjector.injectMUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadPhotoHelper_MembersInjector.injectMApiService(instance, provideApiProvider.get());
    UploadPhotoHelper_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    UploadPhotoHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    // Unlike the video and audio helpers, the photo helper also gets ApiService and the in-app
    // notification center.
    UploadPhotoHelper_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
    return instance;
  }

  private InAppNotification injectInAppNotification(InAppNotification instance) {
    InAppNotification_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    InAppNotification_MembersInjector.injectMContext(instance, provideContextProvider.get());
    InAppNotification_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    InAppNotification_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    // FinderViewModel gets its FunnelResponse from this same getter.
    InAppNotification_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
    return instance;
  }

  private UploadVideoHelper injectUploadVideoHelper(UploadVideoHelper instance) {
    UploadVideoHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    UploadVideoHelper_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    UploadVideoHelper_MembersInjector.injectMUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadVideoHelper_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    UploadVideoHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private UploadAudioHelper injectUploadAudioHelper(UploadAudioHelper instance) {
    // The audio helper gets no TrackService and no ApiService, unlike the photo helper.
    UploadAudioHelper_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    UploadAudioHelper_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    UploadAudioHelper_MembersInjector.injectUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadAudioHelper_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private ShareHelper injectShareHelper(ShareHelper instance) {
    ShareHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    ShareHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private AdsLoadController injectAdsLoadController(AdsLoadController instance) {
    // TrackService is the only member set on the ads controller.
    AdsLoadController_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    return instance;
  }

  private RateAppDialogs injectRateAppDialogs(RateAppDialogs instance) {
    // The rate dialogs get preferences, database helper, ApiService and TrackService, but no
    // Context.
    RateAppDialogs_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    RateAppDialogs_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    RateAppDialogs_MembersInjector.injectApiService(instance, provideApiProvider.get());
    RateAppDialogs_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    return instance;
  }

  private FacebookAuthHelper injectFacebookAuthHelper(FacebookAuthHelper instance) {
    // Preferences is the only member set on the Facebook auth helper.
    FacebookAuthHelper_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(FinderViewModel model) {
    injectFinderViewModel(model);
  }

  private FinderViewModel injectFinderViewModel(FinderViewModel instance) {
    // The finder model gets its interactor, TrackService and FunnelResponse. It gets no Context
    // and no preferences.
    FinderViewModel_MembersInjector.injectInteractor(instance, getFullScreenFinderInteractor());
    FinderViewModel_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    FinderViewModel_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
    return instance;
  }

  private RegViewModel injectRegViewModel(RegViewModel instance) {
    RegViewModel_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    RegViewModel_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    RegViewModel_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    RegViewModel_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    // RegViewModel and AuthPresenter get an AuthTrackService from its own provider, not the
    // TrackService used elsewhere. LoginViewModel gets neither.
    RegViewModel_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
    return instance;
  }

  /**
   * Receives the same auth bridge, AuthService, database helper and preferences as the
   * registration model, but no tracking service.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    LoginViewModel_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    LoginViewModel_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    LoginViewModel_MembersInjector.injectPreferenceHelper(instance, providePreferencesHelperProvider.get());
    return instance;
  }

  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenter_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    AuthPresenter_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    AuthPresenter_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    AuthPresenter_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    AuthPresenter_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(RegViewModel model) {
    injectRegViewModel(model);
  }

  @Override
  public void inject(LoginViewModel model) {
    injectLoginViewModel(model);
  }

  @Override
  public void inject(AuthPresenter presenter) {
    injectAuthPresenter(presenter);
  }

  /**
   * Creates the subcomponent for one UxSurveyContainerFragment. The welcome, list and text screen
   * factories below follow the same null check and construction.
   */
  private final class UxSurveyContainerFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent create(
        UxSurveyContainerFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent object is
      // created.
      Preconditions.checkNotNull(instance);
      return new UxSurveyContainerFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyContainerFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent {
    /**
     * The fragment passed to create is not kept. Members are set only when inject is called with
     * the fragment.
     */
    private UxSurveyContainerFragmentSubcomponentImpl(UxSurveyContainerFragment instance) {
    }

    /**
     * Builds a new presenter on every call, so each injected container fragment gets its own
     * presenter instead of a shared one.
     */
    private UxSurveyContainerPresenter getUxSurveyContainerPresenter() {
      return new UxSurveyContainerPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get());
    }

    @Override
    public void inject(UxSurveyContainerFragment instance) {
      injectUxSurveyContainerFragment(instance);
    }

    private UxSurveyContainerFragment injectUxSurveyContainerFragment(
        UxSurveyContainerFragment instance) {
      // Supertype members are set before subtype members: the DaggerFragment injector first, then
      // the BaseFragment members, then the container's own presenter. New members should keep that
      // order.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      // Only the container fragment receives a presenter. The welcome, list and text screens stop
      // after the BaseFragment members.
      UxSurveyContainerFragment_MembersInjector.injectPresenter(instance, getUxSurveyContainerPresenter());
      return instance;
    }
  }

  private final class UxSurveysWelcomeScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent create(
        UxSurveysWelcomeScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveysWelcomeScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveysWelcomeScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent {
    private UxSurveysWelcomeScreenFragmentSubcomponentImpl(UxSurveysWelcomeScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveysWelcomeScreenFragment instance) {
      injectUxSurveysWelcomeScreenFragment(instance);
    }

    /**
     * Same DaggerFragment and BaseFragment members, in the same order, as the container fragment,
     * but with no presenter.
     */
    private UxSurveysWelcomeScreenFragment injectUxSurveysWelcomeScreenFragment(
        UxSurveysWelcomeScreenFragment instance) {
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

  private final class UxSurveyListScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent create(
        UxSurveyListScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveyListScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyListScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent {
    private UxSurveyListScreenFragmentSubcomponentImpl(UxSurveyListScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveyListScreenFragment instance) {
      injectUxSurveyListScreenFragment(instance);
    }

    /**
     * Same members and order as the welcome screen. Any change to the BaseFragment list has to be
     * repeated in all four fragment injectors.
     */
    private UxSurveyListScreenFragment injectUxSurveyListScreenFragment(
        UxSurveyListScreenFragment instance) {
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

  private final class UxSurveyTextScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent create(
        UxSurveyTextScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveyTextScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyTextScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent {
    private UxSurveyTextScreenFragmentSubcomponentImpl(UxSurveyTextScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveyTextScreenFragment instance) {
      injectUxSurveyTextScreenFragment(instance);
    }

    private UxSurveyTextScreenFragment injectUxSurveyTextScreenFragment(
        UxSurveyTextScreenFragment instance) {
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

  private final class CongratulationFragmetSubcomponentImpl implements CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent {
    /**
     * The fragment is not stored. All injection happens later, in inject(), against whatever
     * instance is passed there.
     */
    private CongratulationFragmetSubcomponentImpl(CongratulationFragmet fragmet) {
    }

    /**
     * Entry point used by the dispatching injector for CongratulationFragmet instances.
     */
    @Override
    public void inject(CongratulationFragmet fragmet) {
      injectCongratulationFragmet(fragmet);
    }

    /**
     * Each dependency is fetched from its provider at injection time. Whether two fragments share
     * an instance therefore depends on how that provider is scoped, not on this method. The same
     * instance is returned so that calls can be chained.
     */
    private CongratulationFragmet injectCongratulationFragmet(CongratulationFragmet instance) {
      // This call resolves to the injector of DaggerAppComponent, not the one in
      // KashaFlowActivitySubcomponentImpl, because this class is nested directly in the outer
      // component. Fragments dispatched through it see only the bindings in that outer injector.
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
   * Called through the injector map when a CongratulationFragmet is injected. It creates a new
   * subcomponent for each fragment instance.
   */
  private final class CongratulationFragmetSubcomponentFactory implements CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory {
    @Override
    public CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent create(CongratulationFragmet fragmet) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is
      // created.
      Preconditions.checkNotNull(fragmet);
      return new CongratulationFragmetSubcomponentImpl(fragmet);
    }
  }

  /**
   * Per-activity subcomponent for KashaFlowActivity. It adds the timer, upsale and info fragment
   * factories on top of the app-wide ones, so those fragments can only be injected under this
   * activity's injector.
   */
  private final class KashaFlowActivitySubcomponentImpl implements KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent {
    /**
     * These three are scoped to this subcomponent rather than the root component. They are
     * reachable only through this activity's injector map.
     */
    private Provider<KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory> kashaFlowInfoFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory> kashaTimerFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory> upsaleSubcomponentFactoryProvider;

    /**
     * The activity is passed on to initialize, which sets up the fragment factory providers for
     * this activity's lifetime.
     */
    private KashaFlowActivitySubcomponentImpl(KashaFlowActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Every lookup key is an exact runtime class, so KashaTimerFragment.Upsale needs its own
      // entry and gets no match through KashaTimerFragment. The 38 is the entry count: 35
      // providers from the enclosing component plus the 3 Kasha fragment providers declared in
      // this subcomponent. Update the size hint whenever an entry is added or removed, and keep
      // each class to a single entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaTimerFragment.class, (Provider) kashaTimerFragmentSubcomponentFactoryProvider).put(KashaTimerFragment.Upsale.class, (Provider) upsaleSubcomponentFactoryProvider).put(KashaFlowInfoFragment.class, (Provider) kashaFlowInfoFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new dispatcher and a new map are built on every call, and nothing is cached. Each entry
      // holds a Provider, so no factory is created until a matching class is actually injected.
      // The empty second map means there are no string-keyed injector factories.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MeInteractor getMeInteractor() {
      // A new MeInteractor is built on every call. Services are read from the component's
      // providers, and the database helper is fetched through its own getter.
      return new MeInteractor(provideApiProvider.get(), providePreferencesHelperProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), provideLocaleHelperProvider.get());
    }

    /**
     * Every call returns a new presenter with its own MeInteractor. A caller that needs one
     * presenter for the activity's lifetime must hold on to it.
     */
    private KashaFlowPresenter getKashaFlowPresenter() {
      return new KashaFlowPresenter(getDatabaseHelper(), provideTrackApiProvider.get(), getMeInteractor());
    }

    /**
     * This must run before the injector map is built, because the map reads these three fields.
     * The constructor calls initialize first, so the fields are set before any injection happens.
     */
    private void initialize(KashaFlowActivity activity) {
            // Each get() call returns a new factory instance, so the factory itself holds no
            // per-fragment state. All three providers follow this pattern.
            this.kashaTimerFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory get() {
                return new KashaTimerFragmentSubcomponentFactory();
              }
            };
            this.upsaleSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory get() {
                return new UpsaleSubcomponentFactory();
              }
            };
            this.kashaFlowInfoFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory>() {
              @Override
              public KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory get() {
                return new KashaFlowInfoFragmentSubcomponentFactory();
              }
            };
    }

    /**
     * Entry point called by the dispatching injector once the factory for KashaFlowActivity has
     * created this subcomponent.
     */
    @Override
    public void inject(KashaFlowActivity activity) {
      injectKashaFlowActivity(activity);
    }

        /**
         * Fills the DaggerAppCompatActivity field first, then the BaseActivity fields, then the
         * presenter. The activity gets billing and the in-app notification center, which the
         * fragments below do not.
         */
        private KashaFlowActivity injectKashaFlowActivity(KashaFlowActivity instance) {
            // The same dispatching injector goes in here and again as the fragment injector below,
            // so fragments in this activity use this subcomponent's bindings, not the app
            // component's.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,getDispatchingAndroidInjectorOfObject());
            // Each call asks the provider again; whether this yields a shared instance depends on
            // the binding's scope, not on this code.
            BaseActivity_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
            // The database helper comes from a component method rather than a provider field,
            // unlike the other dependencies.
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance,DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance,DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance,getDispatchingAndroidInjectorOfObject());
            // The presenter is built by this subcomponent, so it is fresh for each activity
            // subcomponent that calls this.
            KashaFlowActivity_MembersInjector.injectPresenter(instance,getKashaFlowPresenter());
            return instance;
        }

        /**
         * Each factory call builds a new subcomponent, so nothing is shared between two fragment
         * instances.
         */
        private final class KashaFlowInfoFragmentSubcomponentFactory implements KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent create(KashaFlowInfoFragment arg) {
                // A null fragment throws a NullPointerException here, before any subcomponent
                // exists.
                Preconditions.checkNotNull(arg);
                return new KashaFlowInfoFragmentSubcomponentImpl(arg);
            }
        }

        private final class KashaTimerFragmentSubcomponentFactory implements KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent create(KashaTimerFragment arg) {
                Preconditions.checkNotNull(arg);
                return new KashaTimerFragmentSubcomponentImpl(arg);
            }
        }

        private final class UpsaleSubcomponentFactory implements KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent create(KashaTimerFragment.Upsale arg) {
                Preconditions.checkNotNull(arg);
                return new UpsaleSubcomponentImpl(arg);
            }
        }

        private final class KashaFlowInfoFragmentSubcomponentImpl implements KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent {

            /**
             * The fragment is not stored. Injection uses the instance passed to inject(), which
             * need not be the one given to create().
             */
            private KashaFlowInfoFragmentSubcomponentImpl(KashaFlowInfoFragment arg) {
            }

            @Override
            public void inject(KashaFlowInfoFragment fragment) {
                // The returned instance is discarded; injection works by setting fields on the
                // passed fragment.
                injectKashaFlowInfoFragment(fragment);
            }

            /**
             * The fragments get the auth service, which the activity does not. They get neither
             * billing nor the in-app notification center.
             */
            private KashaFlowInfoFragment injectKashaFlowInfoFragment(KashaFlowInfoFragment instance) {
                // Nested fragments resolve through the enclosing activity subcomponent's injector,
                // so they see the Kasha fragment factories.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        private final class KashaTimerFragmentSubcomponentImpl implements KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent {

            private KashaTimerFragmentSubcomponentImpl(KashaTimerFragment arg) {
            }

            @Override
            public void inject(KashaTimerFragment fragment) {
                injectKashaTimerFragment(fragment);
            }

            private KashaTimerFragment injectKashaTimerFragment(KashaTimerFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Upsale is a nested class of KashaTimerFragment but has its own subcomponent. Injecting a
         * KashaTimerFragment does not inject an Upsale, and the reverse.
         */
        private final class UpsaleSubcomponentImpl implements KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent {

            private UpsaleSubcomponentImpl(KashaTimerFragment.Upsale arg) {
            }

            @Override
            public void inject(KashaTimerFragment.Upsale fragment) {
                injectUpsale(fragment);
            }

            private KashaTimerFragment.Upsale injectUpsale(KashaTimerFragment.Upsale instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,KashaFlowActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance,DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance,DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance,DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance,DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance,DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance,DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance,DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }
  }

    /**
     * Only this factory creates the Kasha activity subcomponent. It rejects a null activity in the
     * same way as the fragment factories.
     */
    private final class KashaFlowActivitySubcomponentFactory implements KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory {
        @Override
        public KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent create(KashaFlowActivity arg) {
            Preconditions.checkNotNull(arg);
            return new KashaFlowActivitySubcomponentImpl(arg);
        }
    }

    /**
     * Holds one factory provider for each of the four filter fragment types.
     */
    private final class FiltersActivitySubcomponentImpl implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent {
        private Provider<FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory> filterStartScreenFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory> filtersContainerFragmentSubcomponentFactoryProvider;

        private Provider<FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory> filtersFinalFragmentSubcomponentFactoryProvider;

        /**
         * initialize must assign all four factory providers before any filter fragment is
         * injected; a provider still null fails with a NullPointerException on get().
         */
        private FiltersActivitySubcomponentImpl(FiltersActivity arg) {

            initialize(arg);
        }
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Builds the class-to-factory map that routes injection requests from this activity
            // and its fragments. The capacity of 39 equals the entries put: 35 app-wide entries
            // read from DaggerAppComponent.this, plus the four filter fragment factories owned by
            // this subcomponent. Adding or removing a put without changing the number only makes
            // the size hint wrong; the map still works. The four filter entries read fields set in
            // initialize, so initialize must run before this is first called, or those keys map to
            // null providers. Each call builds a new map.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(DeleteGcmReceiver.class, (Provider) DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FiltersContainerFragment.class, (Provider) filtersContainerFragmentSubcomponentFactoryProvider).put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider).put(FiltersFinalFragment.class, (Provider) filtersFinalFragmentSubcomponentFactoryProvider).put(FilterStartScreenFragment.class, (Provider) filterStartScreenFragmentSubcomponentFactoryProvider).build();
        }

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second map, keyed by class name strings, is always empty, so a lookup succeeds
            // only through the Class keys above. A class missing from the first map cannot be
            // injected by this injector.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Gives the four filter fragment providers a value. The activity argument is not used.
         * Each provider returns a new factory object on every get() call, so nothing is cached
         * between fragment injections.
         */
        private void initialize(FiltersActivity activity) {
            // Provider for FiltersContainerFragment. It is listed in the map under
            // FiltersContainerFragment.class.
            filtersContainerFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory get() {
                    return new FiltersContainerFragmentSubcomponentFactory();
                }
            };
            // Provider for FilterFragment. It is listed in the map under FilterFragment.class.
            filterFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory get() {
                    return new FilterFragmentSubcomponentFactory();
                }
            };
            // Provider for FiltersFinalFragment. It is listed in the map under
            // FiltersFinalFragment.class.
            filtersFinalFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory get() {
                    return new FiltersFinalFragmentSubcomponentFactory();
                }
            };
            // Provider for FilterStartScreenFragment. It is listed in the map under
            // FilterStartScreenFragment.class.
            filterStartScreenFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory get() {
                    return new FilterStartScreenFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * Entry point used for FiltersActivity. The populated instance returned by
         * injectFiltersActivity is discarded, because the activity is changed in place.
         */
        @Override
        public void inject(FiltersActivity activity) {
            injectFiltersActivity(activity);
        }

        /**
         * The order matches the setters used: the androidInjector field is set first, then the
         * BaseActivity fields, ending with fragmentInjector. Every value is fetched at injection
         * time, so the activity sees whatever each provider returns at that moment.
         */
        private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
            // getDispatchingAndroidInjectorOfObject is called here and again for fragmentInjector
            // below. Each call builds its own map and injector, so the two fields hold different
            // instances with the same contents.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // The cast is needed because the field type does not carry the provider's value type.
            // The same applies to the casts on the following lines.
            BaseActivity_MembersInjector.injectMContext(instance, (Context) DaggerAppComponent.this.provideContextProvider.get());
            // Unlike the lines around it, the database helper comes from a method on the outer
            // component, not from a Provider field.
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, (BillingWrapper) DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, (InAppNotificationCenter) DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            // Fragments attached to this activity are injected through this injector. This is the
            // only place the four filter fragment entries are reachable, besides androidInjector
            // above.
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        /**
         * Per-fragment subcomponent for FilterStartScreenFragment. As an inner class of the
         * activity subcomponent, it can use that subcomponent's providers as well as the app-wide
         * ones.
         */
        private final class FilterStartScreenFragmentSubcomponentImpl implements FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent {
            /**
             * The fragment passed here is not stored. Only the instance handed to inject is
             * populated, so it must be the same fragment the factory was created for.
             */
            private FilterStartScreenFragmentSubcomponentImpl(FilterStartScreenFragment fragment) {
            }

            @Override
            public void inject(FilterStartScreenFragment fragment) {
                injectFilterStartScreenFragment(fragment);
            }

      /**
       * Start screen gets the base members followed by the same FiltersFetcher provider as
       * FilterFragment.
       */
      private FilterStartScreenFragment injectFilterStartScreenFragment(FilterStartScreenFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        FilterStartScreenFragment_MembersInjector.injectFiltersFetcher(instance, DaggerAppComponent.this.provideFiltersFetcherProvider.get());
        return instance;
      }
        }

    private final class FiltersContainerFragmentSubcomponentFactory
        implements FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent create(FiltersContainerFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new FiltersContainerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FilterFragmentSubcomponentFactory
        implements FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFilterFragment.FilterFragmentSubcomponent create(FilterFragment instance) {
        // Same null check as the other factories; the injector is never created for a null
        // instance.
        Preconditions.checkNotNull(instance);
        return new FilterFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersFinalFragmentSubcomponentFactory
        implements FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent create(FiltersFinalFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FiltersFinalFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FilterStartScreenFragmentSubcomponentFactory
        implements FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent create(FilterStartScreenFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FilterStartScreenFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersContainerFragmentSubcomponentImpl
        implements FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent {
      /**
       * The fragment argument is not kept; injection works only on the instance later passed to
       * inject.
       */
      private FiltersContainerFragmentSubcomponentImpl(FiltersContainerFragment fragment) {

      }

      /**
       * Builds a new MeInteractor on every call, so each presenter gets its own interactor. The
       * constructor arguments are positional: api, preferences, track, database helper, locale.
       */
      private MeInteractor getMeInteractor() {
        return new MeInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), getDatabaseHelper(), DaggerAppComponent.this.provideLocaleHelperProvider.get());
      }

      /**
       * A new presenter is built for each injected container fragment; only the providers' own
       * scoping decides whether the services inside it are shared.
       */
      private FiltersPresenter getFiltersPresenter() {
        return new FiltersPresenter(
            DaggerAppComponent.this.provideContextProvider.get(), getMeInteractor(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideFiltersFetcherProvider.get());
      }

      @Override
      public void inject(FiltersContainerFragment fragment) {
        // The returned instance is dropped; the fields are set on the caller's fragment in place.
        injectFiltersContainerFragment(fragment);
      }

      /**
       * Members are set from the base class down: the DaggerFragment injector first, then the
       * BaseFragment fields, then this fragment's presenter. Each get() is a separate call, so two
       * fields share one object only if that provider returns the same instance.
       */
      private FiltersContainerFragment injectFiltersContainerFragment(FiltersContainerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // getDatabaseHelper() is called again for each injected fragment, not taken from a field
        // of this class.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is set last, after every base field, and it is the only member specific to
        // the container fragment.
        FiltersContainerFragment_MembersInjector.injectPresenter(instance, getFiltersPresenter());
        return instance;
      }
    }

    private final class FilterFragmentSubcomponentImpl
        implements FilterModule_BindFilterFragment.FilterFragmentSubcomponent {
      private FilterFragmentSubcomponentImpl(FilterFragment fragment) {

      }

      @Override
      public void inject(FilterFragment fragment) {
        injectFilterFragment(fragment);
      }

      /**
       * Same base-class order as the container fragment, plus the shared FiltersFetcher that this
       * step reads.
       */
      private FilterFragment injectFilterFragment(FilterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        FilterFragment_MembersInjector.injectFiltersFetcher(instance, DaggerAppComponent.this.provideFiltersFetcherProvider.get());
        return instance;
      }
    }

    private final class FiltersFinalFragmentSubcomponentImpl
        implements FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent {
      private FiltersFinalFragmentSubcomponentImpl(FiltersFinalFragment fragment) {

      }

      @Override
      public void inject(FiltersFinalFragment fragment) {
        injectFiltersFinalFragment(fragment);
      }

      /**
       * The final step receives only the base-class members and no fetcher or presenter.
       */
      private FiltersFinalFragment injectFiltersFinalFragment(FiltersFinalFragment instance) {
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
    }

  /**
   * Entry point for the filters activity; each call yields a fresh activity subcomponent, which
   * creates its fragment factories afresh.
   */
  private final class FiltersActivitySubcomponentFactory
      implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory {
    @Override
    public FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent create(FiltersActivity activity) {
      // Rejects a null activity up front with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new FiltersActivitySubcomponentImpl(activity);
    }
  }

  private final class CancellationSurveyActivitySubcomponentImpl
      implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent {
    /**
     * Provider for the factory that builds the discount fragment's subcomponent inside the
     * cancellation survey.
     */
    private Provider<CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent.Factory> cancellationDiscountFragmentSubcomponentFactoryProvider;

    private Provider<CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent.Factory> cancellationEditorFragmentSubcomponentFactoryProvider;

    private Provider<CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent.Factory> cancellationReasonFragmentSubcomponentFactoryProvider;

    /**
     * The survey activity this subcomponent was created for.
     */
    private final CancellationSurveyActivity arg0;

    private CancellationSurveyActivitySubcomponentImpl(CancellationSurveyActivity activity) {
      // The activity is stored before initialize runs, so arg0 already holds it while setup takes
      // place.
      this.arg0 = activity;
      initialize(activity);
    }

    /**
     * Maps each concrete class that can be injected to a provider of its injector factory. The
     * lookup uses the exact class, so a subclass of a listed type is not covered unless it has its
     * own entry. The size hint of 38 matches the number of put calls below; keep the two in step
     * when entries are added or removed. Each key must appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. Nothing
      // checks these casts here. If a factory does not really build an injector for its key's
      // class, the failure surfaces only when that class is injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider)
          .put(
              NotificationMessageReplyIntentSrevice.class,
              (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider)
          .put(
              NotificationBigPictureReplyIntentSrevice.class,
              (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider)
          .put(
              ShareStateReceiver.class,
              (Provider) shareStateReceiverSubcomponentFactoryProvider)
          .put(
              HilyInstallRefererReceiver.class,
              (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider)
          .put(
              TrackPushReceiver.class,
              (Provider) trackPushReceiverSubcomponentFactoryProvider)
          .put(
              WebSocketService.class,
              (Provider) webSocketServiceSubcomponentFactoryProvider)
          .put(
              MainTrackingService.class,
              (Provider) mainTrackingServiceSubcomponentFactoryProvider)
          .put(
              DynamicPromoFragment.class,
              (Provider) dynamicPromoFragmentSubcomponentFactoryProvider)
          .put(
              PromoInfoFragment.class,
              (Provider) promoInfoFragmentSubcomponentFactoryProvider)
          .put(
              PromoFeatureFragment.class,
              (Provider) promoFeatureFragmentSubcomponentFactoryProvider)
          .put(
              KashaStepsActivity.class,
              (Provider) kashaStepsActivitySubcomponentFactoryProvider)
          .put(
              KashaBlurActivity.class,
              (Provider) kashaBlurActivitySubcomponentFactoryProvider)
          .put(
              CameraActivity.class,
              (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              VideoCameraActivity.class,
              (Provider) videoCameraActivitySubcomponentFactoryProvider)
          .put(
              LocationActivity.class,
              (Provider) locationActivitySubcomponentFactoryProvider)
          .put(
              UpdateActivity.class,
              (Provider) updateActivitySubcomponentFactoryProvider)
          .put(
              NotAvailableCountryActivity.class,
              (Provider) notAvailableCountryActivitySubcomponentFactoryProvider)
          .put(
              InputEditorFragment.class,
              (Provider) inputEditorFragmentSubcomponentFactoryProvider)
          .put(
              SplashActivity.class,
              (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              AuthActivity.class,
              (Provider) authActivitySubcomponentFactoryProvider)
          .put(
              MainActivity.class,
              (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              FillingActivity.class,
              (Provider) fillingActivitySubcomponentFactoryProvider)
          .put(
              FragmentContainerActivity.class,
              (Provider) fragmentContainerActivitySubcomponentFactoryProvider)
          .put(
              ThreadActivity.class,
              (Provider) threadActivitySubcomponentFactoryProvider)
          .put(
              ReportProfileFragment.class,
              (Provider) reportProfileFragmentSubcomponentFactoryProvider)
          .put(
              CongratulationActivity.class,
              (Provider) congratulationActivitySubcomponentFactoryProvider)
          .put(
              CancellationSurveyActivity.class,
              (Provider) cancellationSurveyActivitySubcomponentFactoryProvider)
          .put(
              FiltersActivity.class,
              (Provider) filtersActivitySubcomponentFactoryProvider)
          .put(
              KashaFlowActivity.class,
              (Provider) kashaFlowActivitySubcomponentFactoryProvider)
          .put(
              CongratulationFragmet.class,
              (Provider) congratulationFragmetSubcomponentFactoryProvider)
          .put(
              UxSurveyContainerFragment.class,
              (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveysWelcomeScreenFragment.class,
              (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveyListScreenFragment.class,
              (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveyTextScreenFragment.class,
              (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider)
          .put(
              CancellationReasonFragment.class,
              (Provider) cancellationReasonFragmentSubcomponentFactoryProvider)
          .put(
              CancellationDiscountFragment.class,
              (Provider) cancellationDiscountFragmentSubcomponentFactoryProvider)
          .put(
              CancellationEditorFragment.class,
              (Provider) cancellationEditorFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call and rebuilds the whole class map each
     * time. The second argument is the map keyed by class-name strings, which is empty here, so
     * only the class keys above are used for lookup. A class with no entry gets no injector; the
     * library's inject call throws instead of skipping it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Assigns the three cancellation-fragment factory providers, which are the last three map
     * entries. It must run before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf is called,
     * because the map reads these fields when it is built. These bindings live only in this
     * subcomponent, so the survey fragments can be injected only through the survey activity's
     * injector.
     */
    private void initialize(CancellationSurveyActivity activity) {
      cancellationReasonFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationReasonFragment
              .CancellationReasonFragmentSubcomponent.Factory>() {
        // Every get() creates a new factory, and nothing is cached between calls.
        @Override
        public CancellationSurveyModule_BindCancellationReasonFragment
                .CancellationReasonFragmentSubcomponent.Factory
            get() {
          return new CancellationReasonFragmentSubcomponentFactory();
        }
      };
      cancellationDiscountFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationDiscountFragment
              .CancellationDiscountFragmentSubcomponent.Factory>() {
        @Override
        public CancellationSurveyModule_BindCancellationDiscountFragment
                .CancellationDiscountFragmentSubcomponent.Factory
            get() {
          return new CancellationDiscountFragmentSubcomponentFactory();
        }
      };
      cancellationEditorFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationEditorFragment
              .CancellationEditorFragmentSubcomponent.Factory>() {
        @Override
        public CancellationSurveyModule_BindCancellationEditorFragment
                .CancellationEditorFragmentSubcomponent.Factory
            get() {
          return new CancellationEditorFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point that the activity's own injection calls; all the work is in
     * injectCancellationSurveyActivity.
     */
    @Override
    public void inject(CancellationSurveyActivity activity) {
      injectCancellationSurveyActivity(activity);
    }

    /**
     * The activity receives two injectors, androidInjector and fragmentInjector. They are separate
     * instances built from the same bindings, and each call rebuilds the 38-entry map. The
     * remaining fields come from the enclosing component's providers, and each get() runs at
     * injection time.
     */
    private CancellationSurveyActivity injectCancellationSurveyActivity(
        CancellationSurveyActivity instance) {
      // Sets the field used by the DaggerAppCompatActivity base class to inject this activity's
      // children. The BaseActivity fields follow.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // This injector is separate from the one at the top of this method, but it resolves the same
      // class map. Fragments hosted by the survey activity, including the three cancellation
      // fragments, are therefore found through either one.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Returns the same instance so calls can be chained; inject ignores the return value.
      return instance;
    }

    /**
     * Subcomponent for one CancellationEditorFragment. The enclosing survey subcomponent creates
     * it through the factory supplied by the provider that initialize sets.
     */
    private final class CancellationEditorFragmentSubcomponentImpl
        implements CancellationSurveyModule_BindCancellationEditorFragment
        .CancellationEditorFragmentSubcomponent {
      private CancellationEditorFragmentSubcomponentImpl(CancellationEditorFragment fragment) {

      }

      /**
       * Injection is delegated to injectCancellationEditorFragment.
       */
      @Override
      public void inject(CancellationEditorFragment fragment) {
        injectCancellationEditorFragment(fragment);
      }

            /**
             * Fills the fragment's fields in place and returns the same object. The order is
             * Android injector, then BaseFragment fields, then CancellationEditorFragment fields,
             * so subclass fields are set after the base ones.
             */
            private CancellationEditorFragment injectCancellationEditorFragment(
                    CancellationEditorFragment cancellationEditorFragment) {
                // The injector comes from the enclosing activity subcomponent, not from
                // DaggerAppComponent. Fragments nested in this one then resolve against the
                // activity's bindings.
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationEditorFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationEditorFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationEditorFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationEditorFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationEditorFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationEditorFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationEditorFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationEditorFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // This is a second provideTrackApiProvider.get() call, separate from the one for
                // the base field. Both fields get the same object only if that provider's binding
                // returns one.
                CancellationEditorFragment_MembersInjector.injectTrackService(
                        cancellationEditorFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                // The router is the host activity itself, so this fragment needs no separate
                // router binding.
                CancellationEditorFragment_MembersInjector.injectRouter(
                        cancellationEditorFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                return cancellationEditorFragment;
            }
    }

        /**
         * Creates one editor subcomponent per fragment instance handed in by the Android injector.
         */
        private final class CancellationEditorFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent create(
                    CancellationEditorFragment instance) {
                // A null fragment fails here with a NullPointerException before any subcomponent
                // is built.
                Preconditions.checkNotNull(instance);
                return new CancellationEditorFragmentSubcomponentImpl(instance);
            }
        }

        private final class CancellationDiscountFragmentSubcomponentImpl
                implements CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent {
            /**
             * The fragment argument is not stored. inject receives the instance again and is what
             * fills its fields.
             */
            private CancellationDiscountFragmentSubcomponentImpl(
                    CancellationDiscountFragment fragment) {
            }

            /**
             * Public entry point; it drops the returned fragment because injection works in place.
             */
            @Override
            public void inject(CancellationDiscountFragment cancellationDiscountFragment) {
                injectCancellationDiscountFragment(cancellationDiscountFragment);
            }

            private CancellationDiscountFragment injectCancellationDiscountFragment(
                    CancellationDiscountFragment cancellationDiscountFragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationDiscountFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationDiscountFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationDiscountFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationDiscountFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationDiscountFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationDiscountFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationDiscountFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationDiscountFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // Router and track service are set in the other order than in the editor fragment.
                // Neither depends on the other, so their order carries no meaning.
                CancellationDiscountFragment_MembersInjector.injectRouter(cancellationDiscountFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                CancellationDiscountFragment_MembersInjector.injectTrackService(cancellationDiscountFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                return cancellationDiscountFragment;
            }
        }

        private final class CancellationDiscountFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent create(
                    CancellationDiscountFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CancellationDiscountFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Injects CancellationReasonFragment, which, unlike the other two cancellation fragments,
         * also receives a presenter.
         */
        private final class CancellationReasonFragmentSubcomponentImpl
                implements CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent {
            private CancellationReasonFragmentSubcomponentImpl(CancellationReasonFragment fragment) {
            }

            /**
             * Builds a new interactor on each call, backed by whatever provideApiProvider returns
             * at that moment.
             */
            private CancellationSurveyInteractor getCancellationSurveyInteractor() {
                return new CancellationSurveyInteractor((ApiService) DaggerAppComponent.this.provideApiProvider.get());
            }

            /**
             * A new presenter per call. It takes the activity through its constructor and gets its
             * interactor only afterwards by member injection. Any code in the presenter's
             * constructor therefore runs before the interactor is set.
             */
            private CancelltionSurveyPresenter getCancelltionSurveyPresenter() {
                return injectCancelltionSurveyPresenter(CancelltionSurveyPresenter_Factory.newInstance(CancellationSurveyActivitySubcomponentImpl.this.arg0));
            }

            @Override
            public void inject(CancellationReasonFragment cancellationReasonFragment) {
                injectCancellationReasonFragment(cancellationReasonFragment);
            }

            /**
             * Sets the interactor on an already constructed presenter and returns that same
             * presenter.
             */
            private CancelltionSurveyPresenter injectCancelltionSurveyPresenter(
                    CancelltionSurveyPresenter instance) {
                CancelltionSurveyPresenter_MembersInjector.injectInteractor(instance, this.getCancellationSurveyInteractor());
                return instance;
            }

            private CancellationReasonFragment injectCancellationReasonFragment(
                    CancellationReasonFragment cancellationReasonFragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(cancellationReasonFragment,
                        CancellationSurveyActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(cancellationReasonFragment,
                        (Context) DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(cancellationReasonFragment,
                        (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(cancellationReasonFragment,
                        (ApiService) DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(cancellationReasonFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(cancellationReasonFragment,
                        DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(cancellationReasonFragment,
                        (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider
                                .get());
                BaseFragment_MembersInjector.injectMLocaleHelper(cancellationReasonFragment,
                        (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // Each inject call gives the fragment a fresh presenter, so reinjecting the same
                // fragment replaces its presenter instead of reusing it.
                CancellationReasonFragment_MembersInjector.injectMCancelletionSurveyPresenter(
                        cancellationReasonFragment, this.getCancelltionSurveyPresenter());
                CancellationReasonFragment_MembersInjector.injectRouter(cancellationReasonFragment,
                        CancellationSurveyActivitySubcomponentImpl.this.arg0);
                CancellationReasonFragment_MembersInjector.injectTrackService(cancellationReasonFragment,
                        (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
                return cancellationReasonFragment;
            }
        }

        private final class CancellationReasonFragmentSubcomponentFactory
                implements CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent.Factory {
            @Override
            public CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent create(
                    CancellationReasonFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CancellationReasonFragmentSubcomponentImpl(instance);
            }
        }
  }

    /**
     * Creates one survey subcomponent per activity instance. A null activity fails in checkNotNull
     * before construction.
     */
    private final class CancellationSurveyActivitySubcomponentFactory
            implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory {
        @Override
        public CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent create(
                CancellationSurveyActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CancellationSurveyActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for CongratulationActivity. It has no fragment subcomponents of its own and
     * takes its injectors from DaggerAppComponent.
     */
    private final class CongratulationActivitySubcomponentImpl
            implements CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent {
        private CongratulationActivitySubcomponentImpl(CongratulationActivity activity) {
        }

        @Override
        public void inject(CongratulationActivity congratulationActivity) {
            injectCongratulationActivity(congratulationActivity);
        }

        private CongratulationActivity injectCongratulationActivity(
                CongratulationActivity congratulationActivity) {
            // The Android injector and the fragment injector further down both come from the
            // app-level getDispatchingAndroidInjectorOfObject(). Fragments of this activity
            // therefore resolve against app-level bindings only.
            DaggerAppCompatActivity_MembersInjector
                    .injectAndroidInjector(congratulationActivity,
                            DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector
                    .injectMContext(congratulationActivity, (Context) DaggerAppComponent.this.provideContextProvider.get());
            BaseActivity_MembersInjector
                    .injectMDatabaseHelper(congratulationActivity, DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(congratulationActivity, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector
                    .injectMIabWrapper(congratulationActivity, (BillingWrapper) DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector
                    .injectMInAppNotificationCenter(congratulationActivity, (InAppNotificationCenter) DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector
                    .injectMTrackService(congratulationActivity, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector
                    .injectMApiService(congratulationActivity, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector
                    .injectLocaleHelper(congratulationActivity, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            // Set last, after every BaseActivity field, so it comes after all field injection of
            // the base class.
            BaseActivity_MembersInjector
                    .injectFragmentInjector(congratulationActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            return congratulationActivity;
        }
    }

    private final class CongratulationActivitySubcomponentFactory
            implements CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory {
        @Override
        public CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent create(
                CongratulationActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CongratulationActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for ReportProfileFragment, injected directly from the app-level component, with
     * no host activity and no router.
     */
    private final class ReportProfileFragmentSubcomponentImpl
            implements ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent {
        private ReportProfileFragmentSubcomponentImpl(ReportProfileFragment fragment) {
        }

        /**
         * A new presenter per call, built from the current ApiService and Context provider values.
         * Each inject of the fragment therefore gets its own presenter.
         */
        private ReportProfilePresenter getReportProfilePresenter() {
            return new ReportProfilePresenter((ApiService) DaggerAppComponent.this.provideApiProvider.get(), (Context) DaggerAppComponent.this.provideContextProvider.get());
        }

        @Override
        public void inject(ReportProfileFragment reportProfileFragment) {
            injectReportProfileFragment(reportProfileFragment);
        }

        private ReportProfileFragment injectReportProfileFragment(
                ReportProfileFragment reportProfileFragment) {
            // Uses the app-level dispatching injector, because this subcomponent is not nested in
            // any activity subcomponent.
            DaggerFragment_MembersInjector
                    .injectAndroidInjector(reportProfileFragment,
                            DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector
                    .injectMContext(reportProfileFragment, (Context) DaggerAppComponent.this.provideContextProvider.get());
            BaseFragment_MembersInjector
                    .injectMAuthService(reportProfileFragment, (AuthService) DaggerAppComponent.this.provideAuthApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMApiService(reportProfileFragment, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMTrackService(reportProfileFragment, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseFragment_MembersInjector
                    .injectMDatabaseHelper(reportProfileFragment, DaggerAppComponent.this.getDatabaseHelper());
            BaseFragment_MembersInjector
                    .injectMPreferencesHelper(reportProfileFragment, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseFragment_MembersInjector
                    .injectMLocaleHelper(reportProfileFragment, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            ReportProfileFragment_MembersInjector
                    .injectPresenter(reportProfileFragment, this.getReportProfilePresenter());
            return reportProfileFragment;
        }
    }

    private final class ReportProfileFragmentSubcomponentFactory
            implements ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory {
        @Override
        public ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent create(
                ReportProfileFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ReportProfileFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Subcomponent for one ThreadActivity. It keeps the ThreadModule instance it was created with
     * and one factory provider for each fragment type it can inject.
     */
    private final class ThreadActivitySubcomponentImpl
            implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {
        private final ThreadModule threadModule;

        /**
         * The factory providers are not final, so they can be set after the final fields. Nothing
         * should read them before the constructor has finished.
         */
        private Provider<ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory> expiredMatchInfoFragmentSubcomponentFactoryProvider;
        private Provider<ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory> expiredMatchesFragmentSubcomponentFactoryProvider;
        private Provider<PhotoSocialModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<PhotoSocialModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory> mutualFullScreenDialogFragmentSubcomponentFactoryProvider;
        private Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory> photoDeleteDialogFragmentSubcomponentFactoryProvider;
        private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory> photoStartVerificationFragmentSubcomponentFactoryProvider;
        private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory> photoVerificationFragmentSubcomponentFactoryProvider;
        private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory> photoViewFragmentSubcomponentFactoryProvider;
        private Provider<ThreadFragmentModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory> tooltipChatRequestFragmentSubcomponentFactoryProvider;
    private final ThreadActivity threadActivity;

    /**
     * Both references are stored as given, with no null check. A null module or activity only
     * fails when a router, interactor or presenter is first built.
     */
    private ThreadActivitySubcomponentImpl(
      ThreadModule threadModuleParam,
      ThreadActivity threadActivityParam) {
      this.threadActivity = threadActivityParam;
      this.threadModule = threadModuleParam;
      this.initialize(threadModuleParam, threadActivityParam);
    }

    /**
     * Members of this subcomponent that are injected through Android injection go through this
     * dispatcher. It resolves them only by their exact class.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by strings, is always empty, so dispatch relies only on the
      // class-keyed map. A new injector and a new map are built on every call; nothing here caches
      // them.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Every call builds a fresh map with one entry per injectable class; 45 is the exact number
      // of puts, so change the size hint whenever an entry is added or removed. Keys are concrete
      // classes, and the dispatching injector looks up the runtime class of the instance, so a
      // subclass of a listed type finds no factory unless it has its own entry. The raw (Provider)
      // casts are needed because Java generics are invariant: a Provider of a specific
      // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, and the raw cast turns
      // that into an unchecked assignment. A provider here that yields something other than an
      // AndroidInjector.Factory would only fail when that class is injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(ExpiredMatchesFragment.class, (Provider) expiredMatchesFragmentSubcomponentFactoryProvider).put(ExpiredMatchInfoFragment.class, (Provider) expiredMatchInfoFragmentSubcomponentFactoryProvider).put(TooltipChatRequestFragment.class, (Provider) tooltipChatRequestFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(PhotoStartVerificationFragment.class, (Provider) photoStartVerificationFragmentSubcomponentFactoryProvider).put(PhotoVerificationFragment.class, (Provider) photoVerificationFragmentSubcomponentFactoryProvider).put(PhotoViewFragment.class, (Provider) photoViewFragmentSubcomponentFactoryProvider).put(PhotoDeleteDialogFragment.class, (Provider) photoDeleteDialogFragmentSubcomponentFactoryProvider).put(MutualFullScreenDialogFragment.class, (Provider) mutualFullScreenDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call invokes the module's bindRouter again. No router instance is kept between calls.
     */
    private ThreadRouter getThreadRouter() {
      // The router is bound to the specific ThreadActivity instance held by this subcomponent. It
      // must not be reused after that activity is gone.
      return ThreadModule_BindRouterFactory.bindRouter(threadModule, threadActivity);
    }

    private ThreadInteractor getThreadInteractor() {
      // A new interactor is built on every call. Its context tag comes from threadModule each time
      // rather than being kept, and the same module call is made again for the presenter.
      return new ThreadInteractor(providePreferencesHelperProvider.get(), provideContextProvider.get(), getDatabaseHelper(), provideApiProvider.get(), provideTrackApiProvider.get(), provideAnalyticsUtilsProvider.get(), ThreadModule_BindContextTagFactory.bindContextTag(threadModule));
    }

    private ProfileInteractor getProfileInteractor() {
      // This constructor gets two profile-tag arguments. One comes through
      // ThreadModule_BindContextProfileTagFactory and the other from
      // threadModule.bindCtxProfileTag() directly, so each is evaluated separately on every call.
      // The cast to UserSympathyService fails at runtime if the provider is bound to an
      // incompatible type. Many parameters here share types, so swapping two arguments would still
      // compile.
      return new ProfileInteractor(provideApiProvider.get(), getDatabaseHelper(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getFunnelResponse(), provideContextProvider.get(), provideLocaleHelperProvider.get(), (UserSympathyService) userSympathyServiceProvider.get(), ThreadModule_BindContextProfileTagFactory.bindContextProfileTag(threadModule), threadModule.bindCtxProfileTag());
    }

    private ThreadPresenter getThreadPresenter() {
      // The presenter is created by its factory and then passes through injectThreadPresenter
      // before it is returned. Anything that step sets is therefore not yet available while the
      // constructor runs. Each call builds a new router, a new ThreadInteractor and a new
      // ProfileInteractor, so two presenters never share those. The argument order must match the
      // parameter order of ThreadPresenter_Factory.newInstance, and several arguments share the
      // same types. The two casts narrow what the providers yield, and a binding of a different
      // type fails here with a ClassCastException.
      return injectThreadPresenter(ThreadPresenter_Factory.newInstance(getThreadRouter(), getDatabaseHelper(), providePreferencesHelperProvider.get(), provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), ThreadModule_BindContextTagFactory.bindContextTag(threadModule), getThreadInteractor(), getProfileInteractor(), provideAnalyticsUtilsProvider.get(), (PromoFactory) providePromoFactoryProvider.get(), (ThreadFeatureAbilityChecker) threadFeatureAbilityCheckerProvider.get(), getFunnelResponse()));
    }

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

    private Provider<FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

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
    /**
     * Builds the class-to-factory map that dagger.android consults when an instance is injected.
     * Lookup uses the instance's exact runtime class, so a subclass of a listed type finds no
     * entry unless it is listed itself. A fresh map is built on every call, and the outer provider
     * fields are read at call time rather than captured once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 82 is an expected-size hint that presizes the backing map. Putting more entries than the
      // hint still works, only with a resize. Each put stores the entry under its class key, so a
      // second put with a key already present would leave just the later provider; every class
      // appears once in this chain. Entries keep insertion order, but lookups are by key, so the
      // order carries no meaning. The built map is not meant to be modified by callers. To add an
      // injectable class, add one put here with its key class and the matching outer provider
      // field.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(82).put(DeleteGcmReceiver.class, (Provider) DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(PhotoStartVerificationFragment.class, (Provider) photoStartVerificationFragmentSubcomponentFactoryProvider).put(PhotoVerificationFragment.class, (Provider) photoVerificationFragmentSubcomponentFactoryProvider).put(PhotoViewFragment.class, (Provider) photoViewFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(EditProfileFragment.class, (Provider) editProfileFragmentSubcomponentFactoryProvider).put(FillingSnapChatFragment.class, (Provider) fillingSnapChatFragmentSubcomponentFactoryProvider).put(FragmentRecoveryPassword.class, (Provider) fragmentRecoveryPasswordSubcomponentFactoryProvider).put(PromptsContainerFragment.class, (Provider) promptsContainerFragmentSubcomponentFactoryProvider).put(PromptBirthdayFragment.class, (Provider) promptBirthdayFragmentSubcomponentFactoryProvider).put(PromptCoordinatesFragment.class, (Provider) promptCoordinatesFragmentSubcomponentFactoryProvider).put(PromptEmailFragment.class, (Provider) promptEmailFragmentSubcomponentFactoryProvider).put(PromptGenderFragment.class, (Provider) promptGenderFragmentSubcomponentFactoryProvider).put(PromptNameFragment.class, (Provider) promptNameFragmentSubcomponentFactoryProvider).put(PromptPhotoFragment.class, (Provider) promptPhotoFragmentSubcomponentFactoryProvider).put(PromptPostCodeFragment.class, (Provider) promptPostCodeFragmentSubcomponentFactoryProvider).put(RecordStoryFragment.class, (Provider) recordStoryFragmentSubcomponentFactoryProvider).put(StoryBoardFragment.class, (Provider) storyBoardFragmentSubcomponentFactoryProvider).put(StoryViewFragment.class, (Provider) storyViewFragmentSubcomponentFactoryProvider).put(StoryDetailsDialogFragment.class, (Provider) storyDetailsDialogFragmentSubcomponentFactoryProvider).put(StoryDetailsTabFragment.class, (Provider) storyDetailsTabFragmentSubcomponentFactoryProvider).put(HotStoriesFragment.class, (Provider) hotStoriesFragmentSubcomponentFactoryProvider).put(StorySelectReactionsFragment.class, (Provider) storySelectReactionsFragmentSubcomponentFactoryProvider).put(DeactivateAccountFragment.class, (Provider) deactivateAccountFragmentSubcomponentFactoryProvider).put(DeleteCommentFragment.class, (Provider) deleteCommentFragmentSubcomponentFactoryProvider).put(DeleteFragment.class, (Provider) deleteFragmentSubcomponentFactoryProvider).put(DeletePromoFragment.class, (Provider) deletePromoFragmentSubcomponentFactoryProvider).put(DeleteSelectFragment.class, (Provider) deleteSelectFragmentSubcomponentFactoryProvider).put(DeleteQuoteFragment.class, (Provider) deleteQuoteFragmentSubcomponentFactoryProvider).put(DeleteLastFragment.class, (Provider) deleteLastFragmentSubcomponentFactoryProvider).put(CompatQuizFragment.class, (Provider) compatQuizFragmentSubcomponentFactoryProvider).put(CompatQuizQuitDialogFragment.class, (Provider) compatQuizQuitDialogFragmentSubcomponentFactoryProvider).put(CompatQuizEditFragment.class, (Provider) compatQuizEditFragmentSubcomponentFactoryProvider).put(ExpiredMatchesFragment.class, (Provider) expiredMatchesFragmentSubcomponentFactoryProvider).put(ExpiredMatchInfoFragment.class, (Provider) expiredMatchInfoFragmentSubcomponentFactoryProvider).put(ComplaintStep1Fragment.class, (Provider) complaintStep1FragmentSubcomponentFactoryProvider).put(ComplaintStep2Fragment.class, (Provider) complaintStep2FragmentSubcomponentFactoryProvider).put(ComplaintStep3Fragment.class, (Provider) complaintStep3FragmentSubcomponentFactoryProvider).put(VideoViewFragment.class, (Provider) videoViewFragmentSubcomponentFactoryProvider).put(FeaturesFragment.class, (Provider) featuresFragmentSubcomponentFactoryProvider).put(BannedFragment.class, (Provider) bannedFragmentSubcomponentFactoryProvider).put(AutobotFragment.class, (Provider) autobotFragmentSubcomponentFactoryProvider).put(MyStoriesFragment.class, (Provider) myStoriesFragmentSubcomponentFactoryProvider).put(GenderPromptMultipleFragment.class, (Provider) genderPromptMultipleFragmentSubcomponentFactoryProvider).put(RemovedFragment.class, (Provider) removedFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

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
            this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
                @Override
                public FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
                    return new FCM_BSF_SettingsFragmentSubcomponentFactory();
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

    @Override
    public void inject(FragmentContainerActivity activity) {
      injectFragmentContainerActivity(activity);
    }

    /**
     * Base-class members are set first and the activity's own field last. The method returns the
     * same instance it was given.
     */
    private FragmentContainerActivity injectFragmentContainerActivity(FragmentContainerActivity instance) {
        // The same dispatching injector source is used here and again for the fragment injector
        // below. The activity's fragments are injected through it.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
        BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
        // This is the only member specific to FragmentContainerActivity. A new field on that class
        // needs its own line here, after the base ones.
        FragmentContainerActivity_MembersInjector.injectFiltersFetcher(instance, provideFiltersFetcherProvider.get());
        return instance;
      }

    /**
     * Each fragment type has a factory and subcomponent pair shaped like this one. The factory
     * rejects a null fragment up front, so create(null) fails before any subcomponent exists
     * rather than later in inject.
     */
    private final class FCM_BRF_RemovedFragmentSubcomponentFactory implements FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent create(
          RemovedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BRF_RemovedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BRF_RemovedFragmentSubcomponentImpl implements FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The instance is supplied again when inject is called.
       */
      private FCM_BRF_RemovedFragmentSubcomponentImpl(RemovedFragment fragment) {
      }

      @Override
      public void inject(RemovedFragment fragment) {
        injectRemovedFragment(fragment);
      }

      /**
       * Sets only BaseFragment members, because RemovedFragment has no fields of its own bound
       * here. Unlike the activity, fragments receive AuthService but no billing wrapper or
       * notification center.
       */
      private RemovedFragment injectRemovedFragment(RemovedFragment instance) {
        // Fragments get the activity subcomponent's dispatcher, so their child fragments resolve
        // against the factories registered in this activity scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class FCM_BSF_SettingsFragmentSubcomponentFactory implements FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BSF_SettingsFragmentSubcomponentImpl(new SettingsFragmentModule(), fragment);
      }
    }

    private final class FCM_BSF_SettingsFragmentSubcomponentImpl implements FragContainerModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private final SettingsFragmentModule settingsFragmentModule;

      private FCM_BSF_SettingsFragmentSubcomponentImpl(SettingsFragmentModule settingsFragmentModule,
          SettingsFragment fragment) {
        this.settingsFragmentModule = settingsFragmentModule;
      }

      private SettingsInteractor getSettingsInteractor() {
        return new SettingsInteractor(provideApiProvider.get(),
            SettingsFragmentModule_ProvidesContextTagFactory.providesContextTag(settingsFragmentModule),
            providePreferencesHelperProvider.get(), getDatabaseHelper());
      }

      private SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenter(FragmentContainerActivitySubcomponentImpl.this.arg0,
            provideContextProvider.get(), settingsFragmentModule.providesScreenTag(), getSettingsInteractor(),
            getDatabaseHelper(), providePreferencesHelperProvider.get(),
            provideInAppNotificationCenterProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        SettingsFragment_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
        return instance;
      }
    }

    private final class FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory implements FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent create(
          GenderPromptMultipleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl implements FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent {
      private FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(
          GenderPromptMultipleFragment fragment) {
      }

      @Override
      public void inject(GenderPromptMultipleFragment fragment) {
        injectGenderPromptMultipleFragment(fragment);
      }

      /**
       * Same shape as the RemovedFragment injection: only the base members are set.
       */
      private GenderPromptMultipleFragment injectGenderPromptMultipleFragment(
          GenderPromptMultipleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class FCM_BMSF_MyStoriesFragmentSubcomponentFactory implements FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent create(
          MyStoriesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BMSF_MyStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BMSF_MyStoriesFragmentSubcomponentImpl implements FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent {
      private FCM_BMSF_MyStoriesFragmentSubcomponentImpl(MyStoriesFragment fragment) {
      }

      /**
       * Builds a new interactor on every call. Nothing here caches it.
       */
      private MyStoryInteractor getMyStoryInteractor() {
        return new MyStoryInteractor(provideApiProvider.get(), provideTrackApiProvider.get(),
            providePreferencesHelperProvider.get());
      }

      /**
       * Each call creates a fresh presenter and a fresh MyStoryInteractor, so every inject gives
       * the fragment its own pair.
       */
      private MyStoriesPresenter getMyStoriesPresenter() {
        return new MyStoriesPresenter(provideContextProvider.get(), provideApiProvider.get(),
            provideTrackApiProvider.get(), getMyStoryInteractor(),
            provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(MyStoriesFragment fragment) {
        injectMyStoriesFragment(fragment);
      }

      private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is set last. Until this line runs, the fragment has its base members but
        // no presenter.
        MyStoriesFragment_MembersInjector.injectStoriesFragmentPresenter(instance, getMyStoriesPresenter());
        return instance;
      }
    }

    private final class AutobotFragmentSubcomponentFactory implements FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent create(
          AutobotFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AutobotFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AutobotFragmentSubcomponentImpl implements FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent {
      private AutobotFragmentSubcomponentImpl(AutobotFragment fragment) {
      }

      /**
       * A new interactor on every call, holding only the API and track services.
       */
      private AutobotInteractor getAutobotInteractor() {
        return new AutobotInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * The presenter and its interactor are both new on each call, in the same way as the stories
       * chain.
       */
      private AutobotPresenter getAutobotPresenter() {
        return new AutobotPresenter(getAutobotInteractor());
      }

      @Override
      public void inject(AutobotFragment fragment) {
        injectAutobotFragment(fragment);
      }

      private AutobotFragment injectAutobotFragment(AutobotFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        AutobotFragment_MembersInjector.injectPresenter(instance, getAutobotPresenter());
        return instance;
      }
    }

    private final class FCM_BBF_BannedFragmentSubcomponentFactory implements FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent create(
          BannedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BBF_BannedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BBF_BannedFragmentSubcomponentImpl implements FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent {
      private FCM_BBF_BannedFragmentSubcomponentImpl(BannedFragment fragment) {
      }

      @Override
      public void inject(BannedFragment fragment) {
        injectBannedFragment(fragment);
      }

      /**
       * Only base members are set; BannedFragment has no extra bindings here.
       */
      private BannedFragment injectBannedFragment(BannedFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class FCM_BFF_FeaturesFragmentSubcomponentFactory implements FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent create(
          FeaturesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BFF_FeaturesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BFF_FeaturesFragmentSubcomponentImpl implements FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent {
      private FCM_BFF_FeaturesFragmentSubcomponentImpl(FeaturesFragment fragment) {
      }

      private FeaturesMeInteractor getFeaturesMeInteractor() {
        return new FeaturesMeInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * This mixes three sources: app-level providers, this activity's arg0, and the funnel
       * response obtained from the root component through DaggerAppComponent.this.
       */
      private FeaturesPresenter getFeaturesPresenter() {
        return new FeaturesPresenter(provideContextProvider.get(),
            FragmentContainerActivitySubcomponentImpl.this.arg0,
            provideBillingWrapperProvider.get(), providePromoFactoryProvider.get(),
            getFeaturesMeInteractor(), DaggerAppComponent.this.getFunnelResponse());
      }

      @Override
      public void inject(FeaturesFragment fragment) {
        injectFeaturesFragment(fragment);
      }

      private FeaturesFragment injectFeaturesFragment(FeaturesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Every injection builds another FeaturesPresenter, together with a new
        // FeaturesMeInteractor.
        FeaturesFragment_MembersInjector.injectFeaturesPresenter(instance, getFeaturesPresenter());
        return instance;
      }
    }

    private final class VideoViewFragmentSubcomponentImpl implements FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent {
      private VideoViewFragmentSubcomponentImpl(VideoViewFragment fragment) {
      }

      @Override
      public void inject(VideoViewFragment fragment) {
        injectVideoViewFragment(fragment);
      }
      /**
       * This sets the base members only. No presenter is injected for this fragment.
       */
      private VideoViewFragment injectVideoViewFragment(VideoViewFragment instance) {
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

    private final class ComplaintStep1FragmentSubcomponentFactory implements FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent create(
          ComplaintStep1Fragment instance) {
        // A null fragment is rejected with a NullPointerException before any subcomponent is
        // built. Because of this, the factory never returns a subcomponent for null.
        Preconditions.checkNotNull(instance);
        return new ComplaintStep1FragmentSubcomponentImpl(instance);
      }
    }

    private final class ComplaintStep1FragmentSubcomponentImpl implements FragContainerModule_BindComplaintStep1Fragment.ComplaintStep1FragmentSubcomponent {
      /**
       * The fragment passed to the factory is not kept. Injection acts only on the instance later
       * given to inject, which need not be the same object.
       */
      private ComplaintStep1FragmentSubcomponentImpl(ComplaintStep1Fragment complaintStep1Fragment) {
      }

      @Override
      public void inject(ComplaintStep1Fragment complaintStep1Fragment) {
        // The returned fragment is discarded. Injection works by setting fields on the passed
        // instance.
        injectComplaintStep1Fragment(complaintStep1Fragment);
      }

      private ComplaintStep1Fragment injectComplaintStep1Fragment(
          ComplaintStep1Fragment instance) {
        // Every subcomponent in this class sets these eight members in this same order. A change
        // to one copy has to be repeated in all of them, including the copies that also set a
        // presenter.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Each provider's get() is called once per injected fragment. Whether that returns a
        // shared or a new object is up to the provider, not to this method.
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper and the dispatching injector are fetched through outer-class methods
        // on each injection rather than held in a field here.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class ComplaintStep2FragmentSubcomponentFactory implements FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent create(
          ComplaintStep2Fragment instance) {
        Preconditions.checkNotNull(instance);
        return new ComplaintStep2FragmentSubcomponentImpl(instance);
      }
    }

    private final class ComplaintStep2FragmentSubcomponentImpl implements FragContainerModule_BindComplaintStep2Fragment.ComplaintStep2FragmentSubcomponent {
      private ComplaintStep2FragmentSubcomponentImpl(ComplaintStep2Fragment complaintStep2Fragment) {
      }

      @Override
      public void inject(ComplaintStep2Fragment complaintStep2Fragment) {
        injectComplaintStep2Fragment(complaintStep2Fragment);
      }

      private ComplaintStep2Fragment injectComplaintStep2Fragment(
          ComplaintStep2Fragment instance) {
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

    private final class ComplaintStep3FragmentSubcomponentFactory implements FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent create(
          ComplaintStep3Fragment instance) {
        Preconditions.checkNotNull(instance);
        return new ComplaintStep3FragmentSubcomponentImpl(instance);
      }
    }

    private final class ComplaintStep3FragmentSubcomponentImpl implements FragContainerModule_BindComplaintStep3Fragment.ComplaintStep3FragmentSubcomponent {
      private ComplaintStep3FragmentSubcomponentImpl(ComplaintStep3Fragment complaintStep3Fragment) {
      }

      @Override
      public void inject(ComplaintStep3Fragment complaintStep3Fragment) {
        injectComplaintStep3Fragment(complaintStep3Fragment);
      }

      private ComplaintStep3Fragment injectComplaintStep3Fragment(
          ComplaintStep3Fragment instance) {
        // The members are set in the same order as in the other complaint steps.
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

    private final class ExpiredMatchesFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent create(
          ExpiredMatchesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchesFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * This subcomponent sets the base members and then adds a presenter, unlike the complaint-step
     * subcomponents.
     */
    private final class ExpiredMatchesFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent {
      private ExpiredMatchesFragmentSubcomponentImpl(ExpiredMatchesFragment expiredMatchesFragment) {
      }

      /**
       * This builds a new presenter on every call and reads four providers at that moment. The
       * arguments follow the constructor's parameter order: context, API, track, promo factory.
       */
      private ExpiredMatchesPresenter getExpiredMatchesPresenter() {
        return new ExpiredMatchesPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(ExpiredMatchesFragment expiredMatchesFragment) {
        injectExpiredMatchesFragment(expiredMatchesFragment);
      }

      private ExpiredMatchesFragment injectExpiredMatchesFragment(
          ExpiredMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is set after all the BaseFragment members. getExpiredMatchesPresenter
        // builds it with new on every call, so two injections never share a presenter, even when
        // they reach the same fragment.
        ExpiredMatchesFragment_MembersInjector.injectPresenter(instance, getExpiredMatchesPresenter());
        return instance;
      }
    }

    private final class ExpiredMatchInfoFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent create(
          ExpiredMatchInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchInfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class ExpiredMatchInfoFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent {
      private ExpiredMatchInfoFragmentSubcomponentImpl(ExpiredMatchInfoFragment expiredMatchInfoFragment) {
      }

      @Override
      public void inject(ExpiredMatchInfoFragment expiredMatchInfoFragment) {
        injectExpiredMatchInfoFragment(expiredMatchInfoFragment);
      }

      private ExpiredMatchInfoFragment injectExpiredMatchInfoFragment(
          ExpiredMatchInfoFragment instance) {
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
     * The quit dialog gets only the base members and no presenter.
     */
    private final class CompatQuizQuitDialogFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent create(
          CompatQuizQuitDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizQuitDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class CompatQuizQuitDialogFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent {
      private CompatQuizQuitDialogFragmentSubcomponentImpl(
          CompatQuizQuitDialogFragment compatQuizQuitDialogFragment) {
      }

      @Override
      public void inject(CompatQuizQuitDialogFragment compatQuizQuitDialogFragment) {
        injectCompatQuizQuitDialogFragment(compatQuizQuitDialogFragment);
      }

      private CompatQuizQuitDialogFragment injectCompatQuizQuitDialogFragment(
          CompatQuizQuitDialogFragment instance) {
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

    private final class CompatQuizEditFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent create(
          CompatQuizEditFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizEditFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * This subcomponent sets the base members and then adds a presenter.
     */
    private final class CompatQuizEditFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent {
      private CompatQuizEditFragmentSubcomponentImpl(
          CompatQuizEditFragment compatQuizEditFragment) {
      }

      /**
       * Like the expired-matches presenter, this builds a fresh instance per call, but it takes no
       * promo factory. The arguments are context, API and track, in constructor order.
       */
      private CompatQuizEditPresenter getCompatQuizEditPresenter() {
        return new CompatQuizEditPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get());
      }

      @Override
      public void inject(CompatQuizEditFragment compatQuizEditFragment) {
        injectCompatQuizEditFragment(compatQuizEditFragment);
      }

      private CompatQuizEditFragment injectCompatQuizEditFragment(
          CompatQuizEditFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // This is a new presenter per injection from getCompatQuizEditPresenter. Only this
        // fragment and ExpiredMatchesFragment receive a presenter here.
        CompatQuizEditFragment_MembersInjector.injectPresenter(instance, getCompatQuizEditPresenter());
        return instance;
      }
    }

    private final class VideoViewFragmentSubcomponentFactory implements FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent create(
          VideoViewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new VideoViewFragmentSubcomponentImpl(instance);
      }
    }

    private final class CompatQuizFragmentSubcomponentImpl
        implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent {
      /**
       * The instance is checked by the factory but not stored. Injection works only on the
       * argument later passed to inject.
       */
      private CompatQuizFragmentSubcomponentImpl(CompatQuizFragment instance) {
      }

      private CompatQuizPresenter getCompatQuizPresenter() {
        // Builds a new presenter on every call, so each quiz fragment gets its own instance and
        // none is shared between fragments. The five dependencies are fetched from the root
        // component's providers at this moment, in the order the presenter's constructor takes
        // them.
        return new CompatQuizPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(CompatQuizFragment instance) {
        // The fragment returned by injectCompatQuizFragment is dropped. Callers see the result
        // only as fields set on the instance they passed in.
        injectCompatQuizFragment(instance);
      }

      /**
       * Sets fields in a fixed sequence: the child injector, then context, auth, API, tracking,
       * database, preferences and locale, then the presenter. Returns the same instance it was
       * given.
       */
      private CompatQuizFragment injectCompatQuizFragment(CompatQuizFragment instance) {
        // The fragment's own child injector is this activity subcomponent's dispatching injector.
        // Fragments nested inside it therefore resolve through the same activity subcomponent. It
        // is the first field set on every fragment in this class.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a method on the root component, unlike the other
        // BaseFragment dependencies, which come from provider fields.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is the last field set, after all seven BaseFragment fields are in place.
        // It is the only step that differs from the delete-flow fragments below.
        CompatQuizFragment_MembersInjector.injectPresenter(instance, getCompatQuizPresenter());
        return instance;
      }
    }

    /**
     * Creates a new subcomponent on each call; nothing is cached per fragment class or per
     * instance.
     */
    private final class CompatQuizFragmentSubcomponentFactory
        implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent create(CompatQuizFragment instance) {
        // A null fragment fails here with a NullPointerException, before any subcomponent object
        // is created.
        Preconditions.checkNotNull(instance);
        return new CompatQuizFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteLastFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent {
      private DeleteLastFragmentSubcomponentImpl(DeleteLastFragment instance) {
      }

      @Override
      public void inject(DeleteLastFragment instance) {
        injectDeleteLastFragment(instance);
      }

      /**
       * Same BaseFragment sequence as the quiz fragment, minus the presenter step. This fragment
       * receives only the shared base fields.
       */
      private DeleteLastFragment injectDeleteLastFragment(DeleteLastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * Like every factory here, this rejects a null fragment before building its subcomponent.
     */
    private final class DeleteLastFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent create(DeleteLastFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteLastFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteQuoteFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent {
      private DeleteQuoteFragmentSubcomponentImpl(DeleteQuoteFragment instance) {
      }

      @Override
      public void inject(DeleteQuoteFragment instance) {
        injectDeleteQuoteFragment(instance);
      }

      /**
       * Identical field sequence to the other delete-flow fragments. Any new BaseFragment
       * dependency has to be added to each of these methods separately.
       */
      private DeleteQuoteFragment injectDeleteQuoteFragment(DeleteQuoteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeleteQuoteFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent create(DeleteQuoteFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteQuoteFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteSelectFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent {
      private DeleteSelectFragmentSubcomponentImpl(DeleteSelectFragment instance) {
      }

      @Override
      public void inject(DeleteSelectFragment instance) {
        injectDeleteSelectFragment(instance);
      }

      /**
       * The tracking service passed here is the same provider the quiz presenter reads. Both the
       * fragment and any presenter get whatever that provider returns on each call.
       */
      private DeleteSelectFragment injectDeleteSelectFragment(DeleteSelectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeleteSelectFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent create(DeleteSelectFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteSelectFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeletePromoFragmentSubcomponentImpl
        implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent {
      private DeletePromoFragmentSubcomponentImpl(DeletePromoFragment instance) {
      }

      @Override
      public void inject(DeletePromoFragment instance) {
        injectDeletePromoFragment(instance);
      }

      private DeletePromoFragment injectDeletePromoFragment(DeletePromoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeletePromoFragmentSubcomponentFactory
        implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent create(DeletePromoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeletePromoFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent {
      private DeleteFragmentSubcomponentImpl(DeleteFragment instance) {
      }

      @Override
      public void inject(DeleteFragment instance) {
        injectDeleteFragment(instance);
      }

      private DeleteFragment injectDeleteFragment(DeleteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeleteFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent create(DeleteFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeleteCommentFragmentSubcomponentImpl
        implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent {
      private DeleteCommentFragmentSubcomponentImpl(DeleteCommentFragment instance) {
      }

      @Override
      public void inject(DeleteCommentFragment instance) {
        injectDeleteCommentFragment(instance);
      }

      private DeleteCommentFragment injectDeleteCommentFragment(DeleteCommentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeleteCommentFragmentSubcomponentFactory
        implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent create(DeleteCommentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeleteCommentFragmentSubcomponentImpl(instance);
      }
    }

    private final class DeactivateAccountFragmentSubcomponentImpl
        implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent {
      private DeactivateAccountFragmentSubcomponentImpl(DeactivateAccountFragment instance) {
      }

      @Override
      public void inject(DeactivateAccountFragment instance) {
        injectDeactivateAccountFragment(instance);
      }

      /**
       * Follows the same child-injector-then-base-fields order as the delete fragments, with no
       * fragment-specific members.
       */
      private DeactivateAccountFragment injectDeactivateAccountFragment(
          DeactivateAccountFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class DeactivateAccountFragmentSubcomponentFactory
        implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory {
      @Override
      public DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent create(
          DeactivateAccountFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeactivateAccountFragmentSubcomponentImpl(instance);
      }
    }

    private final class StorySelectReactionsFragmentSubcomponentImpl
        implements StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent {
      private StorySelectReactionsFragmentSubcomponentImpl(
          StorySelectReactionsFragment instance) {
      }

      /**
       * Like the other subcomponents, this ignores any return value and injects into the passed
       * instance.
       */
      @Override
      public void inject(StorySelectReactionsFragment instance) {
        injectStorySelectReactionsFragment(instance);
      }

      /**
       * Sets only the inherited DaggerFragment and BaseFragment fields, because this fragment
       * declares no injected fields of its own.
       */
      private StorySelectReactionsFragment injectStorySelectReactionsFragment(
          StorySelectReactionsFragment instance) {
        // Installed first so the fragment can act as the Android injector for its own child
        // fragments, as DaggerFragment expects.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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

    private final class StorySelectReactionsFragmentSubcomponentFactory
        implements StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent
            .Factory {
      @Override
      public StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent create(
          StorySelectReactionsFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new StorySelectReactionsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HotStoriesFragmentSubcomponentImpl
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private HotStoriesFragmentSubcomponentImpl(HotStoriesFragment fragment) {}

      /**
       * A new interactor is built on every call, so each presenter gets its own interactor and
       * none are shared between fragments.
       */
      private HotStoryViewInteractor getHotStoryViewInteractor() {
        return new HotStoryViewInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * Builds a fresh presenter with a fresh interactor, so injecting the same fragment twice
       * replaces its presenter rather than reusing it.
       */
      private HotStoriesPresenter getHotStoriesPresenter() {
        return new HotStoriesPresenter(
            getHotStoryViewInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(HotStoriesFragment fragment) {
        injectHotStoriesFragment(fragment);
      }

      /**
       * Base-class fields are set before the subclass presenter, so by the time the presenter
       * field is assigned, the BaseFragment services are already in place.
       */
      private HotStoriesFragment injectHotStoriesFragment(HotStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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
        // Runs last because it depends on nothing above. Keep subclass-specific fields after the
        // BaseFragment block so the inherited state is complete first.
        HotStoriesFragment_MembersInjector.injectPresenter(instance, getHotStoriesPresenter());
        return instance;
      }
    }

    private final class HotStoriesFragmentSubcomponentFactory
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent create(
          HotStoriesFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new HotStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryDetailsTabFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryDetailsTabFragmentSubcomponentImpl(StoryDetailsTabFragment fragment) {}

      /**
       * A new interactor on every call. It needs only the API service.
       */
      private StoryDetailsTabInteractor getStoryDetailsTabInteractor() {
        return new StoryDetailsTabInteractor(DaggerAppComponent.this.provideApiProvider.get());
      }

      /**
       * Builds a fresh presenter and interactor per injection. It takes the Context directly
       * rather than reading it from the fragment.
       */
      private StoryDetailsTabPresenter getStoryDetailsTabPresenter() {
        return new StoryDetailsTabPresenter(
            getStoryDetailsTabInteractor(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(StoryDetailsTabFragment fragment) {
        injectStoryDetailsTabFragment(fragment);
      }

      /**
       * Inherited fields go first, then the presenter.
       */
      private StoryDetailsTabFragment injectStoryDetailsTabFragment(StoryDetailsTabFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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
        StoryDetailsTabFragment_MembersInjector.injectPresenter(
            instance, getStoryDetailsTabPresenter());
        return instance;
      }
    }

    private final class StoryDetailsTabFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent create(
          StoryDetailsTabFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsTabFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryDetailsDialogFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryDetailsDialogFragmentSubcomponentImpl(StoryDetailsDialogFragment fragment) {}

      @Override
      public void inject(StoryDetailsDialogFragment fragment) {
        injectStoryDetailsDialogFragment(fragment);
      }

      /**
       * This fragment has no presenter. Instead it declares its own database and locale helper
       * fields on top of the BaseFragment ones.
       */
      private StoryDetailsDialogFragment injectStoryDetailsDialogFragment(
          StoryDetailsDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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
        // This is a second, separate call to getDatabaseHelper() and the locale provider. The
        // dialog's own fields and the inherited BaseFragment fields are each filled by their own
        // call, so their values come from two separate lookups.
        StoryDetailsDialogFragment_MembersInjector.injectDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        StoryDetailsDialogFragment_MembersInjector.injectLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class StoryDetailsDialogFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent create(
          StoryDetailsDialogFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryViewFragmentSubcomponentImpl
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryViewFragmentSubcomponentImpl(StoryViewFragment fragment) {}

      /**
       * A new interactor on every call, built from the API, tracking, preferences and database
       * services.
       */
      private StoryViewInteractor getStoryViewInteractor() {
        return new StoryViewInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Builds a fresh presenter per injection. The constructor argument order here must match
       * StoryViewPresenter's constructor exactly.
       */
      private StoryViewPresenter getStoryViewPresenter() {
        return new StoryViewPresenter(
            DaggerAppComponent.this.provideContextProvider.get(),
            getStoryViewInteractor(),
            DaggerAppComponent.this.provideInAppNotificationCenterProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(StoryViewFragment fragment) {
        injectStoryViewFragment(fragment);
      }

      /**
       * Inherited fields go first, then the presenter.
       */
      private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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
        StoryViewFragment_MembersInjector.injectPresenter(instance, getStoryViewPresenter());
        return instance;
      }
    }

    private final class StoryViewFragmentSubcomponentFactory
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent create(
          StoryViewFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryBoardFragmentSubcomponentImpl
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryBoardFragmentSubcomponentImpl(StoryBoardFragment fragment) {}

      /**
       * A new interactor on every call. It is handed to the presenter through field injection, not
       * through the constructor.
       */
      private StoryBoardInteractor getStoryBoardInteractor() {
        return new StoryBoardInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Only the PromoFactory goes through the constructor. The remaining dependencies are set
       * afterwards by injectStoryBoardPresenter.
       */
      private StoryBoardPresenter getStoryBoardPresenter() {
        return injectStoryBoardPresenter(
            StoryBoardPresenter_Factory.newInstance(
                DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(StoryBoardFragment fragment) {
        injectStoryBoardFragment(fragment);
      }

      /**
       * These fields are assigned only after the constructor has returned. StoryBoardPresenter's
       * constructor must therefore not read the interactor, funnel response, preferences or
       * context, because they are still unset at that point.
       */
      private StoryBoardPresenter injectStoryBoardPresenter(StoryBoardPresenter instance) {
        StoryBoardPresenter_MembersInjector.injectInteractor(
            instance, getStoryBoardInteractor());
        // The presenter gets its funnel response from its own getFunnelResponse() call, separate
        // from the one made for the fragment in injectStoryBoardFragment.
        StoryBoardPresenter_MembersInjector.injectFunnelResponse(
            instance, DaggerAppComponent.this.getFunnelResponse());
        StoryBoardPresenter_MembersInjector.injectPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        StoryBoardPresenter_MembersInjector.injectContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }

      /**
       * Inherited fields go first, then the presenter, then the fragment's own funnel response.
       */
      private StoryBoardFragment injectStoryBoardFragment(StoryBoardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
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
        // The presenter is fully built and field-injected before it is assigned, so the fragment
        // never sees a half-initialized presenter.
        StoryBoardFragment_MembersInjector.injectPresenter(instance, getStoryBoardPresenter());
        // This is a separate getFunnelResponse() call from the presenter's, so the fragment and
        // its presenter each hold the result of their own lookup.
        StoryBoardFragment_MembersInjector.injectFunnelResponse(
            instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFragmentSubcomponentFactory
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent create(
          StoryBoardFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryBoardFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RecordStoryFragmentSubcomponentImpl
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private RecordStoryFragmentSubcomponentImpl(RecordStoryFragment fragment) {}

      /**
       * Builds a fresh presenter per call, with all four dependencies passed through the
       * constructor. The argument order must match RecordStoryPresenter's constructor.
       */
      private RecordStoryPresenter getRecordStoryPresenter() {
        return new RecordStoryPresenter(
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getFunnelResponse(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(RecordStoryFragment fragment) {
        injectRecordStoryFragment(fragment);
      }

      /**
       * The base members are set first and the presenter last, so by the time the presenter is
       * assigned, every BaseFragment field on the instance is already populated.
       */
      private RecordStoryFragment injectRecordStoryFragment(RecordStoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // A presenter is obtained for each injection, so a recreated fragment gets whatever
        // getRecordStoryPresenter returns at that time.
        RecordStoryFragment_MembersInjector.injectPresenter(instance, getRecordStoryPresenter());
        return instance;
      }
    }
    /**
     * Builds the photo prompt subcomponent for one fragment instance.
     */
    private final class PromptPhotoFragmentSubcomponentFactory implements ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent create(
          PromptPhotoFragment instance) {
        // Rejects a null fragment with NullPointerException before any subcomponent is built, so
        // inject never sees a null from this path.
        Preconditions.checkNotNull(instance);
        return new PromptPhotoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Gives the photo prompt fragment the shared DaggerFragment and BaseFragment members and
     * nothing else.
     */
    private final class PromptPhotoFragmentSubcomponentImpl implements ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Injection acts only on the object passed to inject,
       * so one subcomponent holds no reference to its fragment.
       */
      private PromptPhotoFragmentSubcomponentImpl(PromptPhotoFragment promptPhotoFragment) {

      }

      @Override
      public void inject(PromptPhotoFragment promptPhotoFragment) {
        // The returned instance is ignored; the fragment is filled in place.
        injectPromptPhotoFragment(promptPhotoFragment);
      }

      /**
       * Members are set in class-hierarchy order: the DaggerFragment injector first, then the
       * BaseFragment fields. A subclass with its own members adds them after these, as the story
       * recording fragment does.
       */
      private PromptPhotoFragment injectPromptPhotoFragment(PromptPhotoFragment instance) {
        // The injector comes from the enclosing activity subcomponent, so fragments nested inside
        // this one resolve through the activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper is requested from the outer component on every injection rather than
        // cached in a field here.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the name prompt subcomponent for one fragment instance.
     */
    private final class PromptNameFragmentSubcomponentFactory implements ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent create(
          PromptNameFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptNameFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptNameFragmentSubcomponentImpl implements ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent {
      private PromptNameFragmentSubcomponentImpl(PromptNameFragment promptNameFragment) {

      }

      @Override
      public void inject(PromptNameFragment promptNameFragment) {
        injectPromptNameFragment(promptNameFragment);
      }

      private PromptNameFragment injectPromptNameFragment(PromptNameFragment instance) {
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

    /**
     * Builds the gender prompt subcomponent for one fragment instance.
     */
    private final class PromptGenderFragmentSubcomponentFactory implements ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent create(
          PromptGenderFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptGenderFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptGenderFragmentSubcomponentImpl implements ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent {
      private PromptGenderFragmentSubcomponentImpl(PromptGenderFragment promptGenderFragment) {

      }

      @Override
      public void inject(PromptGenderFragment promptGenderFragment) {
        injectPromptGenderFragment(promptGenderFragment);
      }

      private PromptGenderFragment injectPromptGenderFragment(PromptGenderFragment instance) {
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

    /**
     * Builds the email prompt subcomponent for one fragment instance.
     */
    private final class PromptEmailFragmentSubcomponentFactory implements ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent create(
          PromptEmailFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptEmailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptEmailFragmentSubcomponentImpl implements ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent {
      private PromptEmailFragmentSubcomponentImpl(PromptEmailFragment promptEmailFragment) {

      }

      @Override
      public void inject(PromptEmailFragment promptEmailFragment) {
        injectPromptEmailFragment(promptEmailFragment);
      }

      private PromptEmailFragment injectPromptEmailFragment(PromptEmailFragment instance) {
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

    /**
     * Builds the birthday prompt subcomponent for one fragment instance.
     */
    private final class PromptBirthdayFragmentSubcomponentFactory implements ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent create(
          PromptBirthdayFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptBirthdayFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptBirthdayFragmentSubcomponentImpl implements ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent {
      private PromptBirthdayFragmentSubcomponentImpl(PromptBirthdayFragment promptBirthdayFragment) {

      }

      @Override
      public void inject(PromptBirthdayFragment promptBirthdayFragment) {
        injectPromptBirthdayFragment(promptBirthdayFragment);
      }

      private PromptBirthdayFragment injectPromptBirthdayFragment(PromptBirthdayFragment instance) {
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

    /**
     * Subcomponent for the fragment that hosts the prompt steps.
     */
    private final class PromptsContainerFragmentSubcomponentImpl implements ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The same fragment is passed again to inject(), which
       * does all the work.
       */
      private PromptsContainerFragmentSubcomponentImpl(PromptsContainerFragment fragment) {

      }

      @Override
      public void inject(PromptsContainerFragment promptsContainerFragment) {
        injectPromptsContainerFragment(promptsContainerFragment);
      }

      /**
       * Every call builds a new LocationInteractor around the API service the provider returns at
       * that moment, so no two callers share one.
       */
      private LocationInteractor getLocationInteractor() {
        return new LocationInteractor(provideApiProvider.get());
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

    /**
     * Builds the coordinates prompt subcomponent for one fragment instance.
     */
    private final class PromptCoordinatesFragmentSubcomponentFactory implements ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent create(
          PromptCoordinatesFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptCoordinatesFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptCoordinatesFragmentSubcomponentImpl implements ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent {
      private PromptCoordinatesFragmentSubcomponentImpl(
          PromptCoordinatesFragment promptCoordinatesFragment) {

      }

      @Override
      public void inject(PromptCoordinatesFragment promptCoordinatesFragment) {
        injectPromptCoordinatesFragment(promptCoordinatesFragment);
      }

      private PromptCoordinatesFragment injectPromptCoordinatesFragment(
          PromptCoordinatesFragment instance) {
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

    /**
     * Builds the post code prompt subcomponent for one fragment instance.
     */
    private final class PromptPostCodeFragmentSubcomponentFactory implements ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent create(
          PromptPostCodeFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptPostCodeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptPostCodeFragmentSubcomponentImpl implements ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent {
      private PromptPostCodeFragmentSubcomponentImpl(PromptPostCodeFragment promptPostCodeFragment) {

      }

      @Override
      public void inject(PromptPostCodeFragment promptPostCodeFragment) {
        injectPromptPostCodeFragment(promptPostCodeFragment);
      }

      private PromptPostCodeFragment injectPromptPostCodeFragment(PromptPostCodeFragment instance) {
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

    /**
     * Builds the story recording subcomponent for one fragment instance.
     */
    private final class RecordStoryFragmentSubcomponentFactory implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent create(
          RecordStoryFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new RecordStoryFragmentSubcomponentImpl(instance);
      }
    }

    private final class PromptsContainerFragmentSubcomponentFactory implements ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent create(PromptsContainerFragment instance) {
        // A null fragment throws NullPointerException here, before any subcomponent object is
        // built.
        Preconditions.checkNotNull(instance);
        return new PromptsContainerFragmentSubcomponentImpl(instance);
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

    /**
     * Maps each injectable class to the provider of its injector factory.
     * DispatchingAndroidInjector looks up the concrete class of the object being injected here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 39 is the expected entry count: 35 providers shared with the outer component plus the 4
      // Filling fragment providers assigned in initialize. Adding or removing a put should keep
      // this number in step. The raw Provider cast is needed because Java generics are invariant.
      // A provider of a specific subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>> without it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(DeleteGcmReceiver.class, 
        (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, 
        (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, 
        (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, 
        (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, 
        (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, 
        (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, 
        (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, 
        (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, 
        (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, 
        (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, 
        (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, 
        (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, 
        (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, 
        (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, 
        (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, 
        (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, 
        (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, 
        (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, 
        (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, 
        (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, 
        (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, 
        (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, 
        (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, 
        (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, 
        (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, 
        (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, 
        (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, 
        (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, 
        (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, 
        (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, 
        (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, 
        (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, 
        (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, 
        (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, 
        (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FillingSelectFragment.class, (Provider) fillingSelectFragmentSubcomponentFactoryProvider).put(FillingTextFragment.class, (Provider) fillingTextFragmentSubcomponentFactoryProvider).put(FillingResultFragment.class, (Provider) fillingResultFragmentSubcomponentFactoryProvider).put(FillingSnapChatFragment.class, (Provider) fillingSnapChatFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call. injectFillingActivity calls
     * this twice, so androidInjector and fragmentInjector get separate instances with the same
     * contents. The empty second map means no string-keyed injector bindings are supplied.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Creates a new FillingInteractor on each call, so each injected FillingActivity gets its own
     * instance. It shares whatever the two API providers return.
     */
    private FillingInteractor getFillingInteractor() {
      return new FillingInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
    }

    /**
     * Must run before the injector map is built. The map reads the four Filling fragment provider
     * fields assigned here, and they would still be null if this had not run.
     */
    private void initialize(final FillingActivity fillingActivity) {
      // Each get() returns a new factory object. Nothing is cached, so every fragment injection
      // starts from a fresh factory.
      fillingSelectFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory get() {
          return new FillingSelectFragmentSubcomponentFactory();
        }
      };
      // Same pattern as the select-fragment provider: a new text-fragment factory per get().
      fillingTextFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory get() {
          return new FillingTextFragmentSubcomponentFactory();
        }
      };
      // Same pattern: a new result-fragment factory per get().
      fillingResultFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory get() {
          return new FillingResultFragmentSubcomponentFactory();
        }
      };
      // The factory class name differs from its siblings, but it is wired to the same subcomponent
      // type as the field's Provider declares.
      fillingSnapChatFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory get() {
          return new FM_BFSCF_FillingSnapChatFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point used when a FillingActivity is injected. All work happens in
     * injectFillingActivity.
     */
    @Override
    public void inject(FillingActivity fillingActivity) {
      injectFillingActivity(fillingActivity);
    }

    /**
     * Injection order: the Dagger androidInjector first, then the BaseActivity members, then the
     * FillingActivity interactor. Every dependency is requested fresh from its provider at this
     * moment. Whether two activities share an instance depends on how each provider is scoped.
     */
    private FillingActivity injectFillingActivity(FillingActivity instance) {
      // Gives the activity the dispatcher that resolves injectors through the class-keyed map
      // above. Without it, injecting objects hosted by this activity has no map to look up.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Context comes from the outer component's provider, the same source used for other
      // activities.
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      // The database helper is obtained through a method rather than a provider field, so it is
      // built or fetched on each injection.
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      // The track API provider is also passed into FillingInteractor. Both uses read the same
      // provider, so they match exactly when that provider is scoped.
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // The fragment injector is a second dispatcher built from a new but equal map. Fragments
      // attached to this activity resolve against the same 39 entries, including the four Filling
      // fragments.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The interactor is injected last. It is built from the API and track providers already used
      // above.
      FillingActivity_MembersInjector.injectInteractor(instance, getFillingInteractor());
      return instance;
    }

    /**
     * Subcomponent for FillingSnapChatFragment, nested inside the Filling subcomponent so it can
     * reach both the outer and the activity-level bindings. The constructor receives the fragment
     * instance but keeps nothing from it.
     */
    private final class FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl implements FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent {
      private FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(FillingSnapChatFragment instance) {
      }

      /**
       * Delegates to injectFillingSnapChatFragment, which sets the fragment's members.
       */
      @Override
      public void inject(FillingSnapChatFragment fragment) {
        injectFillingSnapChatFragment(fragment);
      }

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
    /**
     * One Provider per fragment or dialog subcomponent factory, each named after the module member
     * that declares it. Holding a javax.inject.Provider instead of the factory itself defers
     * getting the factory until get() is called. These fields are neither final nor assigned where
     * declared, so each stays null until something assigns it. Any get() before that assignment
     * would throw a NullPointerException.
     */
    private Provider<MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory> inviteFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory> verifyEmailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory> verificationSuccessFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory> hotStoriesFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory> storyDetailsDialogFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory> storyDetailsTabFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory> recordStoryFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.Factory> storySelectReactionsFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory> storyViewFragmentSubcomponentFactoryProvider;

    /**
     * Declared under MainModule, not StoriesModule like the other story factories above it. A new
     * story-board screen must be bound in the module that the subcomponent type names, or the
     * nested type here won't resolve.
     */
    private Provider<MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory> storyBoardFilterBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory> storyBoardFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory> myStoriesFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory> photoDeleteDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory> mutualFullScreenDialogFragmentSubcomponentFactoryProvider;

    private Provider<ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory> puzzleFunnelFragmentSubcomponentFactoryProvider;

    private Provider<PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory> puzzleFunnelPromoFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory> photoVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory> photoViewFragmentSubcomponentFactoryProvider;

    private Provider<StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory> statisticsTabFragmentSubcomponentFactoryProvider;

    private Provider<StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory> statisticProfileFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent.Factory> mutualsOnStartFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory> rouletteFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory> rouletteProgressiveFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory> locationPermissionFragmentSubcomponentFactoryProvider;

    /**
     * The module member and the subcomponent spell the name differently. Use each spelling as
     * written, since the field type must match both nested names exactly.
     */
    private Provider<MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory> uxScoresFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory> tooltipChatRequestFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory> topPicksFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory> removedFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory> ideasFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory> ideasTabsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory> ideasCreateFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory> ideasDetailFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory> verifyEmailVer2FragmentSubcomponentFactoryProvider;

    private Provider<BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory> interactiveBoostFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindMeFragment.MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;

    /**
     * Photo verification has two separate factories: this one, and
     * photoVerificationFragmentSubcomponentFactoryProvider above. Changing one does not change the
     * other.
     */
    private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory> photoStartVerificationFragmentSubcomponentFactoryProvider;

    private Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory> gdprSimpleFragmentSubcomponentFactoryProvider;

    /**
     * The two GDPR factories are declared in their own module, not in MainModule. They are still
     * held here, so they share this activity's scope.
     */
    private Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory> gdprPagerDialogFragmentSubcomponentFactoryProvider;

    private Provider<BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.Factory> interactiveMixBoostFragmentSubcomponentFactoryProvider;

    /**
     * Final, so this subcomponent stays bound to one activity for its whole life. Any state
     * reached through it refers to that instance. A recreated activity needs a new subcomponent.
     */
    private final MainActivity arg0;

    /**
     * Private, so only code inside DaggerAppComponent can create one.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      // Assigned before initialize runs. Anything initialize reads through arg0 then already sees
      // the activity, not null. Swapping these two lines would break that.
      this.arg0 = activity;
      // The activity is also passed directly, so initialize does not depend on the field being
      // set. Every provider field above stays null until this call returns.
      initialize(activity);
    }

    /**
     * Builds the table from class to injector factory that is consulted when something inside this
     * subcomponent asks to be injected. dagger.android finds an entry by the instance's exact
     * runtime class. A subclass of a listed type therefore matches nothing and needs its own put
     * call. A type that appears nowhere in the table cannot be injected through it. Each call
     * builds and returns a fresh map and caches nothing, so a caller that needs the table more
     * than once should keep the result. The values are Providers rather than factories, so no
     * subcomponent factory is obtained until an injection for that exact class is actually
     * requested.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The number 120 is the expected entry count and matches the 120 put calls that follow. It
      // only sizes the backing map, so if an entry is added or removed without updating it, no
      // lookup result changes. Each provider is cast to the raw Provider type because Java
      // generics are invariant. A Provider of one concrete subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>>, even though the factory itself is an
      // AndroidInjector.Factory. The cast is unchecked, so the compiler cannot catch a provider
      // paired with the wrong key class. Keep each key beside the factory for that same type. The
      // DialogFragment key is the app's own class from the fragments.dialog package, not a
      // framework or support class with the same simple name. Because lookup is by exact class,
      // importing the other DialogFragment would leave the app's one with no entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(120)
          .put(DeleteGcmReceiver.class, ((Provider) deleteGcmReceiverSubcomponentFactoryProvider))
          .put(
              NotificationMessageReplyIntentSrevice.class,
              ((Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider))
          .put(
              NotificationBigPictureReplyIntentSrevice.class,
              ((Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider))
          .put(ShareStateReceiver.class, ((Provider) shareStateReceiverSubcomponentFactoryProvider))
          .put(
              HilyInstallRefererReceiver.class,
              ((Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider))
          .put(TrackPushReceiver.class, ((Provider) trackPushReceiverSubcomponentFactoryProvider))
          .put(WebSocketService.class, ((Provider) webSocketServiceSubcomponentFactoryProvider))
          .put(MainTrackingService.class, ((Provider) mainTrackingServiceSubcomponentFactoryProvider))
          .put(
              DynamicPromoFragment.class,
              ((Provider) dynamicPromoFragmentSubcomponentFactoryProvider))
          .put(PromoInfoFragment.class, ((Provider) promoInfoFragmentSubcomponentFactoryProvider))
          .put(
              PromoFeatureFragment.class,
              ((Provider) promoFeatureFragmentSubcomponentFactoryProvider))
          .put(
              KashaStepsActivity.class,
              ((Provider) kashaStepsActivitySubcomponentFactoryProvider))
          .put(
              KashaBlurActivity.class,
              ((Provider) kashaBlurActivitySubcomponentFactoryProvider))
          .put(CameraActivity.class, ((Provider) cameraActivitySubcomponentFactoryProvider))
          .put(
              VideoCameraActivity.class,
              ((Provider) videoCameraActivitySubcomponentFactoryProvider))
          .put(LocationActivity.class, ((Provider) locationActivitySubcomponentFactoryProvider))
          .put(UpdateActivity.class, ((Provider) updateActivitySubcomponentFactoryProvider))
          .put(
              NotAvailableCountryActivity.class,
              ((Provider) notAvailableCountryActivitySubcomponentFactoryProvider))
          .put(
              InputEditorFragment.class,
              ((Provider) inputEditorFragmentSubcomponentFactoryProvider))
          .put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider))
          .put(AuthActivity.class, ((Provider) authActivitySubcomponentFactoryProvider))
          .put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider))
          .put(FillingActivity.class, ((Provider) fillingActivitySubcomponentFactoryProvider))
          .put(
              FragmentContainerActivity.class,
              ((Provider) fragmentContainerActivitySubcomponentFactoryProvider))
          .put(ThreadActivity.class, ((Provider) threadActivitySubcomponentFactoryProvider))
          .put(
              ReportProfileFragment.class,
              ((Provider) reportProfileFragmentSubcomponentFactoryProvider))
          .put(
              CongratulationActivity.class,
              ((Provider) congratulationActivitySubcomponentFactoryProvider))
          .put(
              CancellationSurveyActivity.class,
              ((Provider) cancellationSurveyActivitySubcomponentFactoryProvider))
          .put(
              FiltersActivity.class,
              ((Provider) filtersActivitySubcomponentFactoryProvider))
          .put(
              KashaFlowActivity.class,
              ((Provider) kashaFlowActivitySubcomponentFactoryProvider))
          .put(
              CongratulationFragmet.class,
              ((Provider) congratulationFragmetSubcomponentFactoryProvider))
          .put(
              UxSurveyContainerFragment.class,
              ((Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveysWelcomeScreenFragment.class,
              ((Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveyListScreenFragment.class,
              ((Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveyTextScreenFragment.class,
              ((Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider))
          .put(
              DeactivateAccountFragment.class,
              ((Provider) deactivateAccountFragmentSubcomponentFactoryProvider))
          .put(
              DeleteCommentFragment.class,
              ((Provider) deleteCommentFragmentSubcomponentFactoryProvider))
          .put(DeleteFragment.class, ((Provider) deleteFragmentSubcomponentFactoryProvider))
          .put(
              DeletePromoFragment.class,
              ((Provider) deletePromoFragmentSubcomponentFactoryProvider))
          .put(
              DeleteSelectFragment.class,
              ((Provider) deleteSelectFragmentSubcomponentFactoryProvider))
          .put(
              DeleteQuoteFragment.class,
              ((Provider) deleteQuoteFragmentSubcomponentFactoryProvider))
          .put(
              DeleteLastFragment.class,
              ((Provider) deleteLastFragmentSubcomponentFactoryProvider))
          .put(BoostPromoFragment.class, ((Provider) boostPromoFragmentSubcomponentFactoryProvider))
          .put(BoostFragment.class, ((Provider) boostFragmentSubcomponentFactoryProvider))
          .put(BoostResultFragment.class, ((Provider) boostResultFragmentSubcomponentFactoryProvider))
          .put(
              InteractiveBoostFragment.class,
              ((Provider) interactiveBoostFragmentSubcomponentFactoryProvider))
          .put(BoostAsSubFragment.class, ((Provider) boostAsSubFragmentSubcomponentFactoryProvider))
          .put(
              InteractiveMixBoostFragment.class,
              ((Provider) interactiveMixBoostFragmentSubcomponentFactoryProvider))
          .put(
              FacebookPhotoPickerFragment.class,
              ((Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider))
          .put(
              GalleryPhotoPickerFragment.class,
              ((Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider))
          .put(
              PhotoStartVerificationFragment.class,
              ((Provider) photoStartVerificationFragmentSubcomponentFactoryProvider))
          .put(
              PhotoVerificationFragment.class,
              ((Provider) photoVerificationFragmentSubcomponentFactoryProvider))
          .put(PhotoViewFragment.class, ((Provider) photoViewFragmentSubcomponentFactoryProvider))
          .put(
              PhotoDeleteDialogFragment.class,
              ((Provider) photoDeleteDialogFragmentSubcomponentFactoryProvider))
          .put(
              MutualFullScreenDialogFragment.class,
              ((Provider) mutualFullScreenDialogFragmentSubcomponentFactoryProvider))
          .put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentFactoryProvider))
          .put(
              EditProfileFragment.class,
              ((Provider) editProfileFragmentSubcomponentFactoryProvider))
          .put(
              FillingSnapChatFragment.class,
              ((Provider) fillingSnapChatFragmentSubcomponentFactoryProvider))
          .put(
              ForgotPasswordFragment.class,
              ((Provider) forgotPasswordFragmentSubcomponentFactoryProvider))
          .put(
              FragmentRecoveryPassword.class,
              ((Provider) fragmentRecoveryPasswordSubcomponentFactoryProvider))
          .put(
              VerifyEmailVer2Fragment.class,
              ((Provider) verifyEmailVer2FragmentSubcomponentFactoryProvider))
          .put(
              ConfirmEmailVer2Fragment.class,
              ((Provider) confirmEmailVer2FragmentSubcomponentFactoryProvider))
          .put(
              CenterTabsFragment.class,
              ((Provider) centerTabsFragmentSubcomponentFactoryProvider))
          .put(CenterAllFragment.class, ((Provider) centerAllFragmentSubcomponentFactoryProvider))
          .put(
              CenterMyLikesFragment.class,
              ((Provider) centerMyLikesFragmentSubcomponentFactoryProvider))
          .put(
              CenterMatchesFragment.class,
              ((Provider) centerMatchesFragmentSubcomponentFactoryProvider))
          .put(
              CenterVisitorsFragment.class,
              ((Provider) centerVisitorsFragmentSubcomponentFactoryProvider))
          .put(
              CenterLikesFragment.class,
              ((Provider) centerLikesFragmentSubcomponentFactoryProvider))
          .put(
              RecordStoryFragment.class,
              ((Provider) recordStoryFragmentSubcomponentFactoryProvider))
          .put(
              StoryBoardFragment.class,
              ((Provider) storyBoardFragmentSubcomponentFactoryProvider))
          .put(StoryViewFragment.class, ((Provider) storyViewFragmentSubcomponentFactoryProvider))
          .put(
              StoryDetailsDialogFragment.class,
              ((Provider) storyDetailsDialogFragmentSubcomponentFactoryProvider))
          .put(
              StoryDetailsTabFragment.class,
              ((Provider) storyDetailsTabFragmentSubcomponentFactoryProvider))
          .put(HotStoriesFragment.class, ((Provider) hotStoriesFragmentSubcomponentFactoryProvider))
          .put(
              StorySelectReactionsFragment.class,
              ((Provider) storySelectReactionsFragmentSubcomponentFactoryProvider))
          .put(
              GdprSimpleFragment.class,
              ((Provider) gdprSimpleFragmentSubcomponentFactoryProvider))
          .put(
              GdprPagerDialogFragment.class,
              ((Provider) gdprPagerDialogFragmentSubcomponentFactoryProvider))
          .put(
              GdprCornerDialogFragment.class,
              ((Provider) gdprCornerDialogFragmentSubcomponentFactoryProvider))
          .put(
              PuzzleFunnelFragment.class,
              ((Provider) puzzleFunnelFragmentSubcomponentFactoryProvider))
          .put(
              PuzzleFunnelPromoFragment.class,
              ((Provider) puzzleFunnelPromoFragmentSubcomponentFactoryProvider))
          .put(
              StatisticsTabFragment.class,
              ((Provider) statisticsTabFragmentSubcomponentFactoryProvider))
          .put(
              StatisticProfileFragment.class,
              ((Provider) statisticProfileFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizFragment.class,
              ((Provider) compatQuizFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizQuitDialogFragment.class,
              ((Provider) compatQuizQuitDialogFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizEditFragment.class,
              ((Provider) compatQuizEditFragmentSubcomponentFactoryProvider))
          .put(
              ExpiredMatchesFragment.class,
              ((Provider) expiredMatchesFragmentSubcomponentFactoryProvider))
          .put(
              ExpiredMatchInfoFragment.class,
              ((Provider) expiredMatchInfoFragmentSubcomponentFactoryProvider))
          .put(
              FullScreenFinderFragment.class,
              ((Provider) fullScreenFinderFragmentSubcomponentFactoryProvider))
          .put(
              FinderVerticalFragmentHolder.class,
              ((Provider) finderVerticalFragmentHolderSubcomponentFactoryProvider))
          .put(MeFragment.class, ((Provider) meFragmentSubcomponentFactoryProvider))
          .put(
              DialogFragment.class,
              ((Provider) dialogFragmentSubcomponentFactoryProvider))
          .put(
              DialogSearchFragment.class,
              ((Provider) dialogSearchFragmentSubcomponentFactoryProvider))
          .put(
              TopPicksFragment.class,
              ((Provider) topPicksFragmentSubcomponentFactoryProvider))
          .put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider))
          .put(
              FinderFilterBottomSheetDialog.class,
              ((Provider) finderFilterBottomSheetDialogSubcomponentFactoryProvider))
          .put(
              StoryBoardFilterBottomSheetDialog.class,
              ((Provider) storyBoardFilterBottomSheetDialogSubcomponentFactoryProvider))
          .put(InviteFragment.class, ((Provider) inviteFragmentSubcomponentFactoryProvider))
          .put(
              BlacklistFragment.class,
              ((Provider) blacklistFragmentSubcomponentFactoryProvider))
          .put(
              FeedbackFragment.class,
              ((Provider) feedbackFragmentSubcomponentFactoryProvider))
          .put(
              VerificationFragment.class,
              ((Provider) verificationFragmentSubcomponentFactoryProvider))
          .put(
              NotificationSettingsFragment.class,
              ((Provider) notificationSettingsFragmentSubcomponentFactoryProvider))
          .put(
              VerifyEmailFragment.class,
              ((Provider) verifyEmailFragmentSubcomponentFactoryProvider))
          .put(RemovedFragment.class, ((Provider) removedFragmentSubcomponentFactoryProvider))
          .put(BannedFragment.class, ((Provider) bannedFragmentSubcomponentFactoryProvider))
          .put(
              TooltipChatRequestFragment.class,
              ((Provider) tooltipChatRequestFragmentSubcomponentFactoryProvider))
          .put(
              FeaturesFragment.class,
              ((Provider) featuresFragmentSubcomponentFactoryProvider))
          .put(
              MyStoriesFragment.class,
              ((Provider) myStoriesFragmentSubcomponentFactoryProvider))
          .put(
              LocationPermissionFragment.class,
              ((Provider) locationPermissionFragmentSubcomponentFactoryProvider))
          .put(
              ChangeEmailFragment.class,
              ((Provider) changeEmailFragmentSubcomponentFactoryProvider))
          .put(
              ChangePasswordFragment.class,
              ((Provider) changePasswordFragmentSubcomponentFactoryProvider))
          .put(
              VerificationSuccessFragment.class,
              ((Provider) verificationSuccessFragmentSubcomponentFactoryProvider))
          .put(
              RouletteFragment.class,
              ((Provider) rouletteFragmentSubcomponentFactoryProvider))
          .put(
              RouletteProgressiveFragment.class,
              ((Provider) rouletteProgressiveFragmentSubcomponentFactoryProvider))
          .put(
              IdeasTabsFragment.class,
              ((Provider) ideasTabsFragmentSubcomponentFactoryProvider))
          .put(IdeasFragment.class,((Provider) ideasFragmentSubcomponentFactoryProvider))
          .put(
              IdeasDetailFragment.class,
              ((Provider) ideasDetailFragmentSubcomponentFactoryProvider))
          .put(
              IdeasCreateFragment.class,
              ((Provider) ideasCreateFragmentSubcomponentFactoryProvider))
          .put(
              MutualsOnStartFragment.class,
              ((Provider) mutualsOnStartFragmentSubcomponentFactoryProvider))
          .put(
              UxScoresFragment.class,
              ((Provider) uxScoresFragmentSubcomponentFactoryProvider))
          .put(
              DeveloperOptions.class,
              ((Provider) developerOptionsSubcomponentFactoryProvider))
          .build();
    }

        /**
         * Allocates a new injector on every call, so no injector is shared between callers.
         * Class-keyed factories come from getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf().
         * The string-keyed map is always empty here, so lookup is by class only.
         * DispatchingAndroidInjector.inject throws IllegalArgumentException for an instance whose
         * class has no factory entry.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Unscoped: each call builds a new CountersInteractor around the ApiService returned by
         * provideApiProvider. getMainPresenter calls this once per presenter, so two presenters
         * never share an interactor.
         */
        private CountersInteractor getCountersInteractor() {
            return new CountersInteractor(DaggerAppComponent.this.provideApiProvider.get());
        }

        /**
         * Unscoped in the same way as getCountersInteractor: one new LocationInteractor per call,
         * each wrapping whatever provideApiProvider.get() returns at that moment.
         */
        private LocationInteractor getLocationInteractor() {
            return new LocationInteractor(DaggerAppComponent.this.provideApiProvider.get());
        }

        /**
         * New BoostFactory per call, built from the outer component's getFunnelResponse().
         * getMainPresenter also calls getFunnelResponse() directly. The presenter and its
         * BoostFactory therefore share one funnel object only if getFunnelResponse returns the
         * same instance on both calls.
         */
        private BoostFactory getBoostFactory() {
            return new BoostFactory(DaggerAppComponent.this.getFunnelResponse());
        }

        /**
         * Builds a fresh MainPresenter on every call; nothing is cached at this level. Arguments
         * are positional and follow the MainPresenter constructor: context, ApiService, analytics,
         * counters interactor, owner refresher, TrackService, preferences, database helper,
         * PromoFactory, location interactor, AuthService, BoostFactory, funnel response,
         * UserSympathyService. Java evaluates them left to right, so the get() calls and helper
         * calls run in that order. ApiService is fetched three times per presenter: once directly,
         * once in getCountersInteractor and once in getLocationInteractor. Those three are one
         * object only if provideApiProvider returns a single instance.
         */
        private MainPresenter getMainPresenter() {
            return new MainPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideAnalyticsUtilsProvider.get(), getCountersInteractor(), DaggerAppComponent.this.getOwnerRefresher(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePromoFactoryProvider.get(), getLocationInteractor(), DaggerAppComponent.this.provideAuthApiProvider.get(), getBoostFactory(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
        }

        /**
         * Assigns every fragment-factory provider field. Each statement only stores an anonymous
         * Provider, and none of them reads another field, so the order of these assignments does
         * not matter. All of them must finish before any fragment is injected through this
         * subcomponent, because a field that is still null fails at the point where it is used.
         */
        private void initialize(MainActivity activity) {
            // Every anonymous Provider below returns a new factory on each get(), with no caching.
            // Two injections of the same fragment type therefore get two distinct factory objects.
            // Anonymous classes created in an instance method keep a reference to this
            // subcomponent, so each provider also keeps the subcomponent alive. This first group
            // covers the account-deletion fragments from DeleteModule.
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
            // Boost fragments. Note the mapping BoostModule_BindNewBoostFragment to
            // BoostFragmentSubcomponent and BoostModule_BindNewBoostResultFragment to
            // BoostResultFragmentSubcomponent: the holder name carries "New" and the subcomponent
            // name does not.
            this.boostPromoFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.Factory get() {
                    return new BoostPromoFragmentSubcomponentFactory();
                }
            };
            this.boostFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.Factory get() {
                    return new BoostFragmentSubcomponentFactory();
                }
            };
            this.boostResultFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.Factory get() {
                    return new BoostResultFragmentSubcomponentFactory();
                }
            };
            this.interactiveBoostFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory get() {
                    return new InteractiveBoostFragmentSubcomponentFactory();
                }
            };
            this.boostAsSubFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.Factory get() {
                    return new BoostAsSubFragmentSubcomponentFactory();
                }
            };
            this.interactiveMixBoostFragmentSubcomponentFactoryProvider = new Provider<BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.Factory>() {
                @Override
                public BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.Factory get() {
                    return new InteractiveMixBoostFragmentSubcomponentFactory();
                }
            };
            // The concrete factory class here carries a prefix that its neighbours lack. Callers
            // only see the module's Factory interface type, which is the type this field declares,
            // so the concrete class name matters only inside this class.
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
            // Photo verification and photo viewing bindings, from PhotoVerificationModule and
            // PhotoMainModule. They follow the same pattern: a new factory per get().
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
            // Dialog bindings from DialogsModule, kept in the same per-activity graph as the plain
            // fragments.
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
            // Profile bindings. The snapchat entry uses a prefixed factory class name,
            // PM_BFSCF_FillingSnapChatFragmentSubcomponentFactory, while its field and interface
            // follow the usual naming.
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
                    return new PM_BFSCF_FillingSnapChatFragmentSubcomponentFactory();
                }
            };
            // Recovery bindings. The holder is spelled RecoveryModule_BindForogtPasswordFragment
            // and declares ForgotPasswordFragmentSubcomponent; use the holder spelling exactly as
            // it stands when searching. RecoveryModule_BindRecoveryPasswordFragment declares
            // FragmentRecoveryPasswordSubcomponent, whose name puts the words in a different
            // order.
            this.forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
                @Override
                public RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get() {
                    return new ForgotPasswordFragmentSubcomponentFactory();
                }
            };
            this.fragmentRecoveryPasswordSubcomponentFactoryProvider = new Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory>() {
                @Override
                public RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory get() {
                    return new RM_BRPF_FragmentRecoveryPasswordSubcomponentFactory();
                }
            };
            this.verifyEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory>() {
                @Override
                public RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory get() {
                    return new VerifyEmailVer2FragmentSubcomponentFactory();
                }
            };
            this.confirmEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory>() {
                @Override
                public RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory get() {
                    return new ConfirmEmailVer2FragmentSubcomponentFactory();
                }
            };
            // Center tab bindings. The holders CenterModule_BindCenterTabsFrgment and
            // CenterModule_BindCenterAllFrgment are spelled as they stand, and their subcomponents
            // are CenterTabsFragmentSubcomponent and CenterAllFragmentSubcomponent.
            this.centerTabsFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.Factory get() {
                    return new CenterTabsFragmentSubcomponentFactory();
                }
            };
            this.centerAllFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.Factory get() {
                    return new CenterAllFragmentSubcomponentFactory();
                }
            };
            this.centerMyLikesFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.Factory get() {
                    return new CenterMyLikesFragmentSubcomponentFactory();
                }
            };
            this.centerMatchesFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.Factory get() {
                    return new CenterMatchesFragmentSubcomponentFactory();
                }
            };
            this.centerVisitorsFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.Factory get() {
                    return new CenterVisitorsFragmentSubcomponentFactory();
                }
            };
            this.centerLikesFragmentSubcomponentFactoryProvider = new Provider<CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.Factory>() {
                @Override
                public CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.Factory get() {
                    return new CenterLikesFragmentSubcomponentFactory();
                }
            };
            // Story bindings from StoriesModule. Holder and subcomponent names diverge here:
            // BindRecordStoriesFragment declares RecordStoryFragmentSubcomponent and
            // BindStoriesBoardFragment declares StoryBoardFragmentSubcomponent.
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
            // Gdpr bindings. Simple, pager-dialog and corner-dialog variants each have their own
            // subcomponent, so each is looked up by its own class.
            this.gdprSimpleFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory>() {
                @Override
                public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory get() {
                    return new GdprSimpleFragmentSubcomponentFactory();
                }
            };
            this.gdprPagerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory>() {
                @Override
                public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory get() {
                    return new GdprPagerDialogFragmentSubcomponentFactory();
                }
            };
            this.gdprCornerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory>() {
                @Override
                public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory get() {
                    return new GdprCornerDialogFragmentSubcomponentFactory();
                }
            };
            // Puzzle funnel bindings. BindPuzzleFunnelAnswersPromoFragment declares
            // PuzzleFunnelPromoFragmentSubcomponent, so the word "Answers" appears only in the
            // holder name.
            this.puzzleFunnelFragmentSubcomponentFactoryProvider = new Provider<PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory>() {
                @Override
                public PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory get() {
                    return new PuzzleFunnelFragmentSubcomponentFactory();
                }
            };
            this.puzzleFunnelPromoFragmentSubcomponentFactoryProvider = new Provider<PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory>() {
                @Override
                public PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory get() {
                    return new PuzzleFunnelPromoFragmentSubcomponentFactory();
                }
            };
            // Statistics bindings from StatisticModule, one subcomponent for the tab fragment and
            // one for the profile fragment.
            this.statisticsTabFragmentSubcomponentFactoryProvider = new Provider<StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory>() {
                @Override
                public StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory get() {
                    return new StatisticsTabFragmentSubcomponentFactory();
                }
            };
            this.statisticProfileFragmentSubcomponentFactoryProvider = new Provider<StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory>() {
                @Override
                public StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory get() {
                    return new StatisticProfileFragmentSubcomponentFactory();
                }
            };
            // Compat quiz bindings. The quit-dialog subcomponent sits under the holder named
            // CompatQuizModule_BindCompatQuizAnswerMoreFragment, and the edit subcomponent sits
            // under CompatQuizModule_BindCompatQuizAnswersEditFragment.
            this.compatQuizFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory get() {
                    return new CompatQuizFragmentSubcomponentFactory();
                }
            };
            this.compatQuizQuitDialogFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory get() {
                    return new CompatQuizQuitDialogFragmentSubcomponentFactory();
                }
            };
            this.compatQuizEditFragmentSubcomponentFactoryProvider = new Provider<CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory>() {
                @Override
                public CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory get() {
                    return new CompatQuizEditFragmentSubcomponentFactory();
                }
            };
            // Expired-match bindings from ExpireMatchModule: one for the list fragment and one for
            // the info fragment.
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
            // Finder bindings. BindFSFinderFragment declares FullScreenFinderFragmentSubcomponent
            // and BindVerticalFinderFragment declares FinderVerticalFragmentHolderSubcomponent.
            this.fullScreenFinderFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.Factory get() {
                    return new FullScreenFinderFragmentSubcomponentFactory();
                }
            };
            this.finderVerticalFragmentHolderSubcomponentFactoryProvider = new Provider<MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.Factory>() {
                @Override
                public MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.Factory get() {
                    return new FinderVerticalFragmentHolderSubcomponentFactory();
                }
            };
            this.meFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindMeFragment.MeFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindMeFragment.MeFragmentSubcomponent.Factory get() {
                    return new MeFragmentSubcomponentFactory();
                }
            };
            // Both dialog-related providers below have fields declared at the top of this class.
            // They are created in the same way as the rest, with no shared state between them.
            this.dialogFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindDialogFragment.DialogFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindDialogFragment.DialogFragmentSubcomponent.Factory get() {
                    return new DialogFragmentSubcomponentFactory();
                }
            };
            this.dialogSearchFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.Factory get() {
                    return new DialogSearchFragmentSubcomponentFactory();
                }
            };
            this.topPicksFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory get() {
                    return new TopPicksFragmentSubcomponentFactory();
                }
            };
            this.settingsFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory();
                }
            };
            // Filter sheets. BindFinderFilterFragment declares
            // FinderFilterBottomSheetDialogSubcomponent and BindStoriesFilterFragment declares
            // StoryBoardFilterBottomSheetDialogSubcomponent, so the holder names say Fragment
            // while the subcomponents are bottom-sheet dialogs.
            this.finderFilterBottomSheetDialogSubcomponentFactoryProvider = new Provider<MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.Factory>() {
                @Override
                public MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.Factory get() {
                    return new FinderFilterBottomSheetDialogSubcomponentFactory();
                }
            };
            this.storyBoardFilterBottomSheetDialogSubcomponentFactoryProvider = new Provider<MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory>() {
                @Override
                public MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory get() {
                    return new StoryBoardFilterBottomSheetDialogSubcomponentFactory();
                }
            };
            this.inviteFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory get() {
                    return new InviteFragmentSubcomponentFactory();
                }
            };
            this.blacklistFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.Factory get() {
                    return new BlacklistFragmentSubcomponentFactory();
                }
            };
            this.feedbackFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.Factory get() {
                    return new FeedbackFragmentSubcomponentFactory();
                }
            };
            this.verificationFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory get() {
                    return new VerificationFragmentSubcomponentFactory();
                }
            };
            // BindNotificationsFragment declares NotificationSettingsFragmentSubcomponent.
            this.notificationSettingsFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory get() {
                    return new NotificationSettingsFragmentSubcomponentFactory();
                }
            };
            this.verifyEmailFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory get() {
                    return new VerifyEmailFragmentSubcomponentFactory();
                }
            };
            // The next several factories use MM_-prefixed class names. As with the other prefixed
            // ones, callers see only the Factory interface that the field declares.
            this.removedFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory get() {
                    return new MM_BRF_RemovedFragmentSubcomponentFactory();
                }
            };
            this.bannedFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBannedFragment.BannedFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindBannedFragment.BannedFragmentSubcomponent.Factory get() {
                    return new MM_BBF_BannedFragmentSubcomponentFactory();
                }
            };
            this.tooltipChatRequestFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory get() {
                    return new MM_BTCRF_TooltipChatRequestFragmentSubcomponentFactory();
                }
            };
            this.featuresFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory get() {
                    return new MM_BFF_FeaturesFragmentSubcomponentFactory();
                }
            };
            // MainModule_BindStoriesFragment declares MyStoriesFragmentSubcomponent. That is a
            // separate binding from the StoriesModule group above and has its own factory.
            this.myStoriesFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory get() {
                    return new MM_BSF_MyStoriesFragmentSubcomponentFactory();
                }
            };
            this.locationPermissionFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory get() {
                    return new LocationPermissionFragmentSubcomponentFactory();
                }
            };
            this.changeEmailFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory get() {
                    return new ChangeEmailFragmentSubcomponentFactory();
                }
            };
            this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
                    return new ChangePasswordFragmentSubcomponentFactory();
                }
            };
            this.verificationSuccessFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory get() {
                    return new VerificationSuccessFragmentSubcomponentFactory();
                }
            };
            this.rouletteFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory get() {
                    return new RouletteFragmentSubcomponentFactory();
                }
            };
            this.rouletteProgressiveFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory get() {
                    return new RouletteProgressiveFragmentSubcomponentFactory();
                }
            };
            this.ideasTabsFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory get() {
                    return new IdeasTabsFragmentSubcomponentFactory();
                }
            };
            // Idea bindings. MainModule_BindIdeaFragment, BindIdeaDetailFragment and
            // BindIdeaCreateFragment declare IdeasFragmentSubcomponent,
            // IdeasDetailFragmentSubcomponent and IdeasCreateFragmentSubcomponent, so the
            // subcomponent names add an "s".
            this.ideasFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory get() {
                    return new IdeasFragmentSubcomponentFactory();
                }
            };
            this.ideasDetailFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory get() {
                    return new IdeasDetailFragmentSubcomponentFactory();
                }
            };
            this.ideasCreateFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory get() {
                    return new IdeasCreateFragmentSubcomponentFactory();
                }
            };
            this.mutualsOnStartFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent.Factory get() {
                    return new MutualsOnStartFragmentSubcomponentFactory();
                }
            };
            // The holder is spelled MainModule_BindUxCcoresFragment and declares
            // UxScoresFragmentSubcomponent; search by the holder spelling exactly as it stands.
            this.uxScoresFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory>() {
                @Override
                public MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory get() {
                    return new UxScoresFragmentSubcomponentFactory();
                }
            };
            // Developer options are bound the same way as every other entry: a new factory on each
            // get(), built only when that screen is injected.
            this.developerOptionsSubcomponentFactoryProvider = new Provider<MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.Factory>() {
                @Override
                public MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.Factory get() {
                    return new DeveloperOptionsSubcomponentFactory();
                }
            };
        }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Fields are filled in a fixed order: the Android injector first, then the BaseActivity
     * fields, then the MainActivity fields. Any MainActivity injection that reads a base field
     * will find it already set.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(
          instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(
          instance, provideBillingWrapperProvider.get());
      // The notification center is fetched again for injectNotification further down, so two
      // fields on the activity hold whatever two separate get() calls on the same provider return.
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(
          instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // The fragment injector comes from a second call to getDispatchingAndroidInjectorOfObject(),
      // not from the value passed to injectAndroidInjector above.
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      MainActivity_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
      MainActivity_MembersInjector.injectNotification(
          instance, provideInAppNotificationCenterProvider.get());
      return instance;
    }

    /**
     * Each fragment factory below rejects a null fragment with a NullPointerException from
     * checkNotNull, before any subcomponent exists. So inject() never starts work on a null
     * target.
     */
    private final class DeveloperOptionsSubcomponentFactory
        implements MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.Factory {
      @Override
      public MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent create(
          DeveloperOptions instance) {
        Preconditions.checkNotNull(instance);
        return new DeveloperOptionsSubcomponentImpl(instance);
      }
    }

    private final class DeveloperOptionsSubcomponentImpl
        implements MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent {
      /**
       * The constructor keeps no reference to the fragment. Only the instance later passed to
       * inject() gets filled in.
       */
      private DeveloperOptionsSubcomponentImpl(DeveloperOptions instance) {}

      @Override
      public void inject(DeveloperOptions instance) {
        injectDeveloperOptions(instance);
      }

      /**
       * DeveloperOptions gets only the BaseFragment fields. It has no presenter or other fields of
       * its own here.
       */
      private DeveloperOptions injectDeveloperOptions(DeveloperOptions instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class UxScoresFragmentSubcomponentFactory
        implements MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent create(
          UxScoresFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UxScoresFragmentSubcomponentImpl(instance);
      }
    }

    private final class UxScoresFragmentSubcomponentImpl
        implements MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent {
      private UxScoresFragmentSubcomponentImpl(UxScoresFragment instance) {}

      /**
       * A new presenter is built on every call. Each injected UxScoresFragment gets its own
       * presenter, and none is shared between fragments.
       */
      private UxScoresPresenter getUxScoresPresenter() {
        return new UxScoresPresenter(provideTrackApiProvider.get(), provideApiProvider.get());
      }

      @Override
      public void inject(UxScoresFragment instance) {
        injectUxScoresFragment(instance);
      }

      /**
       * Same base-then-subclass order as the activity. The presenter is set last, after all
       * BaseFragment fields.
       */
      private UxScoresFragment injectUxScoresFragment(UxScoresFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        UxScoresFragment_MembersInjector.injectPresenter(instance, getUxScoresPresenter());
        return instance;
      }
    }

    private final class MutualsOnStartFragmentSubcomponentFactory
        implements MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent
            .Factory {
      @Override
      public MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent create(
          MutualsOnStartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MutualsOnStartFragmentSubcomponentImpl(instance);
      }
    }

    private final class MutualsOnStartFragmentSubcomponentImpl
        implements MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent {
      private MutualsOnStartFragmentSubcomponentImpl(MutualsOnStartFragment instance) {}

      /**
       * A new interactor is built per presenter. Two MutualsOnStartFragment instances never share
       * one.
       */
      private MutualsOnStartInteractor getMutualsOnStartInteractor() {
        return new MutualsOnStartInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * The interactor is created first because it is a constructor argument. The notification
       * center and context are fetched from their providers at the moment the presenter is built.
       */
      private MutualsOnStartPresenter getMutualsOnStartPresenter() {
        return new MutualsOnStartPresenter(
            getMutualsOnStartInteractor(),
            provideInAppNotificationCenterProvider.get(),
            provideContextProvider.get());
      }

      @Override
      public void inject(MutualsOnStartFragment instance) {
        injectMutualsOnStartFragment(instance);
      }

      private MutualsOnStartFragment injectMutualsOnStartFragment(MutualsOnStartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        MutualsOnStartFragment_MembersInjector.injectMutualsOnStartPresenter(
            instance, getMutualsOnStartPresenter());
        return instance;
      }
    }

    private final class IdeasCreateFragmentSubcomponentFactory
        implements MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent create(
          IdeasCreateFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasCreateFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasCreateFragmentSubcomponentImpl
        implements MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent {
      private IdeasCreateFragmentSubcomponentImpl(IdeasCreateFragment instance) {}

      @Override
      public void inject(IdeasCreateFragment instance) {
        injectIdeasCreateFragment(instance);
      }

      /**
       * Beyond the base fields, IdeasCreateFragment receives only the notification center. Unlike
       * the other Ideas screens, it gets no presenter here.
       */
      private IdeasCreateFragment injectIdeasCreateFragment(IdeasCreateFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        IdeasCreateFragment_MembersInjector.injectNotificationCenter(
            instance, provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class IdeasDetailFragmentSubcomponentFactory
        implements MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent create(
          IdeasDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasDetailFragmentSubcomponentImpl
        implements MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent {
      private IdeasDetailFragmentSubcomponentImpl(IdeasDetailFragment instance) {}

      @Override
      public void inject(IdeasDetailFragment instance) {
        injectIdeasDetailFragment(instance);
      }

      /**
       * IdeasDetailFragment receives only the BaseFragment fields.
       */
      private IdeasDetailFragment injectIdeasDetailFragment(IdeasDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class IdeasFragmentSubcomponentFactory
        implements MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaFragment.IdeasFragmentSubcomponent create(IdeasFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasFragmentSubcomponentImpl
        implements MainModule_BindIdeaFragment.IdeasFragmentSubcomponent {
      private IdeasFragmentSubcomponentImpl(IdeasFragment instance) {}

      /**
       * A new IdeasInteractor is built for each presenter. It is never shared between presenters.
       */
      private IdeasInteractor getIdeasInteractor() {
        return new IdeasInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * Two-step construction: IdeasPresenter_Factory builds the presenter with the API service
       * and context, and only afterwards is the interactor set through member injection. Code in
       * the presenter's constructor must not use the interactor, because it is still unset at that
       * point.
       */
      private IdeasPresenter getIdeasPresenter() {
        return injectIdeasPresenter(
            IdeasPresenter_Factory.newInstance(provideApiProvider.get(), provideContextProvider.get()));
      }

      @Override
      public void inject(IdeasFragment instance) {
        injectIdeasFragment(instance);
      }

      /**
       * This runs after the presenter's constructor has returned. The presenter is incomplete
       * until this returns it.
       */
      private IdeasPresenter injectIdeasPresenter(IdeasPresenter instance) {
        IdeasPresenter_MembersInjector.injectIdeasInteractor(instance, getIdeasInteractor());
        return instance;
      }

      /**
       * The presenter built by getIdeasPresenter() is set last. The fragment gets a fresh
       * presenter, with its own fresh interactor, on every injection.
       */
      private IdeasFragment injectIdeasFragment(IdeasFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        IdeasFragment_MembersInjector.injectIdeaPresenter(instance, getIdeasPresenter());
        return instance;
      }
    }

    private final class IdeasTabsFragmentSubcomponentImpl
        implements MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent {
      /**
       * The fragment argument is not stored. It is only needed later, when inject receives the
       * instance to fill.
       */
      private IdeasTabsFragmentSubcomponentImpl(IdeasTabsFragment ideasTabsFragment) {
      }

      /**
       * A new tabs presenter is built on every call, from the API service and preferences helper
       * that the providers currently return.
       */
      private IdeasTabsPresenter getIdeasTabsPresenter() {
        return new IdeasTabsPresenter(provideApiProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(IdeasTabsFragment instance) {
        injectIdeasTabsFragment(instance);
      }

      private IdeasTabsFragment injectIdeasTabsFragment(IdeasTabsFragment instance) {
        // The injector passed here is the enclosing activity subcomponent's dispatching injector,
        // so any child this fragment injects is resolved against the activity's bindings rather
        // than the fragment's own. The same holds for every fragment subcomponent below.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Fields are injected in class-hierarchy order: DaggerFragment first, then BaseFragment,
        // then the concrete fragment's own members. Members set later may rely on the earlier ones
        // already being present.
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a component method rather than a provider field, so it is
        // obtained anew on each call through getDatabaseHelper.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // getIdeasTabsPresenter is not declared in this class and resolves to an enclosing class.
        // Whether it returns a shared or a new presenter depends on that method.
        IdeasTabsFragment_MembersInjector.injectIdeasTabsPresenter(instance, getIdeasTabsPresenter());
        // The returned instance is the same object that was passed in. inject ignores it, and it
        // is returned only so calls can be chained.
        return instance;
      }
    }

    /**
     * Each factory is an inner class of the activity subcomponent. Every subcomponent it creates
     * is bound to that activity's injector.
     */
    private final class IdeasTabsFragmentSubcomponentFactory implements MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent create(
          IdeasTabsFragment ideasTabsFragment) {
        // Fails fast with NullPointerException on a null fragment, before any subcomponent is
        // built. The other factories below apply the same rule.
        Preconditions.checkNotNull(ideasTabsFragment);
        return new IdeasTabsFragmentSubcomponentImpl(ideasTabsFragment);
      }
    }

    private final class RouletteProgressiveFragmentSubcomponentImpl implements MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent {
      private RouletteProgressiveFragmentSubcomponentImpl(
          RouletteProgressiveFragment rouletteProgressiveFragment) {
      }

      @Override
      public void inject(RouletteProgressiveFragment rouletteProgressiveFragment) {
        injectRouletteProgressiveFragment(rouletteProgressiveFragment);
      }

      private RoulettePresenter getRoulettePresenter() {
        // A new RoulettePresenter is built on every call, so each injection gets its own
        // presenter. RouletteFragment has a separate copy of this method, and the two fragments
        // never share a presenter.
        return new RoulettePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      private RouletteProgressiveFragment injectRouletteProgressiveFragment(
          RouletteProgressiveFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        RouletteProgressiveFragment_MembersInjector.injectPresenter(instance, getRoulettePresenter());
        return instance;
      }
    }

    /**
     * Rejects a null fragment with NullPointerException before building the subcomponent.
     */
    private final class RouletteProgressiveFragmentSubcomponentFactory implements MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent create(
          RouletteProgressiveFragment rouletteProgressiveFragment) {
        Preconditions.checkNotNull(rouletteProgressiveFragment);
        return new RouletteProgressiveFragmentSubcomponentImpl(rouletteProgressiveFragment);
      }
    }

    private final class RouletteFragmentSubcomponentImpl implements MainModule_BindRouletteFragment.RouletteFragmentSubcomponent {
      private RouletteFragmentSubcomponentImpl(RouletteFragment rouletteFragment) {
      }

      @Override
      public void inject(RouletteFragment rouletteFragment) {
        injectRouletteFragment(rouletteFragment);
      }

      /**
       * This duplicates the method in RouletteProgressiveFragmentSubcomponentImpl. If
       * RoulettePresenter's constructor changes, both copies must be updated together.
       */
      private RoulettePresenter getRoulettePresenter() {
        return new RoulettePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      private RouletteFragment injectRouletteFragment(RouletteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // RouletteFragment and RouletteProgressiveFragment each have their own members injector.
        // The presenter must be injected through the one matching the concrete class.
        RouletteFragment_MembersInjector.injectPresenter(instance, getRoulettePresenter());
        return instance;
      }
    }

    /**
     * Same null rule as the other factories. The fragment is passed through but never retained.
     */
    private final class RouletteFragmentSubcomponentFactory implements MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindRouletteFragment.RouletteFragmentSubcomponent create(
          RouletteFragment rouletteFragment) {
        Preconditions.checkNotNull(rouletteFragment);
        return new RouletteFragmentSubcomponentImpl(rouletteFragment);
      }
    }

    private final class VerificationSuccessFragmentSubcomponentImpl implements MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent {
      private VerificationSuccessFragmentSubcomponentImpl(
          VerificationSuccessFragment verificationSuccessFragment) {
      }

      @Override
      public void inject(VerificationSuccessFragment verificationSuccessFragment) {
        injectVerificationSuccessFragment(verificationSuccessFragment);
      }

      /**
       * This fragment gets only the BaseFragment and DaggerFragment members. Adding an injected
       * field to the class requires a matching step here.
       */
      private VerificationSuccessFragment injectVerificationSuccessFragment(
          VerificationSuccessFragment instance) {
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

    private final class VerificationSuccessFragmentSubcomponentFactory implements MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent create(
          VerificationSuccessFragment verificationSuccessFragment) {
        Preconditions.checkNotNull(verificationSuccessFragment);
        return new VerificationSuccessFragmentSubcomponentImpl(verificationSuccessFragment);
      }
    }

    private final class ChangePasswordFragmentSubcomponentImpl implements MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent {
      private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment changePasswordFragment) {
      }

      @Override
      public void inject(ChangePasswordFragment changePasswordFragment) {
        injectChangePasswordFragment(changePasswordFragment);
      }

      /**
       * As with the verification success fragment, only the inherited members are set.
       */
      private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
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

    private final class ChangePasswordFragmentSubcomponentFactory implements MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
          ChangePasswordFragment changePasswordFragment) {
        Preconditions.checkNotNull(changePasswordFragment);
        return new ChangePasswordFragmentSubcomponentImpl(changePasswordFragment);
      }
    }

    private final class ChangeEmailFragmentSubcomponentImpl implements MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent {
      private ChangeEmailFragmentSubcomponentImpl(ChangeEmailFragment changeEmailFragment) {
      }

      @Override
      public void inject(ChangeEmailFragment changeEmailFragment) {
        injectChangeEmailFragment(changeEmailFragment);
      }

      /**
       * Needs only the API service. A new interactor is created for each ChangeEmailFragment
       * injection.
       */
      private VerifyEmailVer2Interactor getVerifyEmailVer2Interactor() {
        return new VerifyEmailVer2Interactor(DaggerAppComponent.this.provideApiProvider.get());
      }

      private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The interactor is injected last, after all BaseFragment fields are set.
        ChangeEmailFragment_MembersInjector.injectMVer2Interactor(instance, getVerifyEmailVer2Interactor());
        return instance;
      }
    }

    private final class ChangeEmailFragmentSubcomponentFactory implements MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent create(
          ChangeEmailFragment changeEmailFragment) {
        Preconditions.checkNotNull(changeEmailFragment);
        return new ChangeEmailFragmentSubcomponentImpl(changeEmailFragment);
      }
    }

    private final class LocationPermissionFragmentSubcomponentImpl implements MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent {
      private LocationPermissionFragmentSubcomponentImpl(
          LocationPermissionFragment locationPermissionFragment) {
      }

      @Override
      public void inject(LocationPermissionFragment locationPermissionFragment) {
        injectLocationPermissionFragment(locationPermissionFragment);
      }

      /**
       * Only the inherited members are set. No permission-specific dependency is injected.
       */
      private LocationPermissionFragment injectLocationPermissionFragment(
          LocationPermissionFragment instance) {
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

    private final class LocationPermissionFragmentSubcomponentFactory implements MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent create(
          LocationPermissionFragment locationPermissionFragment) {
        Preconditions.checkNotNull(locationPermissionFragment);
        return new LocationPermissionFragmentSubcomponentImpl(locationPermissionFragment);
      }
    }

    /**
     * The MM_BSF_ prefix keeps this class name distinct. The subcomponent interface it implements
     * is MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.
     */
    private final class MM_BSF_MyStoriesFragmentSubcomponentImpl implements MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent {
      private MM_BSF_MyStoriesFragmentSubcomponentImpl(MyStoriesFragment myStoriesFragment) {
      }

      @Override
      public void inject(MyStoriesFragment myStoriesFragment) {
        injectMyStoriesFragment(myStoriesFragment);
      }

      /**
       * The interactor takes the API, tracking and preferences bindings in that order. The
       * argument order must match its constructor, because reordering same-typed parameters would
       * not be caught.
       */
      private MyStoryInteractor getMyStoryInteractor() {
        return new MyStoryInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      private MyStoriesPresenter getMyStoriesPresenter() {
        // Every call builds a new MyStoryInteractor through getMyStoryInteractor, so the presenter
        // and its interactor are created fresh per injection and are not shared across fragments.
        return new MyStoriesPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), getMyStoryInteractor(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is injected last, after the base fields, and a new presenter is built for
        // each injection.
        MyStoriesFragment_MembersInjector.injectStoriesFragmentPresenter(instance, getMyStoriesPresenter());
        return instance;
      }
    }

        /**
         * Factory used when a BannedFragment is injected. Each call builds a new subcomponent, so
         * no state carries over between fragment instances.
         */
        private final class MM_BBF_BannedFragmentSubcomponentFactory
                implements MainModule_BindBannedFragment.BannedFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindBannedFragment.BannedFragmentSubcomponent create(
                    BannedFragment instance) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is allocated. The inject methods never see null from this path.
                Preconditions.checkNotNull(instance);
                return new MM_BBF_BannedFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BBF_BannedFragmentSubcomponentImpl
                implements MainModule_BindBannedFragment.BannedFragmentSubcomponent {
            private MM_BBF_BannedFragmentSubcomponentImpl(BannedFragment bannedFragmentArg) {
            }

            @Override
            public void inject(BannedFragment fragment) {
                injectBannedFragment(fragment);
            }

            /**
             * Sets the DaggerFragment injector first, then the seven BaseFragment fields, and
             * returns the same instance it was given. Every value is fetched at call time. A
             * fragment injected again later may receive different objects for bindings that are
             * not scoped.
             */
            private BannedFragment injectBannedFragment(BannedFragment instance) {
                // The injector comes from the activity graph, not the root. Fragments nested
                // inside this one are resolved against MainActivity's bindings.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                // Unlike the other base fields, the database helper comes from a method on the
                // root component rather than from a stored provider.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Same contract as the BannedFragment factory: the fragment must be non-null, and every
         * call yields a new subcomponent.
         */
        private final class MM_BRF_RemovedFragmentSubcomponentFactory
                implements MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindRemovedFragment.RemovedFragmentSubcomponent create(
                    RemovedFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BRF_RemovedFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BRF_RemovedFragmentSubcomponentImpl
                implements MainModule_BindRemovedFragment.RemovedFragmentSubcomponent {
            private MM_BRF_RemovedFragmentSubcomponentImpl(RemovedFragment removedFragmentArg) {
            }

            @Override
            public void inject(RemovedFragment fragment) {
                injectRemovedFragment(fragment);
            }

            /**
             * Same field set and order as injectBannedFragment. Keep all of these injection
             * methods in step when BaseFragment gains or loses an injected field.
             */
            private RemovedFragment injectRemovedFragment(RemovedFragment instance) {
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

        /**
         * Same null check and per-call subcomponent as the other factories, here for the email
         * verification fragment.
         */
        private final class VerifyEmailFragmentSubcomponentFactory
                implements MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent create(
                    VerifyEmailFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VerifyEmailFragmentSubcomponentImpl(instance);
            }
        }

        private final class VerifyEmailFragmentSubcomponentImpl
                implements MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent {
            private VerifyEmailFragmentSubcomponentImpl(
                    VerifyEmailFragment verifyEmailFragmentArg) {
            }

            @Override
            public void inject(VerifyEmailFragment fragment) {
                injectVerifyEmailFragment(fragment);
            }

            /**
             * Only the base fields are injected; this fragment receives nothing of its own from
             * the graph.
             */
            private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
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

        /**
         * Same null check and per-call subcomponent as the other factories.
         */
        private final class VerificationFragmentSubcomponentFactory
                implements MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindVerificationFragment.VerificationFragmentSubcomponent create(
                    VerificationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new VerificationFragmentSubcomponentImpl(instance);
            }
        }

        private final class VerificationFragmentSubcomponentImpl
                implements MainModule_BindVerificationFragment.VerificationFragmentSubcomponent {
            private VerificationFragmentSubcomponentImpl(
                    VerificationFragment verificationFragmentArg) {
            }

            @Override
            public void inject(VerificationFragment fragment) {
                injectVerificationFragment(fragment);
            }

            /**
             * Only the base fields are injected, in the shared order.
             */
            private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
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

        /**
         * Rejects a null stories fragment before building its subcomponent, like the other
         * factories.
         */
        private final class MM_BSF_MyStoriesFragmentSubcomponentFactory
                implements MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent create(
                    MyStoriesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BSF_MyStoriesFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Rejects a null FeaturesFragment. Each call gives a subcomponent whose presenter is built
         * fresh.
         */
        private final class MM_BFF_FeaturesFragmentSubcomponentFactory
                implements MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent create(
                    FeaturesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BFF_FeaturesFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BFF_FeaturesFragmentSubcomponentImpl
                implements MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent {
            private MM_BFF_FeaturesFragmentSubcomponentImpl(FeaturesFragment featuresFragmentArg) {
            }

            @Override
            public void inject(FeaturesFragment fragment) {
                injectFeaturesFragment(fragment);
            }

            /**
             * Base fields as for every other fragment, followed by a presenter. The presenter is
             * created anew on each call, so two FeaturesFragment instances never share one through
             * this path.
             */
            private FeaturesFragment injectFeaturesFragment(FeaturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                FeaturesFragment_MembersInjector.injectFeaturesPresenter(instance, getFeaturesPresenter());
                return instance;
            }

            /**
             * Pulls the context, billing wrapper and promo factory from the root providers, with
             * the activity taken from the enclosing subcomponent. The argument order must match
             * the FeaturesPresenter constructor.
             */
            private FeaturesPresenter getFeaturesPresenter() {
                // The presenter receives arg0, the MainActivity this subcomponent was created for.
                // It keeps a reference to that activity for as long as the presenter lives, and it
                // also takes the funnel response from the root as it stands at injection time.
                return new FeaturesPresenter(DaggerAppComponent.this.provideContextProvider.get(), MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideBillingWrapperProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), getFeaturesMeInteractor(), DaggerAppComponent.this.getFunnelResponse());
            }

            /**
             * A new interactor for each presenter. It reads the same API and tracking providers
             * that fill the base fragment fields.
             */
            private FeaturesMeInteractor getFeaturesMeInteractor() {
                return new FeaturesMeInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
            }
        }

        /**
         * Rejects a null notification settings fragment before building its subcomponent.
         */
        private final class NotificationSettingsFragmentSubcomponentFactory
                implements MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent create(
                    NotificationSettingsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new NotificationSettingsFragmentSubcomponentImpl(instance);
            }
        }

        private final class NotificationSettingsFragmentSubcomponentImpl
                implements MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent {
            private NotificationSettingsFragmentSubcomponentImpl(
                    NotificationSettingsFragment notificationSettingsFragmentArg) {
            }

            @Override
            public void inject(NotificationSettingsFragment fragment) {
                injectNotificationSettingsFragment(fragment);
            }

            /**
             * Adds a presenter after the base fields. The fragment and the presenter each read the
             * preferences provider separately. They hold the same helper only if that binding
             * returns a shared instance.
             */
            private NotificationSettingsFragment injectNotificationSettingsFragment(
                    NotificationSettingsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                NotificationSettingsFragment_MembersInjector.injectPresenter(instance, getNotificationSettingsPresenter());
                return instance;
            }

            /**
             * A new presenter per injection, wired with its own new interactor.
             */
            private NotificationSettingsPresenter getNotificationSettingsPresenter() {
                return new NotificationSettingsPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), getNotificationSettingsInteractor());
            }

            private NotificationSettingsInteractor getNotificationSettingsInteractor() {
                // The interactor takes the database helper from the same root method that feeds
                // the base fragment fields, so both follow the same scoping.
                return new NotificationSettingsInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper());
            }
        }

        private final class FeedbackFragmentSubcomponentImpl
                implements MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. Only the instance later handed to inject() is
       * populated.
       */
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragment) {

      }

            @Override
            public void inject(FeedbackFragment fragment) {
                injectFeedbackFragment(fragment);
            }

      /**
       * Steps run in a fixed order: the dispatching injector first, then the BaseFragment fields,
       * then any subclass fields. A subclass setter therefore always runs after the base setters.
       * Returns the same instance it was given, and inject() discards it.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // The fragment's own AndroidInjector is the enclosing activity subcomponent's dispatching
        // injector, not an app-level one.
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

        /**
         * Rejects a null tooltip fragment before building its subcomponent.
         */
        private final class MM_BTCRF_TooltipChatRequestFragmentSubcomponentFactory
                implements MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory {
            @Override
            public MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent create(
                    TooltipChatRequestFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(instance);
            }
        }

        private final class MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl
                implements MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent {
            private MM_BTCRF_TooltipChatRequestFragmentSubcomponentImpl(
                    TooltipChatRequestFragment tooltipChatRequestFragmentArg) {
            }

            @Override
            public void inject(TooltipChatRequestFragment fragment) {
                injectTooltipChatRequestFragment(fragment);
            }

            /**
             * Base fields in the shared order, plus the funnel response.
             */
            private TooltipChatRequestFragment injectTooltipChatRequestFragment(
                    TooltipChatRequestFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                // The funnel response is read from the root when this fragment is injected. A
                // value that changes afterwards reaches this fragment only if it is injected
                // again.
                TooltipChatRequestFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
                return instance;
            }
        }

    /**
     * One factory per fragment type. A new subcomponent is built on every create() call, so
     * nothing is shared between two fragments of the same type except what the providers share.
     */
    private final class FeedbackFragmentSubcomponentFactory
        implements MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment feedbackFragment) {
        // A null fragment throws NullPointerException here, so no subcomponent is ever built for
        // null.
        Preconditions.checkNotNull(feedbackFragment);
        return new FeedbackFragmentSubcomponentImpl(feedbackFragment);
      }
    }

    private final class BlacklistFragmentSubcomponentImpl
        implements MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent {
      private BlacklistFragmentSubcomponentImpl(BlacklistFragment blacklistFragment) {

      }

      @Override
      public void inject(BlacklistFragment fragment) {
        injectBlacklistFragment(fragment);
      }

      private BlacklistFragment injectBlacklistFragment(BlacklistFragment instance) {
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

    private final class BlacklistFragmentSubcomponentFactory
        implements MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent create(BlacklistFragment blacklistFragment) {
        Preconditions.checkNotNull(blacklistFragment);
        return new BlacklistFragmentSubcomponentImpl(blacklistFragment);
      }
    }

    private final class InviteFragmentSubcomponentImpl
        implements MainModule_BindInviteFragment.InviteFragmentSubcomponent {
      private InviteFragmentSubcomponentImpl(InviteFragment inviteFragment) {

      }

      @Override
      public void inject(InviteFragment fragment) {
        injectInviteFragment(fragment);
      }

      private InviteFragment injectInviteFragment(InviteFragment instance) {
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

    private final class InviteFragmentSubcomponentFactory
        implements MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindInviteFragment.InviteFragmentSubcomponent create(InviteFragment inviteFragment) {
        Preconditions.checkNotNull(inviteFragment);
        return new InviteFragmentSubcomponentImpl(inviteFragment);
      }
    }

    /**
     * The StoryBoardFilter dialog gets its base fields plus four of its own.
     */
    private final class StoryBoardFilterBottomSheetDialogSubcomponentImpl
        implements MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent {
      private StoryBoardFilterBottomSheetDialogSubcomponentImpl(StoryBoardFilterBottomSheetDialog storyBoardFilterBottomSheetDialog) {

      }

      @Override
      public void inject(StoryBoardFilterBottomSheetDialog fragment) {
        injectStoryBoardFilterBottomSheetDialog(fragment);
      }

      private StoryBoardFilterBottomSheetDialog injectStoryBoardFilterBottomSheetDialog(StoryBoardFilterBottomSheetDialog instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // These go into the dialog's own track, api and database fields, which are set separately
        // from the base mTrackService, mApiService and mDatabaseHelper. Each is a separate
        // provider or getter call.
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        // The funnel response is fetched anew for each injection. It is not cached in this
        // subcomponent.
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFilterBottomSheetDialogSubcomponentFactory
        implements MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory {
      @Override
      public MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent create(StoryBoardFilterBottomSheetDialog storyBoardFilterBottomSheetDialog) {
        Preconditions.checkNotNull(storyBoardFilterBottomSheetDialog);
        return new StoryBoardFilterBottomSheetDialogSubcomponentImpl(storyBoardFilterBottomSheetDialog);
      }
    }

    private final class FinderFilterBottomSheetDialogSubcomponentImpl
        implements MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent {
      private FinderFilterBottomSheetDialogSubcomponentImpl(FinderFilterBottomSheetDialog finderFilterBottomSheetDialog) {

      }

      /**
       * Builds a fresh interactor on each call, with nothing kept between calls.
       */
      private FiltersInteractor getFiltersInteractor() {
        return new FiltersInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * Builds a new presenter and a new FiltersInteractor on every call. Since inject calls it
       * once, each dialog instance gets its own presenter.
       */
      private FinderFilterPresenter getFinderFilterPresenter() {
        return new FinderFilterPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePromoFactoryProvider.get(), getFiltersInteractor(), DaggerAppComponent.this.provideLocaleHelperProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(FinderFilterBottomSheetDialog fragment) {
        injectFinderFilterBottomSheetDialog(fragment);
      }

      private FinderFilterBottomSheetDialog injectFinderFilterBottomSheetDialog(FinderFilterBottomSheetDialog instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is set after all base fields, so the base members are already present on
        // the dialog when the presenter is assigned.
        FinderFilterBottomSheetDialog_MembersInjector.injectPresenter(instance, getFinderFilterPresenter());
        // This is the dialog's own preferencesHelper field, apart from the base
        // mPreferencesHelper. The presenter received a third PreferencesHelper from the same
        // provider.
        FinderFilterBottomSheetDialog_MembersInjector.injectPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        return instance;
      }
    }

    private final class FinderFilterBottomSheetDialogSubcomponentFactory
        implements MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.Factory {
      @Override
      public MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent create(FinderFilterBottomSheetDialog finderFilterBottomSheetDialog) {
        Preconditions.checkNotNull(finderFilterBottomSheetDialog);
        return new FinderFilterBottomSheetDialogSubcomponentImpl(finderFilterBottomSheetDialog);
      }
    }

    /**
     * Settings is the only subcomponent here that holds a module instance, which it uses for its
     * two tag values.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      /**
       * Owned by this subcomponent alone. The factory creates a new SettingsFragmentModule for
       * every create(), so tags never come from another fragment's module.
       */
      private final SettingsFragmentModule settingsFragmentModule;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentModule settingsFragmentModule,
          SettingsFragment settingsFragment) {
        this.settingsFragmentModule = settingsFragmentModule;

      }

      /**
       * The context tag is read through the module's static factory method, while the screen tag
       * in getSettingsPresenter is read from the module directly. Both come from the same module
       * instance.
       */
      private SettingsInteractor getSettingsInteractor() {
        return new SettingsInteractor(DaggerAppComponent.this.provideApiProvider.get(), SettingsFragmentModule_ProvidesContextTagFactory.providesContextTag(settingsFragmentModule), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Builds a new presenter and a new SettingsInteractor per call. The database and preferences
       * helpers are requested separately for the presenter and for the interactor.
       */
      private SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenter(MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideContextProvider.get(), settingsFragmentModule.providesScreenTag(), getSettingsInteractor(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is assigned last, after all base fields are set.
        SettingsFragment_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory
        implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        // A fresh module per create() keeps the tag values scoped to this one fragment
        // subcomponent.
        return new SettingsFragmentSubcomponentImpl(new SettingsFragmentModule(), settingsFragment);
      }
    }

    private final class TopPicksFragmentSubcomponentImpl
        implements MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent {
      private TopPicksFragmentSubcomponentImpl(TopPicksFragment topPicksFragment) {

      }

      /**
       * Builds a new interactor per call, with nothing kept between calls.
       */
      private TopPicksInteractor getTopPicksInteractor() {
        return new TopPicksInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * The presenter receives ApiService twice: once directly and once inside the
       * TopPicksInteractor. Both come from provideApiProvider, so they are shared only if that
       * provider shares instances.
       */
      private TopPicksPresenter getTopPicksPresenter() {
        return new TopPicksPresenter(MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), getTopPicksInteractor(), DaggerAppComponent.this.getIceBreakerUtility(), DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(TopPicksFragment fragment) {
        injectTopPicksFragment(fragment);
      }

      private TopPicksFragment injectTopPicksFragment(TopPicksFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Only one TopPicksPresenter is created per inject call. Injecting the same fragment twice
        // replaces its presenter with a new one.
        TopPicksFragment_MembersInjector.injectTopPicksPresenter(instance, getTopPicksPresenter());
        return instance;
      }
    }

    private final class DialogFragmentSubcomponentImpl implements MainModule_BindDialogFragment.DialogFragmentSubcomponent {
      /**
       * The fragment argument is not kept here; the same instance arrives again through inject().
       */
      private DialogFragmentSubcomponentImpl(DialogFragment instance) {
      }

      /**
       * Builds a new interactor on every call, so each DialogPresenter gets its own interactor.
       */
      private DialogInteractor getDialogInteractor() {
        return new DialogInteractor(getDatabaseHelper(), provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      /**
       * Arguments are positional and must follow the DialogPresenter constructor order. Reordering
       * two arguments of the same type would still compile.
       */
      private DialogPresenter getDialogPresenter() {
        return new DialogPresenter(MainActivitySubcomponentImpl.this.arg0, provideContextProvider.get(),
            providePreferencesHelperProvider.get(), getFunnelResponse(), getDatabaseHelper(),
            provideApiProvider.get(), provideTrackApiProvider.get(), getDialogInteractor(),
            providePromoFactoryProvider.get());
      }

      @Override
      public void inject(DialogFragment instance) {
        injectDialogFragment(instance);
      }

      /**
       * Fills members from the most general type down: the DaggerFragment injector, then the
       * BaseFragment fields, then the DialogFragment presenter. Each value comes from a provider
       * or factory method, not from a field set earlier in this method.
       */
      private DialogFragment injectDialogFragment(DialogFragment instance) {
        // Gives the fragment the activity subcomponent's dispatching injector, so fragments
        // created inside it are injected through the same graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // getDatabaseHelper() is called separately for the fragment field and for each interactor
        // and presenter that needs it.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Each injection builds a new presenter, so injecting the same fragment twice replaces its
        // presenter instead of reusing it.
        DialogFragment_MembersInjector.injectMDialogPresenter(instance, getDialogPresenter());
        return instance;
      }
    }

    private final class DialogSearchFragmentSubcomponentImpl implements MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent {
      private DialogSearchFragmentSubcomponentImpl(DialogSearchFragment instance) {
      }

      private DialogSearchInteractor getDialogSearchInteractor() {
        // A new interactor is built on every call, so each DialogSearchPresenter gets its own.
        return new DialogSearchInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper());
      }

      private DialogSearchPresenter getDialogSearchPresenter() {
        return new DialogSearchPresenter(getDialogSearchInteractor(), providePreferencesHelperProvider.get(), provideContextProvider.get());
      }

      @Override
      public void inject(DialogSearchFragment instance) {
        injectDialogSearchFragment(instance);
      }

      /**
       * Uses the same injection order as the dialog fragment: DaggerFragment injector, then
       * BaseFragment fields, then this fragment's presenter.
       */
      private DialogSearchFragment injectDialogSearchFragment(DialogSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        DialogSearchFragment_MembersInjector.injectPresenter(instance, getDialogSearchPresenter());
        return instance;
      }
    }

    /**
     * Each factory rejects a null fragment with a NullPointerException from checkNotNull before
     * any subcomponent is created.
     */
    private final class TopPicksFragmentSubcomponentFactory implements MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent create(TopPicksFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TopPicksFragmentSubcomponentImpl(instance);
      }
    }

    private final class DialogFragmentSubcomponentFactory implements MainModule_BindDialogFragment.DialogFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindDialogFragment.DialogFragmentSubcomponent create(DialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class DialogSearchFragmentSubcomponentFactory implements MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindDialogSearchFragment.DialogSearchFragmentSubcomponent create(DialogSearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DialogSearchFragmentSubcomponentImpl(instance);
      }
    }

    private final class MeFragmentSubcomponentImpl implements MainModule_BindMeFragment.MeFragmentSubcomponent {
      private MeFragmentSubcomponentImpl(MeFragment instance) {
      }

      /**
       * A new interactor is built on every call. Its arguments are positional and must match the
       * MeInteractor constructor.
       */
      private MeInteractor getMeInteractor() {
        return new MeInteractor(provideApiProvider.get(), providePreferencesHelperProvider.get(),
            provideTrackApiProvider.get(), getDatabaseHelper(), provideLocaleHelperProvider.get());
      }

      private MePresenter getMePresenter() {
        // arg0 here is the same activity field that the other subcomponents reach as
        // MainActivitySubcomponentImpl.this.arg0.
        return new MePresenter(arg0, provideContextProvider.get(), getDatabaseHelper(),
            provideTrackApiProvider.get(), getMeInteractor(), providePromoFactoryProvider.get(),
            getFunnelResponse(), provideLocaleHelperProvider.get());
      }

      @Override
      public void inject(MeFragment instance) {
        injectMeFragment(instance);
      }

      private MeFragment injectMeFragment(MeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());

        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        MeFragment_MembersInjector.injectMPresenter(instance, getMePresenter());

        return instance;
      }
    }

    /**
     * This fragment receives only the DaggerFragment and BaseFragment members; no presenter is
     * injected.
     */
    private final class FinderVerticalFragmentHolderSubcomponentImpl implements MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent {
      private FinderVerticalFragmentHolderSubcomponentImpl(FinderVerticalFragmentHolder instance) {
      }

      @Override
      public void inject(FinderVerticalFragmentHolder instance) {
        injectFinderVerticalFragmentHolder(instance);
      }

      private FinderVerticalFragmentHolder injectFinderVerticalFragmentHolder(FinderVerticalFragmentHolder instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class MeFragmentSubcomponentFactory implements MainModule_BindMeFragment.MeFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindMeFragment.MeFragmentSubcomponent create(MeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MeFragmentSubcomponentImpl(instance);
      }
    }

    private final class FinderVerticalFragmentHolderSubcomponentFactory implements MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.Factory {
      @Override
      public MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent create(FinderVerticalFragmentHolder instance) {
        Preconditions.checkNotNull(instance);
        return new FinderVerticalFragmentHolderSubcomponentImpl(instance);
      }
    }

    private final class FullScreenFinderFragmentSubcomponentImpl implements MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent {
      private FullScreenFinderFragmentSubcomponentImpl(FullScreenFinderFragment instance) {
      }

      private FullScreenFinderPresenter getFullScreenFinderPresenter() {
        // getBoostFactory comes from the activity subcomponent and getFullScreenFinderInteractor
        // from the root component, which is why each call names its enclosing instance.
        return new FullScreenFinderPresenter(arg0, provideContextProvider.get(),
            providePromoFactoryProvider.get(), MainActivitySubcomponentImpl.this.getBoostFactory(), providePreferencesHelperProvider.get(),
            getFunnelResponse(), DaggerAppComponent.this.getFullScreenFinderInteractor(), provideTrackApiProvider.get());
      }

      @Override
      public void inject(FullScreenFinderFragment instance) {
        injectFullScreenFinderFragment(instance);
      }

      private FullScreenFinderFragment injectFullScreenFinderFragment(FullScreenFinderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is injected before the funnel response, but neither value depends on the
        // other being set on the fragment.
        FullScreenFinderFragment_MembersInjector.injectPresenter(instance, getFullScreenFinderPresenter());
        // This is a separate getFunnelResponse() call from the one passed to the presenter, so the
        // fragment and its presenter each receive their own call's result.
        FullScreenFinderFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        return instance;
      }
    }

    private final class FullScreenFinderFragmentSubcomponentFactory implements MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent create(FullScreenFinderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FullScreenFinderFragmentSubcomponentImpl(instance);
      }
    }

    private final class ExpiredMatchesFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent {
      private ExpiredMatchesFragmentSubcomponentImpl(ExpiredMatchesFragment instance) {
      }

      /**
       * A new presenter is built on every call from four root-level providers.
       */
      private ExpiredMatchesPresenter getExpiredMatchesPresenter() {
        return new ExpiredMatchesPresenter(provideContextProvider.get(), provideApiProvider.get(),
            provideTrackApiProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(ExpiredMatchesFragment instance) {
        injectExpiredMatchesFragment(instance);
      }

      /**
       * Base-class members are set before the fragment's own presenter field, since JSR-330
       * requires superclass fields to be injected before subclass fields. The AndroidInjector
       * comes first because it is declared on the topmost class, DaggerFragment.
       */
      private ExpiredMatchesFragment injectExpiredMatchesFragment(ExpiredMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // A new presenter comes from getExpiredMatchesPresenter on every injection, so a fragment
        // injected twice ends up holding a different presenter.
        ExpiredMatchesFragment_MembersInjector.injectPresenter(instance, getExpiredMatchesPresenter());
        return instance;
      }
    }

    /**
     * Like the vertical finder holder, this fragment receives only the DaggerFragment and
     * BaseFragment members.
     */
    private final class ExpiredMatchInfoFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent {
      private ExpiredMatchInfoFragmentSubcomponentImpl(ExpiredMatchInfoFragment instance) {
      }

      @Override
      public void inject(ExpiredMatchInfoFragment instance) {
        injectExpiredMatchInfoFragment(instance);
      }

      private ExpiredMatchInfoFragment injectExpiredMatchInfoFragment(ExpiredMatchInfoFragment instance) {
        // The dispatching injector is set first so that child fragments can inject themselves as
        // soon as the fragment is attached.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class ExpiredMatchInfoFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchInfoFragment.ExpiredMatchInfoFragmentSubcomponent create(ExpiredMatchInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchInfoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Factory for the ExpiredMatchesFragment subcomponent. Every call to create returns a new
     * subcomponent object.
     */
    private final class ExpiredMatchesFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent create(
          ExpiredMatchesFragment instance) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchesFragmentSubcomponentImpl(instance);
      }
    }

    private final class CompatQuizFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent create(
          CompatQuizFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for CompatQuizFragment. The fragment passed to the constructor is not kept;
     * inject receives the fragment it fills.
     */
    private final class CompatQuizFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent {
      private CompatQuizFragmentSubcomponentImpl(CompatQuizFragment instance) {

      }

      /**
       * Builds a new presenter on every call. Its five dependencies are each fetched from their
       * providers at that moment.
       */
      private CompatQuizPresenter getCompatQuizPresenter() {
        return new CompatQuizPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), providePromoFactoryProvider.get(), provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(CompatQuizFragment compatQuizFragment) {
        injectCompatQuizFragment(compatQuizFragment);
      }

      /**
       * Same base-member order as the other fragments, followed by the quiz presenter.
       */
      private CompatQuizFragment injectCompatQuizFragment(CompatQuizFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        CompatQuizFragment_MembersInjector.injectPresenter(instance, getCompatQuizPresenter());
        return instance;
      }
    }

    private final class CompatQuizQuitDialogFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent create(
          CompatQuizQuitDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizQuitDialogFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for the quit dialog. Although it is a dialog, it is injected through the
     * DaggerFragment and BaseFragment injectors rather than BaseDialogFragment_MembersInjector,
     * and it gets no presenter.
     */
    private final class CompatQuizQuitDialogFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent {
      private CompatQuizQuitDialogFragmentSubcomponentImpl(CompatQuizQuitDialogFragment instance) {

      }

      @Override
      public void inject(CompatQuizQuitDialogFragment compatQuizQuitDialogFragment) {
        injectCompatQuizQuitDialogFragment(compatQuizQuitDialogFragment);
      }

      /**
       * Only the AndroidInjector and the seven BaseFragment members are set here.
       */
      private CompatQuizQuitDialogFragment injectCompatQuizQuitDialogFragment(
          CompatQuizQuitDialogFragment instance) {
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

    private final class CompatQuizEditFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent create(
          CompatQuizEditFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizEditFragmentSubcomponentImpl(instance);
      }
    }

    private final class CompatQuizEditFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent {
      private CompatQuizEditFragmentSubcomponentImpl(CompatQuizEditFragment instance) {

      }

      /**
       * New presenter per call, built from the context, API and tracking providers only. It
       * receives no AuthService, PromoFactory or notification center.
       */
      private CompatQuizEditPresenter getCompatQuizEditPresenter() {
        return new CompatQuizEditPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get());
      }

      @Override
      public void inject(CompatQuizEditFragment compatQuizEditFragment) {
        injectCompatQuizEditFragment(compatQuizEditFragment);
      }

      private CompatQuizEditFragment injectCompatQuizEditFragment(CompatQuizEditFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        CompatQuizEditFragment_MembersInjector.injectPresenter(instance, getCompatQuizEditPresenter());
        return instance;
      }
    }

    private final class StatisticsTabFragmentSubcomponentFactory implements StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory {
      @Override
      public StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent create(
          StatisticsTabFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatisticsTabFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for the statistics tab. It fills only the base fragment members, with no
     * presenter.
     */
    private final class StatisticsTabFragmentSubcomponentImpl implements StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent {
      private StatisticsTabFragmentSubcomponentImpl(StatisticsTabFragment instance) {

      }

      @Override
      public void inject(StatisticsTabFragment statisticsTabFragment) {
        injectStatisticsTabFragment(statisticsTabFragment);
      }

      private StatisticsTabFragment injectStatisticsTabFragment(StatisticsTabFragment instance) {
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

    private final class StatisticProfileFragmentSubcomponentFactory implements StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory {
      @Override
      public StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent create(
          StatisticProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatisticProfileFragmentSubcomponentImpl(instance);
      }
    }

    private final class StatisticProfileFragmentSubcomponentImpl implements StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent {
      private StatisticProfileFragmentSubcomponentImpl(StatisticProfileFragment instance) {

      }

      /**
       * New presenter per call. It gets its database helper from its own getDatabaseHelper() call,
       * separate from the one made for the fragment's base field.
       */
      private StatisticPresenter getStatisticPresenter() {
        return new StatisticPresenter(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getBoostFactory());
      }

      @Override
      public void inject(StatisticProfileFragment statisticProfileFragment) {
        injectStatisticProfileFragment(statisticProfileFragment);
      }

      private StatisticProfileFragment injectStatisticProfileFragment(StatisticProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is set last, after every BaseFragment member is already in place.
        StatisticProfileFragment_MembersInjector.injectPresenter(instance, getStatisticPresenter());
        return instance;
      }
    }

    private final class PuzzleFunnelFragmentSubcomponentFactory implements PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory {

      @Override
      public PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent create(
          PuzzleFunnelFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent or presenter
        // is built.
        Preconditions.checkNotNull(fragment);
        return new PuzzleFunnelFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for PuzzleFunnelFragment. It can build an interactor with the same three
     * dependencies as the promo fragment's.
     */
    private final class PuzzleFunnelFragmentSubcomponentImpl implements PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent {

      /**
       * The fragment argument is not stored. inject() receives the fragment again and works only
       * on that argument.
       */
      private PuzzleFunnelFragmentSubcomponentImpl(PuzzleFunnelFragment fragment) {}

      /**
       * New interactor per call, from the API, tracking and preferences providers.
       */
      private PuzzleFunnelInteractor getPuzzleFunnelInteractor() {
        return new PuzzleFunnelInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      /**
       * Called once per injection, so each fragment gets its own presenter and its own interactor.
       * The other three arguments come from app-level providers and are shared only if those
       * providers share them.
       */
      private PuzzleFunnelPresenter getPuzzleFunnelPresenter() {
        return new PuzzleFunnelPresenter(getPuzzleFunnelInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      /**
       * The return value of the helper is dropped because inject() is void.
       */
      @Override
      public void inject(PuzzleFunnelFragment fragment) {
        injectPuzzleFunnelFragment(fragment);
      }

      /**
       * Field order: the DaggerFragment injector first, then the seven BaseFragment fields, then
       * the presenter. A subclass field added here should stay after the base fields so the
       * fragment is populated the same way as its siblings.
       */
      private PuzzleFunnelFragment injectPuzzleFunnelFragment(PuzzleFunnelFragment instance) {
        // The activity subcomponent's injector, not a fragment-level one. Child fragments created
        // by this fragment are therefore resolved against the activity's bindings.
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // Comes from a method on the root component rather than a provider field, unlike the other
        // base fields.
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter argument is evaluated here, after every base field is set. One presenter
        // is created per inject call.
        PuzzleFunnelFragment_MembersInjector.injectPresenter(instance, getPuzzleFunnelPresenter());
        return instance;
      }
    }

    private final class PuzzleFunnelPromoFragmentSubcomponentFactory implements PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory {
      @Override
      public PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent create(
          PuzzleFunnelPromoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PuzzleFunnelPromoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for PuzzleFunnelPromoFragment. That fragment is filled through
     * BaseDialogFragment_MembersInjector, not the BaseFragment chain used above.
     */
    private final class PuzzleFunnelPromoFragmentSubcomponentImpl implements PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent {
      private PuzzleFunnelPromoFragmentSubcomponentImpl(PuzzleFunnelPromoFragment instance) {

      }

      /**
       * Same construction as the funnel fragment's interactor. Each subcomponent builds its own
       * interactor, so the two fragments never share one.
       */
      private PuzzleFunnelInteractor getPuzzleFunnelInteractor() {
        return new PuzzleFunnelInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(PuzzleFunnelPromoFragment puzzleFunnelPromoFragment) {
        injectPuzzleFunnelPromoFragment(puzzleFunnelPromoFragment);
      }

      /**
       * Only the five base dialog members and the interactor are set. No AndroidInjector,
       * AuthService or LocaleHelper is injected into this fragment.
       */
      private PuzzleFunnelPromoFragment injectPuzzleFunnelPromoFragment(
          PuzzleFunnelPromoFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        // The interactor is set after the base dialog fields, following the
        // superclass-before-subclass order.
        PuzzleFunnelPromoFragment_MembersInjector.injectInteractor(instance, getPuzzleFunnelInteractor());
        return instance;
      }
    }

    /**
     * Injects only the DaggerFragment and BaseFragment fields. GdprCornerDialogFragment gets no
     * extra members.
     */
    private final class GdprCornerDialogFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprCornerDialogFragment
        .GdprCornerDialogFragmentSubcomponent {

      private GdprCornerDialogFragmentSubcomponentImpl(GdprCornerDialogFragment fragment) {}

      @Override
      public void inject(GdprCornerDialogFragment fragment) {
        injectGdprCornerDialogFragment(fragment);
      }

      private GdprCornerDialogFragment injectGdprCornerDialogFragment(
          GdprCornerDialogFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class GdprCornerDialogFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprCornerDialogFragment
        .GdprCornerDialogFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent
          create(GdprCornerDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprCornerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same field set as the corner dialog: base fields only, no presenter.
     */
    private final class GdprPagerDialogFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprPagerDialogFragment
        .GdprPagerDialogFragmentSubcomponent {

      private GdprPagerDialogFragmentSubcomponentImpl(GdprPagerDialogFragment fragment) {}

      @Override
      public void inject(GdprPagerDialogFragment fragment) {
        injectGdprPagerDialogFragment(fragment);
      }

      private GdprPagerDialogFragment injectGdprPagerDialogFragment(
          GdprPagerDialogFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class GdprPagerDialogFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprPagerDialogFragment
        .GdprPagerDialogFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent
          create(GdprPagerDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprPagerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same base fields as the other GDPR screens plus one extra member, the notification center.
     */
    private final class GdprSimpleFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent {

      private GdprSimpleFragmentSubcomponentImpl(GdprSimpleFragment fragment) {}

      @Override
      public void inject(GdprSimpleFragment fragment) {
        injectGdprSimpleFragment(fragment);
      }

      private GdprSimpleFragment injectGdprSimpleFragment(GdprSimpleFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set last, after the base fields. It comes from the same root provider that
        // PuzzleFunnelPresenter uses.
        GdprSimpleFragment_MembersInjector
            .injectNotificationCenter(instance,
                DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class GdprSimpleFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprSimpleFragment
        .GdprSimpleFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent create(
          GdprSimpleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprSimpleFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Base fields only. StorySelectReactionsFragment has no presenter or extra member to set.
     */
    private final class StorySelectReactionsFragmentSubcomponentImpl
        implements StoriesModule_BindStorySelectReactionsFragment
        .StorySelectReactionsFragmentSubcomponent {

      private StorySelectReactionsFragmentSubcomponentImpl(StorySelectReactionsFragment fragment) {}

      @Override
      public void inject(StorySelectReactionsFragment fragment) {
        injectStorySelectReactionsFragment(fragment);
      }

      private StorySelectReactionsFragment injectStorySelectReactionsFragment(
          StorySelectReactionsFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class StorySelectReactionsFragmentSubcomponentFactory
        implements StoriesModule_BindStorySelectReactionsFragment
        .StorySelectReactionsFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent
          create(StorySelectReactionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StorySelectReactionsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HotStoriesFragment's graph. Its presenter and interactor are rebuilt on every injection.
     */
    private final class HotStoriesFragmentSubcomponentImpl
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent {

      private HotStoriesFragmentSubcomponentImpl(HotStoriesFragment fragment) {}

      /**
       * New interactor per call. It is only reached through getHotStoriesPresenter, so each
       * presenter owns its own interactor.
       */
      private HotStoryViewInteractor getHotStoryViewInteractor() {
        return new HotStoryViewInteractor(DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * The promo factory is fetched from the root provider, while the interactor is created here.
       */
      private HotStoriesPresenter getHotStoriesPresenter() {
        return new HotStoriesPresenter(getHotStoryViewInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(HotStoriesFragment fragment) {
        injectHotStoriesFragment(fragment);
      }

      private HotStoriesFragment injectHotStoriesFragment(HotStoriesFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Presenter created and set after the base fields. Re-injecting the same fragment replaces
        // it with a new presenter.
        HotStoriesFragment_MembersInjector.injectPresenter(instance, getHotStoriesPresenter());
        return instance;
      }
    }

    private final class HotStoriesFragmentSubcomponentFactory
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent create(
          HotStoriesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HotStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * StoryDetailsTabFragment's graph. Its presenter takes the interactor and the app-level
     * Context.
     */
    private final class StoryDetailsTabFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent {

      private StoryDetailsTabFragmentSubcomponentImpl(StoryDetailsTabFragment fragment) {}

      /**
       * Needs only the API service, unlike HotStoryViewInteractor, which also takes the track
       * service.
       */
      private StoryDetailsTabInteractor getStoryDetailsTabInteractor() {
        return new StoryDetailsTabInteractor(DaggerAppComponent.this.provideApiProvider.get());
      }

      /**
       * The Context passed here comes from the same provider as the fragment's injected mContext
       * field.
       */
      private StoryDetailsTabPresenter getStoryDetailsTabPresenter() {
        return new StoryDetailsTabPresenter(getStoryDetailsTabInteractor(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(StoryDetailsTabFragment fragment) {
        injectStoryDetailsTabFragment(fragment);
      }

      private StoryDetailsTabFragment injectStoryDetailsTabFragment(
          StoryDetailsTabFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set last. Each injection builds a new presenter with its own interactor.
        StoryDetailsTabFragment_MembersInjector
            .injectPresenter(instance, getStoryDetailsTabPresenter());
        return instance;
      }
    }

    /**
     * Same null rule as the other factories: create() rejects a null fragment before building
     * anything.
     */
    private final class StoryDetailsTabFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsTabFragment
        .StoryDetailsTabFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent create(
          StoryDetailsTabFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsTabFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for StoryDetailsDialogFragment. inject() delegates to a helper method of the
     * same pattern as its siblings.
     */
    private final class StoryDetailsDialogFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsDialogFragment
        .StoryDetailsDialogFragmentSubcomponent {

      /**
       * As with the other subcomponents, the fragment passed to the constructor is not kept.
       */
      private StoryDetailsDialogFragmentSubcomponentImpl(StoryDetailsDialogFragment fragment) {}

      @Override
      public void inject(StoryDetailsDialogFragment fragment) {
        injectStoryDetailsDialogFragment(fragment);
      }

      /**
       * Sets fields in class-hierarchy order: the DaggerFragment injector first, then BaseFragment
       * fields, then the fragment's own fields. Subclass assignments therefore run last, so a
       * subclass field assigned during an earlier step keeps the later value.
       */
      private StoryDetailsDialogFragment injectStoryDetailsDialogFragment(StoryDetailsDialogFragment instance) {
        // Gives the fragment the dispatching injector so that its own child fragments can be
        // injected through the same graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The fragment receives a database helper and a locale helper here as well as through
        // BaseFragment; each call fetches its value separately, so the two fields hold whatever
        // the two calls return.
        StoryDetailsDialogFragment_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
        StoryDetailsDialogFragment_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Creates a new subcomponent for each fragment passed in; nothing is cached between calls.
     */
    private final class StoryDetailsDialogFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent create(StoryDetailsDialogFragment fragment) {
        // Rejects a null fragment with a NullPointerException before any subcomponent exists, so a
        // null is reported here and not later during injection.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryViewFragmentSubcomponentImpl
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent {
      private StoryViewFragmentSubcomponentImpl(StoryViewFragment fragment) {}

      /**
       * Builds a new interactor on every call, so each presenter gets its own interactor.
       */
      private StoryViewInteractor getStoryViewInteractor() {
        return new StoryViewInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
      }

      /**
       * Called once per inject, so every injected StoryViewFragment receives its own presenter and
       * interactor.
       */
      private StoryViewPresenter getStoryViewPresenter() {
        return new StoryViewPresenter(provideContextProvider.get(), getStoryViewInteractor(), provideInAppNotificationCenterProvider.get(), providePreferencesHelperProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(StoryViewFragment fragment) {
        injectStoryViewFragment(fragment);
      }

      /**
       * Same hierarchy order as the other fragments: framework injector, then BaseFragment fields,
       * then the presenter.
       */
      private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is fully built before it is assigned, so the fragment never holds a partly
        // constructed presenter.
        StoryViewFragment_MembersInjector.injectPresenter(instance, getStoryViewPresenter());
        return instance;
      }
    }

    private final class StoryViewFragmentSubcomponentFactory
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent create(StoryViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryBoardFragmentSubcomponentImpl
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent {
      private StoryBoardFragmentSubcomponentImpl(StoryBoardFragment fragment) {}

      private StoryBoardInteractor getStoryBoardInteractor() {
        return new StoryBoardInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
      }

      /**
       * Two-phase construction: the promo factory goes to the constructor, and the remaining
       * dependencies are set as fields by injectStoryBoardPresenter before the presenter is
       * returned.
       */
      private StoryBoardPresenter getStoryBoardPresenter() {
        return injectStoryBoardPresenter(StoryBoardPresenter_Factory.newInstance(providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(StoryBoardFragment fragment) {
        injectStoryBoardFragment(fragment);
      }

      /**
       * Every field here is set before the presenter reaches the fragment; a presenter created
       * with newInstance alone would have all of these fields unset.
       */
      private StoryBoardPresenter injectStoryBoardPresenter(StoryBoardPresenter instance) {
        StoryBoardPresenter_MembersInjector.injectInteractor(instance, getStoryBoardInteractor());
        StoryBoardPresenter_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        StoryBoardPresenter_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
        StoryBoardPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        return instance;
      }

      private StoryBoardFragment injectStoryBoardFragment(StoryBoardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is built first and then assigned; its interactor is new for this injection
        // only.
        StoryBoardFragment_MembersInjector.injectPresenter(instance, getStoryBoardPresenter());
        // The fragment and its presenter each get the funnel response from a separate
        // getFunnelResponse call.
        StoryBoardFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFragmentSubcomponentFactory
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent create(StoryBoardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryBoardFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RecordStoryFragmentSubcomponentImpl
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent {
      private RecordStoryFragmentSubcomponentImpl(RecordStoryFragment fragment) {}

      /**
       * Uses constructor injection only, unlike the story board presenter, so no member injection
       * step follows.
       */
      private RecordStoryPresenter getRecordStoryPresenter() {
        return new RecordStoryPresenter(providePreferencesHelperProvider.get(), getFunnelResponse(), provideTrackApiProvider.get(), provideContextProvider.get());
      }

      @Override
      public void inject(RecordStoryFragment fragment) {
        injectRecordStoryFragment(fragment);
      }

      private RecordStoryFragment injectRecordStoryFragment(RecordStoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        RecordStoryFragment_MembersInjector.injectPresenter(instance, getRecordStoryPresenter());
        return instance;
      }
    }

    private final class RecordStoryFragmentSubcomponentFactory
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent create(RecordStoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordStoryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterLikesFragmentSubcomponentImpl
        implements CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent {
      private CenterLikesFragmentSubcomponentImpl(CenterLikesFragment fragment) {}

      /**
       * This copy is private to the likes subcomponent; the visitors subcomponent builds its own
       * interactor, so the two tabs never share one.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
      }

      /**
       * Created through the factory and then member-injected; the interactor and boost factory are
       * set as fields after construction.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(provideContextProvider.get(), providePromoFactoryProvider.get(), getFunnelResponse(), providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterLikesFragment fragment) {
        injectCenterLikesFragment(fragment);
      }

      /**
       * Runs right after construction and before the presenter is handed to the fragment; the
       * interactor created here belongs to this presenter only.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, getBoostFactory());
        return instance;
      }

      /**
       * CommonCenterFragment fields are set after BaseFragment fields and before
       * CenterLikesFragment fields, following the class hierarchy from the base class down.
       */
      private CenterLikesFragment injectCenterLikesFragment(CenterLikesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The fragment's funnel response and the one passed to its presenter come from separate
        // getFunnelResponse calls.
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        CenterLikesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterLikesFragmentSubcomponentFactory
        implements CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent create(CenterLikesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterLikesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Mirrors the likes subcomponent; the visitors tab builds its own interactor and presenter
     * objects.
     */
    private final class CenterVisitorsFragmentSubcomponentImpl
        implements CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent {
      private CenterVisitorsFragmentSubcomponentImpl(CenterVisitorsFragment fragment) {}

      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
      }

      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(provideContextProvider.get(), providePromoFactoryProvider.get(), getFunnelResponse(), providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterVisitorsFragment fragment) {
        injectCenterVisitorsFragment(fragment);
      }

      /**
       * Same member-injection step as in the likes subcomponent, applied to this subcomponent's
       * own new interactor.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, getBoostFactory());
        return instance;
      }

      /**
       * Base-class services and the funnel response are set as in the other tabs. This fragment's
       * own field is mCenterCardPresenter rather than mPresenter, so its injector is called by
       * that name.
       */
      private CenterVisitorsFragment injectCenterVisitorsFragment(
          CenterVisitorsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterVisitorsFragment_MembersInjector.injectMCenterCardPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }
    private final class CenterAllFragmentSubcomponentFactory
        implements CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent create(
          CenterAllFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new CenterAllFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterAllFragmentSubcomponentImpl
        implements CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent {
      /**
       * The constructor does not keep the fragment. The same instance is passed again to inject,
       * so the subcomponent holds no reference to it.
       */
      private CenterAllFragmentSubcomponentImpl(CenterAllFragment fragment) {
      }

      /**
       * Builds a new interactor on every call, so two presenters never share one. The arguments go
       * in constructor order: API, tracking, database helper, funnel response, sympathy service.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The presenter is constructed first and its members are injected after. Its constructor
       * runs before mInteractor and boostFactory are set, so it must not use them. Each call
       * returns a new presenter with its own new interactor.
       */
      private CenterPresenter getCenterPresenter() {
        return injectCenterPresenter(CenterPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper()));
      }

      @Override
      public void inject(CenterAllFragment fragment) {
        injectCenterAllFragment(fragment);
      }

      /**
       * Sets the presenter fields that are not constructor arguments. It returns the same instance
       * so construction and injection can be chained in one expression.
       */
      private CenterPresenter injectCenterPresenter(CenterPresenter instance) {
        CenterPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Fields are set from the base class outward: DaggerFragment's injector, then the
       * BaseFragment services, then CommonCenterFragment's funnel response, and the fragment's own
       * presenter last. Every call builds a fresh presenter, so injecting the same fragment twice
       * replaces the first presenter.
       */
      private CenterAllFragment injectCenterAllFragment(CenterAllFragment instance) {
        // Child fragments of this fragment are injected through the activity subcomponent's
        // dispatching injector. They resolve against the activity-level bindings, not against this
        // subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterAllFragment_MembersInjector.injectMPresenter(instance, getCenterPresenter());
        return instance;
      }
    }

    private final class CenterMatchesFragmentSubcomponentFactory
        implements CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent create(
          CenterMatchesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterMatchesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterMatchesFragmentSubcomponentImpl
        implements CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent {
      private CenterMatchesFragmentSubcomponentImpl(CenterMatchesFragment fragment) {
      }

      /**
       * Same construction as the all-tab interactor: a new instance on every call, never shared
       * between presenters.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The matches tab gets a CenterCardPresenter, not a CenterPresenter. Its constructor takes
       * no API service or database helper. Both reach it only through the interactor injected
       * afterwards.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterMatchesFragment fragment) {
        injectCenterMatchesFragment(fragment);
      }

      /**
       * The interactor and boost factory are set after construction, so the card presenter's
       * constructor must not use them.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Same order as the all tab: base-class services, then the funnel response, then a freshly
       * built card presenter.
       */
      private CenterMatchesFragment injectCenterMatchesFragment(
          CenterMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterMatchesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterMyLikesFragmentSubcomponentFactory
        implements CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent create(
          CenterMyLikesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterMyLikesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterMyLikesFragmentSubcomponentImpl
        implements CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent {
      private CenterMyLikesFragmentSubcomponentImpl(CenterMyLikesFragment fragment) {
      }

      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The likes tab builds its card presenter exactly as the matches tab does, but in this
       * subcomponent, so the two tabs never share a presenter or an interactor.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterMyLikesFragment fragment) {
        injectCenterMyLikesFragment(fragment);
      }

      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Same order as the other tabs. The likes fragment's own injector sets only the presenter.
       */
      private CenterMyLikesFragment injectCenterMyLikesFragment(
          CenterMyLikesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterMyLikesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterVisitorsFragmentSubcomponentFactory
        implements CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent create(
          CenterVisitorsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterVisitorsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterTabsFragmentSubcomponentFactory
        implements CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent create(
          CenterTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterTabsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterTabsFragmentSubcomponentImpl
        implements CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent {
      private CenterTabsFragmentSubcomponentImpl(CenterTabsFragment fragment) {
      }

      /**
       * The tabs presenter's constructor takes only context, API and tracking. The counters
       * interactor and boost factory come from the activity subcomponent through member injection,
       * so they are missing while the constructor runs.
       */
      private CenterTabsPresenter getCenterTabsPresenter() {
        return injectCenterTabsPresenter(CenterTabsPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get()));
      }

      @Override
      public void inject(CenterTabsFragment fragment) {
        injectCenterTabsFragment(fragment);
      }

      /**
       * Both values come from MainActivitySubcomponentImpl, not from this fragment subcomponent.
       * Whether they are shared with other fragments is decided there.
       */
      private CenterTabsPresenter injectCenterTabsPresenter(CenterTabsPresenter instance) {
        CenterTabsPresenter_MembersInjector.injectCountersInteractor(instance, MainActivitySubcomponentImpl.this.getCountersInteractor());
        CenterTabsPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * There is no CommonCenterFragment step here. The funnel response is set by
       * CenterTabsFragment's own injector, after the presenter. Each call builds a new tabs
       * presenter.
       */
      private CenterTabsFragment injectCenterTabsFragment(CenterTabsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CenterTabsFragment_MembersInjector.injectMPresenter(instance, getCenterTabsPresenter());
        CenterTabsFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    /**
     * Recovery fragment living under the main activity subcomponent. Only base-class fields are
     * set for it: no presenter and no funnel response.
     */
    private final class ConfirmEmailVer2FragmentSubcomponentImpl
        implements RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent {
      private ConfirmEmailVer2FragmentSubcomponentImpl(ConfirmEmailVer2Fragment fragment) {
      }

      @Override
      public void inject(ConfirmEmailVer2Fragment fragment) {
        injectConfirmEmailVer2Fragment(fragment);
      }

      /**
       * Sets only DaggerFragment and BaseFragment members, in the same order as the center
       * fragments.
       */
      private ConfirmEmailVer2Fragment injectConfirmEmailVer2Fragment(
          ConfirmEmailVer2Fragment instance) {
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

        /**
         * Builds the boost fragment's presenter and fills the fragment's fields. A new presenter
         * and interactor are created on every inject call.
         */
        private final class BoostFragmentSubcomponentImpl implements BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent {
            /**
             * The fragment is not kept; inject() receives the instance to fill.
             */
            private BoostFragmentSubcomponentImpl(BoostFragment boostFragment) {

            }

            /**
             * A fresh interactor is built per presenter and shares no state with other fragments'
             * interactors.
             */
            private BoostInteractor getBoostInteractor() {
                return new BoostInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the BoostPresenter constructor: context, database
             * helper, interactor, activity, promo factory.
             */
            private BoostPresenter getBoostPresenter() {
                return new BoostPresenter(provideContextProvider.get(), getDatabaseHelper(), getBoostInteractor(), arg0, providePromoFactoryProvider.get());
            }

            @Override
            public void inject(BoostFragment fragment) {
                injectBoostFragment(fragment);
            }

            /**
             * Fields are set from the base class down: the DaggerFragment injector first, then the
             * BaseFragment fields, then this fragment's own fields. A subclass field whose setup
             * reads a base field therefore sees it already set. The same instance is returned so
             * calls can be chained; inject() ignores it.
             */
            private BoostFragment injectBoostFragment(BoostFragment instance) {
                // Gives the fragment a dispatching injector so its own child fragments can be
                // injected through the same graph.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                // These seven BaseFragment fields are set identically in every fragment
                // subcomponent below. A new BaseFragment dependency has to be added to each inject
                // method.
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The presenter is built here, so it exists before any lifecycle callback that
                // uses it runs.
                BoostFragment_MembersInjector.injectBoostPresenter(instance, getBoostPresenter());
                // The funnel response is requested separately from the presenter's dependencies.
                // Whether both see the same object depends on getFunnelResponse().
                BoostFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        /**
         * Factory registered for BoostFragment. Each create call yields a new subcomponent.
         */
        private final class BoostFragmentSubcomponentFactory implements BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent create(BoostFragment boostFragment) {
                // A null fragment throws NullPointerException here instead of failing later inside
                // inject.
                Preconditions.checkNotNull(boostFragment);
                return new BoostFragmentSubcomponentImpl(boostFragment);
            }
        }


        /**
         * Promo fragment: base fields plus a boost factory and funnel response, with no presenter.
         */
        private final class BoostPromoFragmentSubcomponentImpl implements BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent {
            private BoostPromoFragmentSubcomponentImpl(BoostPromoFragment boostPromoFragment) {

            }

            @Override
            public void inject(BoostPromoFragment fragment) {
                injectBoostPromoFragment(fragment);
            }

            /**
             * Same base-first order as the other inject methods.
             */
            private BoostPromoFragment injectBoostPromoFragment(BoostPromoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The boost factory comes from getBoostFactory() on the enclosing subcomponent,
                // not from a provider field.
                BoostPromoFragment_MembersInjector.injectBoostFactory(instance, getBoostFactory());
                BoostPromoFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        private final class BoostPromoFragmentSubcomponentFactory implements BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent create(BoostPromoFragment boostPromoFragment) {
                Preconditions.checkNotNull(boostPromoFragment);
                return new BoostPromoFragmentSubcomponentImpl(boostPromoFragment);
            }
        }

        /**
         * BoostAsSubFragment gets only a presenter beyond the base fields. The funnel response
         * reaches it through the presenter alone.
         */
        private final class BoostAsSubFragmentSubcomponentImpl implements BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent {
            private BoostAsSubFragmentSubcomponentImpl(BoostAsSubFragment boostAsSubFragment) {

            }

            private BoostAsSubInteractor getBoostAsSubInteractor() {
                return new BoostAsSubInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the BoostAsSubPresenter constructor: context,
             * interactor, activity, preferences, funnel response.
             */
            private BoostAsSubPresenter getBoostAsSubPresenter() {
                return new BoostAsSubPresenter(provideContextProvider.get(), getBoostAsSubInteractor(), arg0, providePreferencesHelperProvider.get(), getFunnelResponse());
            }

            @Override
            public void inject(BoostAsSubFragment fragment) {
                injectBoostAsSubFragment(fragment);
            }

            private BoostAsSubFragment injectBoostAsSubFragment(BoostAsSubFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // Only this presenter is set after the base fields. The fragment receives no
                // funnel response of its own.
                BoostAsSubFragment_MembersInjector.injectPresenter(instance, getBoostAsSubPresenter());
                return instance;
            }
        }

        private final class BoostAsSubFragmentSubcomponentFactory implements BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent create(BoostAsSubFragment boostAsSubFragment) {
                Preconditions.checkNotNull(boostAsSubFragment);
                return new BoostAsSubFragmentSubcomponentImpl(boostAsSubFragment);
            }
        }


        /**
         * Interactive boost fragment. Its presenter and the fragment each receive a funnel
         * response from separate getFunnelResponse() calls.
         */
        private final class InteractiveBoostFragmentSubcomponentImpl implements BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent {
            private InteractiveBoostFragmentSubcomponentImpl(InteractiveBoostFragment interactiveBoostFragment) {

            }

            private InteractiveBoostInteractor getInteractiveBoostInteractor() {
                return new InteractiveBoostInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
            }

            /**
             * The argument order must match the InteractiveBoostPresenter constructor: context,
             * interactor, activity, funnel response.
             */
            private InteractiveBoostPresenter getInteractiveBoostPresenter() {
                return new InteractiveBoostPresenter(provideContextProvider.get(), getInteractiveBoostInteractor(), arg0, getFunnelResponse());
            }

            @Override
            public void inject(InteractiveBoostFragment fragment) {
                injectInteractiveBoostFragment(fragment);
            }

            private InteractiveBoostFragment injectInteractiveBoostFragment(InteractiveBoostFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                InteractiveBoostFragment_MembersInjector.injectPresenter(instance, getInteractiveBoostPresenter());
                // This is a second getFunnelResponse() call, after the one made while building the
                // presenter.
                InteractiveBoostFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
                return instance;
            }
        }

        private final class InteractiveBoostFragmentSubcomponentFactory implements BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent create(InteractiveBoostFragment interactiveBoostFragment) {
                Preconditions.checkNotNull(interactiveBoostFragment);
                return new InteractiveBoostFragmentSubcomponentImpl(interactiveBoostFragment);
            }
        }

        /**
         * Result fragment: uses a CenterInteractor directly instead of a presenter.
         */
        private final class BoostResultFragmentSubcomponentImpl implements BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent {
            private BoostResultFragmentSubcomponentImpl(BoostResultFragment boostResultFragment) {

            }

            /**
             * The CenterInteractor is built per injection from the API, tracking, database helper,
             * funnel response and sympathy service. userSympathyServiceProvider is the only
             * provider used solely here.
             */
            private CenterInteractor getCenterInteractor() {
                return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
            }

            @Override
            public void inject(BoostResultFragment fragment) {
                injectBoostResultFragment(fragment);
            }

            private BoostResultFragment injectBoostResultFragment(BoostResultFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
                // The interactor is set before the promo factory. Neither depends on the other in
                // this method.
                BoostResultFragment_MembersInjector.injectCenterInteractor(instance, getCenterInteractor());
                BoostResultFragment_MembersInjector.injectPromoFactory(instance, providePromoFactoryProvider.get());
                return instance;
            }
        }

        private final class BoostResultFragmentSubcomponentFactory implements BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.Factory {
            @Override
            public BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent create(BoostResultFragment boostResultFragment) {
                Preconditions.checkNotNull(boostResultFragment);
                return new BoostResultFragmentSubcomponentImpl(boostResultFragment);
            }
        }

        /**
         * Delete-quote fragment: receives only the shared BaseFragment fields.
         */
        private final class DeleteQuoteFragmentSubcomponentImpl implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent {
            private DeleteQuoteFragmentSubcomponentImpl(DeleteQuoteFragment deleteQuoteFragment) {

            }

            @Override
            public void inject(DeleteQuoteFragment fragment) {
                injectDeleteQuoteFragment(fragment);
            }

            /**
             * No fragment-specific fields. Anything DeleteQuoteFragment needs beyond BaseFragment
             * must be reached through those fields.
             */
            private DeleteQuoteFragment injectDeleteQuoteFragment(DeleteQuoteFragment instance) {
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

        private final class DeleteQuoteFragmentSubcomponentFactory implements DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteQuoteFragment.DeleteQuoteFragmentSubcomponent create(DeleteQuoteFragment deleteQuoteFragment) {
                Preconditions.checkNotNull(deleteQuoteFragment);
                return new DeleteQuoteFragmentSubcomponentImpl(deleteQuoteFragment);
            }
        }

        /**
         * Delete-last fragment: like the delete-quote subcomponent, it receives only the shared
         * BaseFragment fields.
         */
        private final class DeleteLastFragmentSubcomponentImpl implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent {
            private DeleteLastFragmentSubcomponentImpl(DeleteLastFragment deleteLastFragment) {

            }

            @Override
            public void inject(DeleteLastFragment fragment) {
                injectDeleteLastFragment(fragment);
            }

            /**
             * Identical to injectDeleteQuoteFragment. Both must be changed together if
             * BaseFragment gains a field.
             */
            private DeleteLastFragment injectDeleteLastFragment(DeleteLastFragment instance) {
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

        private final class DeleteLastFragmentSubcomponentFactory implements DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteLastFragment.DeleteLastFragmentSubcomponent create(DeleteLastFragment deleteLastFragment) {
                Preconditions.checkNotNull(deleteLastFragment);
                return new DeleteLastFragmentSubcomponentImpl(deleteLastFragment);
            }
        }

        /**
         * Subcomponent for DeleteSelectFragment. Every dependency it injects comes from the
         * enclosing activity subcomponent or the app component.
         */
        private final class DeleteSelectFragmentSubcomponentImpl implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent {
            /**
             * The fragment argument is not stored. Its only use is the null check in the factory.
             */
            private DeleteSelectFragmentSubcomponentImpl(DeleteSelectFragment fragment) {
            }

            /**
             * Fills the fields of the given instance in place. The value returned by the helper is
             * not used here.
             */
            @Override
            public void inject(DeleteSelectFragment instance) {
                this.injectDeleteSelectFragment(instance);
            }

            /**
             * The androidInjector field is set first, then the BaseFragment fields. Each provider
             * is queried on every call, so a fragment injected again gets whatever the providers
             * return at that moment. The same seven BaseFragment fields are set in all five
             * delete-flow fragments, so a field added to BaseFragment has to be added to each of
             * them.
             */
            private DeleteSelectFragment injectDeleteSelectFragment(DeleteSelectFragment instance) {
                // Passes the activity's dispatching injector to the fragment so that
                // DaggerFragment can inject its own child fragments through the same activity
                // subcomponent.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                // The database helper comes from a method call on the app component and not from a
                // provider field like the other services.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteSelectFragment subcomponents. A null fragment throws
         * NullPointerException here, before any subcomponent is built.
         */
        private final class DeleteSelectFragmentSubcomponentFactory implements DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteSelectFragment.DeleteSelectFragmentSubcomponent create(DeleteSelectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteSelectFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeletePromoFragment. It follows the same injection steps as
         * DeleteSelectFragment, and the fragment argument is not stored.
         */
        private final class DeletePromoFragmentSubcomponentImpl implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent {
            private DeletePromoFragmentSubcomponentImpl(DeletePromoFragment fragment) {
            }

            @Override
            public void inject(DeletePromoFragment instance) {
                this.injectDeletePromoFragment(instance);
            }

            /**
             * Same field order as the other delete-flow fragments: androidInjector first, then the
             * BaseFragment fields.
             */
            private DeletePromoFragment injectDeletePromoFragment(DeletePromoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeletePromoFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeletePromoFragmentSubcomponentFactory implements DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeletePromoFragment.DeletePromoFragmentSubcomponent create(DeletePromoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeletePromoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeleteFragment. It follows the same injection steps as the other
         * delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeleteFragmentSubcomponentImpl implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent {
            private DeleteFragmentSubcomponentImpl(DeleteFragment fragment) {
            }

            @Override
            public void inject(DeleteFragment instance) {
                this.injectDeleteFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeleteFragment injectDeleteFragment(DeleteFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteFragment subcomponents. A null fragment throws NullPointerException
         * here.
         */
        private final class DeleteFragmentSubcomponentFactory implements DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteFragment.DeleteFragmentSubcomponent create(DeleteFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeleteCommentFragment. It follows the same injection steps as the other
         * delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeleteCommentFragmentSubcomponentImpl implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent {
            private DeleteCommentFragmentSubcomponentImpl(DeleteCommentFragment fragment) {
            }

            @Override
            public void inject(DeleteCommentFragment instance) {
                this.injectDeleteCommentFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeleteCommentFragment injectDeleteCommentFragment(DeleteCommentFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeleteCommentFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeleteCommentFragmentSubcomponentFactory implements DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeleteCommentFragment.DeleteCommentFragmentSubcomponent create(DeleteCommentFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteCommentFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeactivateAccountFragment. It follows the same injection steps as the
         * other delete-flow fragments, and the fragment argument is not stored.
         */
        private final class DeactivateAccountFragmentSubcomponentImpl implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent {
            private DeactivateAccountFragmentSubcomponentImpl(DeactivateAccountFragment fragment) {
            }

            @Override
            public void inject(DeactivateAccountFragment instance) {
                this.injectDeactivateAccountFragment(instance);
            }

            /**
             * androidInjector is set first, then the BaseFragment fields. Each provider is queried
             * again on every call.
             */
            private DeactivateAccountFragment injectDeactivateAccountFragment(DeactivateAccountFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectMContext(instance, ((Context) DaggerAppComponent.this.provideContextProvider.get()));
                BaseFragment_MembersInjector.injectMAuthService(instance, ((AuthService) DaggerAppComponent.this.provideAuthApiProvider.get()));
                BaseFragment_MembersInjector.injectMApiService(instance, ((ApiService) DaggerAppComponent.this.provideApiProvider.get()));
                BaseFragment_MembersInjector.injectMTrackService(instance, ((TrackService) DaggerAppComponent.this.provideTrackApiProvider.get()));
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, ((PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get()));
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, ((LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get()));
                return instance;
            }
        }


        /**
         * Factory for DeactivateAccountFragment subcomponents. A null fragment throws
         * NullPointerException here.
         */
        private final class DeactivateAccountFragmentSubcomponentFactory implements DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent.Factory {
            @Override
            public DeleteModule_BindDeactivateAccountFragment.DeactivateAccountFragmentSubcomponent create(DeactivateAccountFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeactivateAccountFragmentSubcomponentImpl(fragment);
            }
        }
  }

    /**
     * Factory for MainActivity subcomponents. A null activity throws NullPointerException before
     * the subcomponent is constructed. Each call builds a separate subcomponent instance.
     */
    private final class MainActivitySubcomponentFactory implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory {
        @Override
        public MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for AuthActivity. It holds one provider per fragment subcomponent factory,
     * covering the auth, recovery and GDPR fragments.
     */
    private final class AuthActivitySubcomponentImpl implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {
        /**
         * Each field holds a Provider of a factory, not the factory itself, so a factory is
         * obtained through get() when it is needed. The fields are not final and are not assigned
         * where they are declared.
         */
        private Provider<AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory> countrySearchFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory> fragmentRecoveryPasswordSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory> authOnboardingFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory> verifyEmailVer2FragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory> gdprSimpleFragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory> gdprPagerDialogFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory> phoneValidationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory> inputFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory> photoFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory> facebookPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory> galleryPhotoPickerFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory> birthdayFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory> locationFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory> genderFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory> genderMultipleFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory> genderPromptFragmentSubcomponentFactoryProvider;
        private Provider<AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory> genderPromptMultipleFragmentSubcomponentFactoryProvider;
        private Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory> confirmEmailVer2FragmentSubcomponentFactoryProvider;
        private Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory> gdprCornerDialogFragmentSubcomponentFactoryProvider;

        /**
         * The constructor does nothing except call initialize(activity), so all setup of this
         * subcomponent's state belongs in that method.
         */
        private AuthActivitySubcomponentImpl(AuthActivity activity) {
            initialize(activity);
        }
    /**
     * This builds a new map on every call and nothing caches the result. Callers must not rely on
     * getting the same map instance twice.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity hint of 57 equals the number of put calls. Adding or removing an entry should
      // keep the two in step so the hint stays accurate. Each (Provider) cast goes through the raw
      // type because Java generics are invariant: a Provider of one specific subcomponent Factory
      // does not convert to a Provider<AndroidInjector.Factory<?>>. That makes every cast
      // unchecked, so a key paired with the wrong factory is not caught here; it surfaces only
      // when that type is injected. Keys are exact classes. A subclass of a listed type, such as a
      // screen extending MainActivity, is not covered by its parent's entry and needs its own. The
      // order of the put calls does not affect lookup.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(57).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(AuthOnboardingFragment.class, (Provider) authOnboardingFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GenderFragment.class, (Provider) genderFragmentSubcomponentFactoryProvider).put(GenderMultipleFragment.class, (Provider) genderMultipleFragmentSubcomponentFactoryProvider).put(InputFragment.class, (Provider) inputFragmentSubcomponentFactoryProvider).put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider).put(PhotoFragment.class, (Provider) photoFragmentSubcomponentFactoryProvider).put(BirthdayFragment.class, (Provider) birthdayFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(CountrySearchFragment.class, (Provider) countrySearchFragmentSubcomponentFactoryProvider).put(PhoneValidationFragment.class, (Provider) phoneValidationFragmentSubcomponentFactoryProvider).put(GenderPromptFragment.class, (Provider) genderPromptFragmentSubcomponentFactoryProvider).put(GenderPromptMultipleFragment.class, (Provider) genderPromptMultipleFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(FragmentRecoveryPassword.class, (Provider) fragmentRecoveryPasswordSubcomponentFactoryProvider).put(VerifyEmailVer2Fragment.class, (Provider) verifyEmailVer2FragmentSubcomponentFactoryProvider).put(ConfirmEmailVer2Fragment.class, (Provider) confirmEmailVer2FragmentSubcomponentFactoryProvider).put(GdprSimpleFragment.class, (Provider) gdprSimpleFragmentSubcomponentFactoryProvider).put(GdprPagerDialogFragment.class, (Provider) gdprPagerDialogFragmentSubcomponentFactoryProvider).put(GdprCornerDialogFragment.class, (Provider) gdprCornerDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This creates a fresh DispatchingAndroidInjector per call from the class-keyed map. The
     * injector picks a factory by the instance's runtime class. An instance whose class has no
     * entry gets no injector, and asking it to inject such an instance fails with an
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the registry keyed by class name, and it is passed empty here.
      // Every injectable type must therefore appear in the class-keyed map above; there is no
      // by-name fallback.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Each provider hands out a fresh factory for its fragment subcomponent.
    private void initialize(AuthActivity activity) {
      authOnboardingFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory get() {
          return new AuthOnboardingFragmentSubcomponentFactory();
        }
      };
      registrationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory get() {
          return new RegistrationFragmentSubcomponentFactory();
        }
      };
      galleryPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory get() {
          return new AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory();
        }
      };
      facebookPhotoPickerFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory get() {
          return new AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory();
        }
      };
      genderFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory get() {
          return new GenderFragmentSubcomponentFactory();
        }
      };
      genderMultipleFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory get() {
          return new GenderMultipleFragmentSubcomponentFactory();
        }
      };
      inputFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory get() {
          return new InputFragmentSubcomponentFactory();
        }
      };
      locationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory get() {
          return new LocationFragmentSubcomponentFactory();
        }
      };
      photoFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory get() {
          return new PhotoFragmentSubcomponentFactory();
        }
      };
      birthdayFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory get() {
          return new BirthdayFragmentSubcomponentFactory();
        }
      };
      loginFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      countrySearchFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindCountrySearchFragment.CountrySearchFragmentSubcomponent.Factory get() {
          return new CountrySearchFragmentSubcomponentFactory();
        }
      };
      phoneValidationFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindPhoneValidationFragment.PhoneValidationFragmentSubcomponent.Factory get() {
          return new PhoneValidationFragmentSubcomponentFactory();
        }
      };
      genderPromptFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderPromptFragment.GenderPromptFragmentSubcomponent.Factory get() {
          return new GenderPromptFragmentSubcomponentFactory();
        }
      };
      genderPromptMultipleFragmentSubcomponentFactoryProvider = new Provider<AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory>() {
        @Override
        public AuthFragmentModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory get() {
          return new AFM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory();
        }
      };
      forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindForogtPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get() {
          return new ForgotPasswordFragmentSubcomponentFactory();
        }
      };
      fragmentRecoveryPasswordSubcomponentFactoryProvider = new Provider<RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.Factory get() {
          return new RM_BRPF_FragmentRecoveryPasswordSubcomponentFactory();
        }
      };
      verifyEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory get() {
          return new VerifyEmailVer2FragmentSubcomponentFactory();
        }
      };
      confirmEmailVer2FragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent.Factory get() {
          return new ConfirmEmailVer2FragmentSubcomponentFactory();
        }
      };
      gdprSimpleFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory get() {
          return new GdprSimpleFragmentSubcomponentFactory();
        }
      };
      gdprPagerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory get() {
          return new GdprPagerDialogFragmentSubcomponentFactory();
        }
      };
      gdprCornerDialogFragmentSubcomponentFactoryProvider = new Provider<GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory>() {
        @Override
        public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory get() {
          return new GdprCornerDialogFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(AuthActivity activity) {
      injectAuthActivity(activity);
    }

    /**
     * The dispatching injector is set before the LoginBaseActivity fields. Each provider's get()
     * runs once per injection, so injecting a second activity asks the providers again rather than
     * reusing this activity's values.
     */
    private AuthActivity injectAuthActivity(AuthActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
      LoginBaseActivity_MembersInjector.injectMLocalHelper(activity, provideLocaleHelperProvider.get());
      LoginBaseActivity_MembersInjector.injectTrackService(activity, provideTrackApiProvider.get());
      return activity;
    }

    /**
     * The fragment passed to the constructor is not stored. The same fragment has to be passed to
     * inject again.
     */
    private final class GdprSimpleFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The subcomponent keeps no state of its own, and every
       * value it injects comes from the enclosing component's providers.
       */
      private GdprSimpleFragmentSubcomponentImpl(GdprSimpleFragment gdprSimpleFragment) {

      }

      @Override
      public void inject(GdprSimpleFragment fragment) {
        injectGdprSimpleFragment(fragment);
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
    }

    /**
     * Factory handed out by gdprPagerDialogFragmentSubcomponentFactoryProvider. Each create call
     * returns a new subcomponent.
     */
    private final class GdprPagerDialogFragmentSubcomponentFactory implements GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory {
      @Override
      public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent create(GdprPagerDialogFragment fragment) {
        // A null fragment is rejected here with a NullPointerException, before any subcomponent
        // exists.
        Preconditions.checkNotNull(fragment);
        return new GdprPagerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no state of its own: the constructor argument is dropped, and everything injected
     * comes from the activity subcomponent or the root component.
     */
    private final class GdprPagerDialogFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent {
      private GdprPagerDialogFragmentSubcomponentImpl(GdprPagerDialogFragment fragment) {
      }

      @Override
      public void inject(GdprPagerDialogFragment fragment) {
        injectGdprPagerDialogFragment(fragment);
      }

      /**
       * The injector set on the fragment is the activity subcomponent's dispatching injector, not
       * a fragment-level one. As a result, anything this dialog later injects is resolved against
       * the bindings listed in AuthActivitySubcomponentImpl.initialize. The remaining calls fill
       * the BaseFragment fields; each provider is asked anew for every dialog instance.
       */
      private GdprPagerDialogFragment injectGdprPagerDialogFragment(GdprPagerDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper has no provider field. It is obtained by a method on the root
        // component, so it has to be reached through DaggerAppComponent.this.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the pager dialog factory: one new subcomponent per create call, and null is
     * refused.
     */
    private final class GdprCornerDialogFragmentSubcomponentFactory implements GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent.Factory {
      @Override
      public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent create(GdprCornerDialogFragment fragment) {
        // A null fragment causes a NullPointerException here.
        Preconditions.checkNotNull(fragment);
        return new GdprCornerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Like the pager dialog subcomponent, it holds no state and ignores its constructor argument.
     */
    private final class GdprCornerDialogFragmentSubcomponentImpl implements GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent {
      private GdprCornerDialogFragmentSubcomponentImpl(GdprCornerDialogFragment fragment) {
      }

      @Override
      public void inject(GdprCornerDialogFragment fragment) {
        injectGdprCornerDialogFragment(fragment);
      }

      /**
       * Mirrors injectGdprPagerDialogFragment line for line. If BaseFragment gains or drops an
       * injected member, both methods need the same change, or one dialog type will be left with
       * that field unset.
       */
      private GdprCornerDialogFragment injectGdprCornerDialogFragment(GdprCornerDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        private final class LoginFragmentSubcomponentFactory
                implements AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent create(
                    LoginFragment instance) {
                // A null fragment fails here with NullPointerException before any subcomponent
                // exists. Every fragment factory below applies the same check.
                Preconditions.checkNotNull(instance);
                return new LoginFragmentSubcomponentImpl(instance);
            }
        }

        private final class LoginFragmentSubcomponentImpl
                implements AuthFragmentModule_BindLoginFragment.LoginFragmentSubcomponent {
            /**
             * The instance argument is ignored and the subcomponent keeps no fields. All the work
             * happens in inject, which receives the fragment again.
             */
            private LoginFragmentSubcomponentImpl(LoginFragment instance) {}

            @Override
            public void inject(LoginFragment instance) {
                injectLoginFragment(instance);
            }

            private LoginFragment injectLoginFragment(LoginFragment instance) {
                // The android injector comes from the enclosing auth activity subcomponent, not
                // from the app component, so anything this fragment injects in turn is resolved
                // within that activity's subcomponent. LoginFragment takes its tracking service
                // through its own members injector, not the BaseRegStepFragment one.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                LoginFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class BirthdayFragmentSubcomponentFactory
                implements AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent create(
                    BirthdayFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BirthdayFragmentSubcomponentImpl(instance);
            }
        }

        private final class BirthdayFragmentSubcomponentImpl
                implements AuthFragmentModule_BindBirthdayFragment.BirthdayFragmentSubcomponent {
            private BirthdayFragmentSubcomponentImpl(BirthdayFragment instance) {}

            @Override
            public void inject(BirthdayFragment instance) {
                injectBirthdayFragment(instance);
            }

            private BirthdayFragment injectBirthdayFragment(BirthdayFragment instance) {
                // The registration step fragments (birthday, photo, location, input, both gender
                // screens) all share this shape. They get the activity's android injector plus one
                // tracking service through BaseRegStepFragment's injector, so a new member added
                // there has to be added to all six.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class PhotoFragmentSubcomponentFactory
                implements AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent create(
                    PhotoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PhotoFragmentSubcomponentImpl(instance);
            }
        }

        private final class PhotoFragmentSubcomponentImpl
                implements AuthFragmentModule_BindPhotoFragment.PhotoFragmentSubcomponent {
            private PhotoFragmentSubcomponentImpl(PhotoFragment instance) {}

            @Override
            public void inject(PhotoFragment instance) {
                injectPhotoFragment(instance);
            }

            private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class LocationFragmentSubcomponentFactory
                implements AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent create(
                    LocationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LocationFragmentSubcomponentImpl(instance);
            }
        }

        private final class LocationFragmentSubcomponentImpl
                implements AuthFragmentModule_BindLocationFragment.LocationFragmentSubcomponent {
            private LocationFragmentSubcomponentImpl(LocationFragment instance) {}

            @Override
            public void inject(LocationFragment instance) {
                injectLocationFragment(instance);
            }

            private LocationFragment injectLocationFragment(LocationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class InputFragmentSubcomponentFactory
                implements AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent create(
                    InputFragment instance) {
                Preconditions.checkNotNull(instance);
                return new InputFragmentSubcomponentImpl(instance);
            }
        }

        private final class InputFragmentSubcomponentImpl
                implements AuthFragmentModule_BindInputFragment.InputFragmentSubcomponent {
            private InputFragmentSubcomponentImpl(InputFragment instance) {}

            @Override
            public void inject(InputFragment instance) {
                injectInputFragment(instance);
            }

            private InputFragment injectInputFragment(InputFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class GenderMultipleFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent create(
                    GenderMultipleFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GenderMultipleFragmentSubcomponentImpl(instance);
            }
        }

        private final class GenderMultipleFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGenderMultipleFragment.GenderMultipleFragmentSubcomponent {
            private GenderMultipleFragmentSubcomponentImpl(GenderMultipleFragment instance) {}

            @Override
            public void inject(GenderMultipleFragment instance) {
                injectGenderMultipleFragment(instance);
            }

            private GenderMultipleFragment injectGenderMultipleFragment(GenderMultipleFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class GenderFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent create(
                    GenderFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GenderFragmentSubcomponentImpl(instance);
            }
        }

        private final class GenderFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGenderFragment.GenderFragmentSubcomponent {
            private GenderFragmentSubcomponentImpl(GenderFragment instance) {}

            @Override
            public void inject(GenderFragment instance) {
                injectGenderFragment(instance);
            }

            private GenderFragment injectGenderFragment(GenderFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseRegStepFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        /**
         * This follows the same null check and construction as the other fragment factories. The
         * fragment it creates is injected with the BaseFragment fields rather than the auth
         * tracking service.
         */
        private final class AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentFactory
                implements AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent create(
                    FacebookPhotoPickerFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(instance);
            }
        }

        private final class AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl
                implements AuthFragmentModule_BindFacebookPhotoPickerFragment.FacebookPhotoPickerFragmentSubcomponent {
            private AFM_BFPPF_FacebookPhotoPickerFragmentSubcomponentImpl(
                    FacebookPhotoPickerFragment instance) {}

            @Override
            public void inject(FacebookPhotoPickerFragment instance) {
                injectFacebookPhotoPickerFragment(instance);
            }

            private FacebookPhotoPickerFragment injectFacebookPhotoPickerFragment(
                    FacebookPhotoPickerFragment instance) {
                // The photo picker fragments take the BaseFragment set of fields instead of the
                // auth tracking service. Each get() runs at injection time, so the fragment
                // receives whatever the outer providers return at that moment, not a value
                // captured when the subcomponent was created.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        private final class AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentFactory
                implements AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent create(
                    GalleryPhotoPickerFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(instance);
            }
        }

        private final class AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl
                implements AuthFragmentModule_BindGalleryPhotoPickerFragment.GalleryPhotoPickerFragmentSubcomponent {
            private AFM_BGPPF_GalleryPhotoPickerFragmentSubcomponentImpl(
                    GalleryPhotoPickerFragment instance) {}

            @Override
            public void inject(GalleryPhotoPickerFragment instance) {
                injectGalleryPhotoPickerFragment(instance);
            }

            private GalleryPhotoPickerFragment injectGalleryPhotoPickerFragment(
                    GalleryPhotoPickerFragment instance) {
                // This is the same field list as the Facebook picker above. Keep the two in step
                // when BaseFragment members change.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        private final class RegistrationFragmentSubcomponentFactory
                implements AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent create(
                    RegistrationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RegistrationFragmentSubcomponentImpl(instance);
            }
        }

        private final class RegistrationFragmentSubcomponentImpl
                implements AuthFragmentModule_BindRegistrationFragment.RegistrationFragmentSubcomponent {
            private RegistrationFragmentSubcomponentImpl(RegistrationFragment instance) {}

            @Override
            public void inject(RegistrationFragment instance) {
                injectRegistrationFragment(instance);
            }

            private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // RegistrationFragment uses its own members injector for the tracking service,
                // separate from the step fragments it does not extend through BaseRegStepFragment
                // in this wiring.
                RegistrationFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }

        private final class AuthOnboardingFragmentSubcomponentFactory
                implements AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent.Factory {
            @Override
            public AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent create(
                    AuthOnboardingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AuthOnboardingFragmentSubcomponentImpl(instance);
            }
        }

        private final class AuthOnboardingFragmentSubcomponentImpl
                implements AuthFragmentModule_BindAuthOnboardingFragment.AuthOnboardingFragmentSubcomponent {
            private AuthOnboardingFragmentSubcomponentImpl(AuthOnboardingFragment instance) {}

            @Override
            public void inject(AuthOnboardingFragment instance) {
                injectAuthOnboardingFragment(instance);
            }

            private AuthOnboardingFragment injectAuthOnboardingFragment(
                    AuthOnboardingFragment instance) {
                // Onboarding is the only auth fragment here that also receives PreferencesHelper,
                // through BaseAuthOnboardingFragment's injector.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, AuthActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseAuthOnboardingFragment_MembersInjector.injectPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseAuthOnboardingFragment_MembersInjector.injectTrackingService(instance, DaggerAppComponent.this.authTrackServiceProvider.get());
                return instance;
            }
        }
    }

    private final class AuthActivitySubcomponentFactory
            implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory {
        @Override
        public MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent create(
                AuthActivity instance) {
            // Preconditions.checkNotNull throws NullPointerException for a null activity, so a
            // subcomponent is never created without one.
            Preconditions.checkNotNull(instance);
            return new AuthActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Unlike the auth fragment subcomponents, this one keeps state. It holds the activity it was
     * built for and derives the router from it, so each instance serves exactly one
     * SplashActivity.
     */
    private final class SplashActivitySubcomponentImpl
            implements SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent {
        /**
         * This wraps the instance passed to the constructor and is the only source for
         * bindRouterProvider.
         */
        private Provider<SplashActivity> activityProvider;

        private Provider<SplashRouter> bindRouterProvider;

        private SplashActivitySubcomponentImpl(SplashActivity instance) {
            initialize(instance);
        }

        /**
         * A new SplashPresenter is built on every call, and nothing here caches it. Only the
         * router comes from this subcomponent. Every other argument is read from the outer
         * component when this method is called. The database helper comes from getDatabaseHelper
         * rather than from a provider field.
         */
        private SplashPresenter getSplashPresenter() {
            return new SplashPresenter(bindRouterProvider.get(),
                DaggerAppComponent.this.provideTrackApiProvider.get(),
                DaggerAppComponent.this.provideContextProvider.get(),
                DaggerAppComponent.this.providePreferencesHelperProvider.get(),
                DaggerAppComponent.this.getDatabaseHelper(),
                DaggerAppComponent.this.provideApiProvider.get(),
                DaggerAppComponent.this.provideAuthApiProvider.get(),
                DaggerAppComponent.this.provideFiltersFetcherProvider.get(),
                DaggerAppComponent.this.provideLocaleHelperProvider.get(),
                DaggerAppComponent.this.userSympathyServiceProvider.get());
        }

        /**
         * This must run before getSplashPresenter is first called. Until it runs,
         * bindRouterProvider is null and the get() in getSplashPresenter would throw
         * NullPointerException, which is why the constructor calls it first.
         */
        private void initialize(final SplashActivity instance) {
            this.activityProvider = InstanceFactory.create(instance);
            // DoubleCheck keeps the first value activityProvider returns, and InstanceFactory
            // always returns the same activity, so bindRouterProvider yields the very
            // SplashActivity passed in, typed as SplashRouter. For example, if getSplashPresenter
            // is called twice on one subcomponent, both presenters get the same router object, and
            // that object is the activity.
            this.bindRouterProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * This is called once per SplashActivity instance that this subcomponent was created for.
         * The router bound above is that same activity, so injecting a different activity would
         * still wire the first one's router into the presenter.
         */
        @Override
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }
        /**
         * This method sets fields on the passed instance and returns that same instance.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The splash screen gets only the Android injector, its presenter and preferences. It
            // receives none of the BaseActivity fields that the other activities get.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            SplashActivity_MembersInjector.injectMSplashPresenter(instance, getSplashPresenter());
            SplashActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            return instance;
        }
    }

    /**
     * Factories for the activity and fragment subcomponents. Each one checks its argument for null
     * and then builds a new subcomponent per call. No instance is cached.
     */
    private final class SplashActivitySubcomponentFactory implements SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory {
        @Override
        public SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
            // Dagger's checkNotNull throws NullPointerException on a null activity. This happens
            // before any subcomponent is built, so nothing is injected.
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    private final class UpdateActivitySubcomponentFactory implements ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent create(UpdateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UpdateActivitySubcomponentImpl(activity);
        }
    }

    private final class VideoCameraActivitySubcomponentFactory implements ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent create(VideoCameraActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VideoCameraActivitySubcomponentImpl(activity);
        }
    }

    private final class CameraActivitySubcomponentFactory implements ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent create(CameraActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CameraActivitySubcomponentImpl(activity);
        }
    }

    private final class LocationActivitySubcomponentFactory implements ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LocationActivitySubcomponentImpl(activity);
        }
    }

    private final class InputEditorFragmentSubcomponentFactory implements FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory {
        @Override
        public FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent create(InputEditorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new InputEditorFragmentSubcomponentImpl(fragment);
        }
    }

    private final class NotAvailableCountryActivitySubcomponentFactory implements ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory {
        @Override
        public ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent create(NotAvailableCountryActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NotAvailableCountryActivitySubcomponentImpl(activity);
        }
    }

    private final class UpdateActivitySubcomponentImpl implements ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent {
        /**
         * Each get() call is made at injection time. Whether two activities share one instance
         * depends on the scope of the matching provider.
         */
        private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
            // The Android injector is set first, before any BaseActivity field. Keep it that way
            // so the activity's own injector is in place before the rest of the fields.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            // The same dispatching injector that was set as androidInjector above is reused here
            // for the activity's fragments. Fragment injection therefore resolves through the same
            // factory map as activity injection.
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private UpdateActivitySubcomponentImpl(UpdateActivity activity) {
        }

        @Override
        public void inject(UpdateActivity activity) {
            injectUpdateActivity(activity);
        }
    }

    private final class VideoCameraActivitySubcomponentImpl implements ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent {
        private VideoCameraActivity injectVideoCameraActivity(VideoCameraActivity instance) {
            // This block sets the same fields in the same order as the UpdateActivity block. If
            // BaseActivity gains or loses an injected field, every such block has to change
            // together.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private VideoCameraActivitySubcomponentImpl(VideoCameraActivity activity) {
        }

        @Override
        public void inject(VideoCameraActivity activity) {
            injectVideoCameraActivity(activity);
        }
    }

    private final class CameraActivitySubcomponentImpl implements ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent {
        private CameraActivity injectCameraActivity(CameraActivity instance) {
            // This block sets the same BaseActivity fields as the UpdateActivity and
            // VideoCameraActivity blocks.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private CameraActivitySubcomponentImpl(CameraActivity activity) {
        }

        @Override
        public void inject(CameraActivity activity) {
            injectCameraActivity(activity);
        }
    }

    private final class LocationActivitySubcomponentImpl implements ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent {
        private LocationActivity injectLocationActivity(LocationActivity instance) {
            // This block sets the same BaseActivity fields as the other BaseActivity blocks.
            // LocationActivity adds no fields of its own.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        private LocationActivitySubcomponentImpl(LocationActivity activity) {
        }

        @Override
        public void inject(LocationActivity activity) {
            injectLocationActivity(activity);
        }
    }

    private final class InputEditorFragmentSubcomponentImpl implements FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent {
        /**
         * This method sets fields on the passed fragment and returns that same instance.
         */
        private InputEditorFragment injectInputEditorFragment(InputEditorFragment instance) {
            // Fragments go through DaggerFragment and BaseFragment injectors, not the activity
            // ones. They get no billing wrapper and no in-app notification center.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
            // AuthService reaches only fragments here. None of the activity injectors above set
            // it.
            BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
            BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
            return instance;
        }

        private InputEditorFragmentSubcomponentImpl(InputEditorFragment fragment) {
        }

        @Override
        public void inject(InputEditorFragment fragment) {
            injectInputEditorFragment(fragment);
        }
    }

    private final class NotAvailableCountryActivitySubcomponentImpl implements ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent {
        /**
         * The base class fields come first and the subclass field comes last. Keep that order when
         * adding fields.
         */
        private NotAvailableCountryActivity injectNotAvailableCountryActivity(NotAvailableCountryActivity instance) {
            // This block sets the same BaseActivity fields as the other BaseActivity blocks, then
            // one field of the subclass's own.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            // This subclass field is set after all BaseActivity fields. It comes from the same
            // provider as the base mApiService, with a separate get() call.
            NotAvailableCountryActivity_MembersInjector.injectApiService(instance, provideApiProvider.get());
            return instance;
        }

        private NotAvailableCountryActivitySubcomponentImpl(NotAvailableCountryActivity activity) {
        }

        @Override
        public void inject(NotAvailableCountryActivity activity) {
            injectNotAvailableCountryActivity(activity);
        }
    }

    /**
     * This subcomponent holds one factory provider for each fragment that can be shown inside the
     * blur activity. Child fragments look up their factory through these fields.
     */
    private final class KashaBlurActivitySubcomponentImpl implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent {
        /**
         * The field is named after the subcomponent type, not the module method that declares it.
         * Search by the subcomponent name when tracing it.
         */
        private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory> kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory> kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory> kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory> kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

        /**
         * The field name follows the subcomponent type, KashaSingleImageFragment, rather than the
         * module name.
         */
        private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory> kashaSingleImageFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory> kashaStep6FragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory> kashaStepInfoFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory> kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory> kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory> kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

        private Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory> kashaTaimiFragmentSubcomponentFactoryProvider;

        /**
         * The field name follows the subcomponent type, KashaTrialUpgradeFragment, rather than the
         * module name.
         */
        private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory> kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

        private KashaBlurActivitySubcomponentImpl(KashaBlurActivity activity) {
            // initialize must assign every factory provider field above before any fragment of
            // this activity is injected.
            initialize(activity);
        }
    /**
     * Builds the class-to-factory table used for member injection in this scope. A new map is
     * built on every call and is not cached, so each call picks up whatever the parent fields hold
     * at that moment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity of 47 matches the 47 put calls that follow. Adding or removing an entry
      // without updating it only affects presizing, not correctness. Each raw (Provider) cast is
      // needed because Java generics are invariant. A Provider of a specific Subcomponent.Factory
      // is not a Provider<AndroidInjector.Factory<?>>, so the cast drops the compile-time check. A
      // provider whose factory type does not match its class key would therefore fail only at
      // injection time. Keys are exact classes, and a subclass of any listed activity, fragment,
      // service or receiver needs its own entry. The table includes KashaBlurActivity itself
      // alongside the services and receivers, so the same map can serve every kind of Android
      // component, not only fragments.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(47).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaSingleImageFragment.class, (Provider) kashaSingleImageFragmentSubcomponentFactoryProvider).put(KashaTaimiFragment.class, (Provider) kashaTaimiFragmentSubcomponentFactoryProvider).put(KashaStep6Fragment.class, (Provider) kashaStep6FragmentSubcomponentFactoryProvider).put(KashaStepUpsaleFeaturesFragment.class, (Provider) kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleBubblesFragment.class, (Provider) kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider).put(KashaDoubleTrialHorizontalFragment.class, (Provider) kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleDoubleTrialFragment.class, (Provider) kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider).put(KashaStepInfoFragment.class, (Provider) kashaStepInfoFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalFinalFragment.class, (Provider) kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalWhiteFragment.class, (Provider) kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider).put(KashaTrialUpgradeFragment.class, (Provider) kashaTrialUpgradeFragmentSubcomponentFactoryProvider).put(KashaHorizontalMotionFragment.class, (Provider) kashaHorizontalMotionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the table in a DispatchingAndroidInjector that selects a factory from the runtime
     * class of the instance passed to it. If an instance's class has no entry, that instance
     * cannot be injected by this injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed table, which is always empty here, so only the
      // class-keyed entries above are ever consulted.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Every factory provider field stays null until this runs. Any inject or lookup before it
     * fails with a NullPointerException. The anonymous providers capture this subcomponent, so the
     * factories they build are tied to this activity's scope.
     */
    private void initialize(final KashaBlurActivity seedInstance) {
      // get() builds a new factory on every call and nothing is memoized. Two lookups return two
      // distinct but equivalent factories.
      this.kashaSingleImageFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory get() {
          return new KashaSingleImageFragmentSubcomponentFactory();
        }
      };
      this.kashaTaimiFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory get() {
          return new KashaTaimiFragmentSubcomponentFactory();
        }
      };
      this.kashaStep6FragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory get() {
          return new KashaStep6FragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory get(
            ) {
          return new KashaStepUpsaleFeaturesFragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory get(
            ) {
          return new KashaStepUpsaleBubblesFragmentSubcomponentFactory();
        }
      };
      this.kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory get(
            ) {
          return new KashaDoubleTrialHorizontalFragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory get(
            ) {
          return new KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory();
        }
      };
      this.kashaStepInfoFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory get() {
          return new KashaStepInfoFragmentSubcomponentFactory();
        }
      };
      // Registered under the SafetyResult module's Factory type. Any lookup for
      // KashaDoubleHorizontalFinalFragment must use that type.
      this.kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory get(
            ) {
          return new KashaDoubleHorizontalFinalFragmentSubcomponentFactory();
        }
      };
      this.kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory get(
            ) {
          return new KashaDoubleHorizontalWhiteFragmentSubcomponentFactory();
        }
      };
      this.kashaTrialUpgradeFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory get(
            ) {
          return new KashaTrialUpgradeFragmentSubcomponentFactory();
        }
      };
      this.kashaHorizontalMotionFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory get(
            ) {
          return new KashaHorizontalMotionFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(KashaBlurActivity activity) {
      injectKashaBlurActivity(activity);
    }

    /**
     * Members are assigned from the base type outward: the DaggerAppCompatActivity injector first,
     * then BaseActivity, then TrialBaseActivity. Each call only stores a field, so the result
     * depends on which values are passed, not on the order.
     */
    private KashaBlurActivity injectKashaBlurActivity(KashaBlurActivity instance) {
      // The activity and its fragments share one dispatching injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      // The mIabWrapper field receives the BillingWrapper instance.
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // fragmentInjector is set to the same injector as the androidInjector above. Fragments
      // attached to this activity therefore see the factory providers created in initialize.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      // getFunnelResponse() is read once, when the activity is injected. Later changes to the
      // funnel response do not reach an already-injected activity.
      TrialBaseActivity_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
      return instance;
    }

    /**
     * Holds no fields. Every dependency is fetched at inject time from the activity and root
     * components, so nothing here outlives one inject call.
     */
    private final class KashaDoubleHorizontalFinalFragmentSubcomponentImpl implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent {
      private KashaDoubleHorizontalFinalFragmentSubcomponentImpl(
          KashaDoubleHorizontalFinalFragment fragment) {
      }

      @Override
      public void inject(KashaDoubleHorizontalFinalFragment fragment) {
        // The returned instance is discarded. Injection works by mutating the fragment passed in.
        injectKashaDoubleHorizontalFinalFragment(fragment);
      }

      /**
       * Same field set as the other Kasha fragment injectors. A change to BaseFragment's injected
       * members has to be made in every one of these methods, or some fragments will keep null
       * fields.
       */
      private KashaDoubleHorizontalFinalFragment injectKashaDoubleHorizontalFinalFragment(
          KashaDoubleHorizontalFinalFragment instance) {
        // The fragment gets the same dispatching injector the activity receives, so child
        // fragments resolve against this activity's factory set.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Fragments receive AuthService but none of the billing, notification or funnel members
        // the activity gets. Those stay null on the fragment unless set elsewhere.
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // getDatabaseHelper() is called once per injection, unlike the Provider.get() calls around
        // it.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * A new Impl is created on each create() call, so every fragment instance gets its own
     * subcomponent.
     */
    private final class KashaDoubleHorizontalWhiteFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent create(
          KashaDoubleHorizontalWhiteFragment fragment) {
        // A null fragment fails here with a NullPointerException before any Impl is built.
        Preconditions.checkNotNull(fragment);
        return new KashaDoubleHorizontalWhiteFragmentSubcomponentImpl(fragment);
      }
    }

    private final class KashaDoubleHorizontalWhiteFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent {
      private KashaDoubleHorizontalWhiteFragmentSubcomponentImpl(
          KashaDoubleHorizontalWhiteFragment fragment) {
      }

      @Override
      public void inject(KashaDoubleHorizontalWhiteFragment fragment) {
        injectKashaDoubleHorizontalWhiteFragment(fragment);
      }

      /**
       * Same member list and order as the KashaDoubleHorizontalFinalFragment injector.
       */
      private KashaDoubleHorizontalWhiteFragment injectKashaDoubleHorizontalWhiteFragment(
          KashaDoubleHorizontalWhiteFragment instance) {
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

    private final class KashaTrialUpgradeFragmentSubcomponentFactory implements KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent create(
          KashaTrialUpgradeFragment fragment) {
        // A null fragment fails here with a NullPointerException before any Impl is built.
        Preconditions.checkNotNull(fragment);
        return new KashaTrialUpgradeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class KashaTrialUpgradeFragmentSubcomponentImpl implements KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent {
      private KashaTrialUpgradeFragmentSubcomponentImpl(KashaTrialUpgradeFragment fragment) {
      }

      @Override
      public void inject(KashaTrialUpgradeFragment fragment) {
        injectKashaTrialUpgradeFragment(fragment);
      }

      private KashaTrialUpgradeFragment injectKashaTrialUpgradeFragment(
          KashaTrialUpgradeFragment instance) {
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

    private final class KashaHorizontalMotionFragmentSubcomponentFactory implements KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent create(
          KashaHorizontalMotionFragment fragment) {
        // A null fragment fails here with a NullPointerException before any Impl is built.
        Preconditions.checkNotNull(fragment);
        return new KashaHorizontalMotionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class KashaHorizontalMotionFragmentSubcomponentImpl implements KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent {
      private KashaHorizontalMotionFragmentSubcomponentImpl(KashaHorizontalMotionFragment fragment) {
      }

      @Override
      public void inject(KashaHorizontalMotionFragment fragment) {
        injectKashaHorizontalMotionFragment(fragment);
      }

      private KashaHorizontalMotionFragment injectKashaHorizontalMotionFragment(
          KashaHorizontalMotionFragment instance) {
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
         * Factory for the fragment bound by KashaModule_BindKashaSafetyResultFragment. The
         * factory's Factory type ties that module name to KashaDoubleHorizontalFinalFragment, so
         * search by the fragment type and not by the module name.
         */
        private final class KashaDoubleHorizontalFinalFragmentSubcomponentFactory
                implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent create(KashaDoubleHorizontalFinalFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                return new KashaDoubleHorizontalFinalFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Factory for KashaTaimiFragment injectors. Each create call returns a new subcomponent,
         * and no instance is cached between fragments.
         */
        private final class KashaTaimiFragmentSubcomponentFactory implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent create(KashaTaimiFragment fragment) {
                // Rejects a null fragment at creation time, so inject is never reached with a
                // subcomponent built for null.
                Preconditions.checkNotNull(fragment);
                return new KashaTaimiFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaTaimiFragment. It holds no state: the constructor keeps nothing, and
         * every dependency is read from the enclosing components when inject runs.
         */
        private final class KashaTaimiFragmentSubcomponentImpl implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent {
            /**
             * The fragment argument is only checked for null by the factory and is not stored.
             * Injection acts on the instance passed to inject, not on this one.
             */
            private KashaTaimiFragmentSubcomponentImpl(KashaTaimiFragment fragment) {


            }

            @Override
            public void inject(KashaTaimiFragment fragment) {
                // The returned instance is discarded. The fields are set on the fragment in place.
                injectKashaTaimiFragment(fragment);
            }

            /**
             * Sets the DaggerFragment injector first and then the BaseFragment fields. No step
             * reads a field that another step writes, so the order only sets when each provider's
             * get() runs.
             */
            private KashaTaimiFragment injectKashaTaimiFragment(KashaTaimiFragment instance) {
                // Uses the blur activity subcomponent's dispatching injector. Anything this
                // fragment injects in turn is resolved against that activity's bindings and not
                // against the root component.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // Each get() runs on every injection. Whether two fragments receive the same
                // object depends on how each provider is bound, not on this method.
                BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
                BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
                BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
                BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
                // The database helper comes from a method on the root component, not from a
                // provider field, but it is still looked up once per injection.
                BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
                BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
                BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
                return instance;
            }
        }

        /**
         * Factory for KashaDoubleTrialHorizontalFragment injectors. A null fragment is rejected
         * before construction.
         */
        private final class KashaDoubleTrialHorizontalFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent create(KashaDoubleTrialHorizontalFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaDoubleTrialHorizontalFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaDoubleTrialHorizontalFragment. It is stateless, and its dependency
         * list matches the other Kasha fragments, so a change to BaseFragment's injected fields
         * must be repeated in every injector here.
         */
        private final class KashaDoubleTrialHorizontalFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent {
            private KashaDoubleTrialHorizontalFragmentSubcomponentImpl(
                    KashaDoubleTrialHorizontalFragment fragment) {


            }

            @Override
            public void inject(KashaDoubleTrialHorizontalFragment fragment) {
                injectKashaDoubleTrialHorizontalFragment(fragment);
            }

            private KashaDoubleTrialHorizontalFragment injectKashaDoubleTrialHorizontalFragment(
                    KashaDoubleTrialHorizontalFragment instance) {
                // This line and the lines below follow the same order and sources as the
                // KashaTaimiFragment injector.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory bound through KashaModule_BindGirlsTrialFragment. Its Factory type shows that it
         * builds injectors for KashaSingleImageFragment, despite the module name.
         */
        private final class KashaSingleImageFragmentSubcomponentFactory implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent create(KashaSingleImageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaSingleImageFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaSingleImageFragment. The constructor argument is not kept, and inject
         * works on the instance it is given.
         */
        private final class KashaSingleImageFragmentSubcomponentImpl implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent {
            private KashaSingleImageFragmentSubcomponentImpl(KashaSingleImageFragment fragment) {


            }

            @Override
            public void inject(KashaSingleImageFragment fragment) {
                injectKashaSingleImageFragment(fragment);
            }

            private KashaSingleImageFragment injectKashaSingleImageFragment(
                    KashaSingleImageFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory for KashaStepInfoFragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStepInfoFragmentSubcomponentFactory implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent create(KashaStepInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepInfoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepInfoFragment, with the same dependency set and order as the other
         * Kasha fragments.
         */
        private final class KashaStepInfoFragmentSubcomponentImpl implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent {
            private KashaStepInfoFragmentSubcomponentImpl(KashaStepInfoFragment fragment) {


            }

            @Override
            public void inject(KashaStepInfoFragment fragment) {
                injectKashaStepInfoFragment(fragment);
            }

            private KashaStepInfoFragment injectKashaStepInfoFragment(KashaStepInfoFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory for KashaStepUpsaleDoubleTrialFragment injectors. It fails fast on a null
         * fragment.
         */
        private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent create(KashaStepUpsaleDoubleTrialFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleDoubleTrialFragment. It is stateless, and its dependencies
         * are read at inject time.
         */
        private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent {
            private KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(
                    KashaStepUpsaleDoubleTrialFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleDoubleTrialFragment fragment) {
                injectKashaStepUpsaleDoubleTrialFragment(fragment);
            }

            private KashaStepUpsaleDoubleTrialFragment injectKashaStepUpsaleDoubleTrialFragment(
                    KashaStepUpsaleDoubleTrialFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory registered through KashaModule_BindKashaStepUpsaleBubbelsFragment. The module
         * name is spelled differently from KashaStepUpsaleBubblesFragment, so both spellings must
         * be kept in step.
         */
        private final class KashaStepUpsaleBubblesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent create(KashaStepUpsaleBubblesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleBubblesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleBubblesFragment, with the same dependency set and order as
         * the other Kasha fragments.
         */
        private final class KashaStepUpsaleBubblesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent {
            private KashaStepUpsaleBubblesFragmentSubcomponentImpl(KashaStepUpsaleBubblesFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleBubblesFragment fragment) {
                injectKashaStepUpsaleBubblesFragment(fragment);
            }

            private KashaStepUpsaleBubblesFragment injectKashaStepUpsaleBubblesFragment(
                    KashaStepUpsaleBubblesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory for KashaStepUpsaleFeaturesFragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStepUpsaleFeaturesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent create(KashaStepUpsaleFeaturesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStepUpsaleFeaturesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStepUpsaleFeaturesFragment. It is stateless, and its dependencies are
         * read at inject time.
         */
        private final class KashaStepUpsaleFeaturesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent {
            private KashaStepUpsaleFeaturesFragmentSubcomponentImpl(
                    KashaStepUpsaleFeaturesFragment fragment) {


            }

            @Override
            public void inject(KashaStepUpsaleFeaturesFragment fragment) {
                injectKashaStepUpsaleFeaturesFragment(fragment);
            }

            private KashaStepUpsaleFeaturesFragment injectKashaStepUpsaleFeaturesFragment(
                    KashaStepUpsaleFeaturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

        /**
         * Factory for KashaStep6Fragment injectors. It fails fast on a null fragment.
         */
        private final class KashaStep6FragmentSubcomponentFactory implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory {
            @Override
            public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent create(KashaStep6Fragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new KashaStep6FragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injector for KashaStep6Fragment, with the same dependency set and order as the other
         * Kasha fragments.
         */
        private final class KashaStep6FragmentSubcomponentImpl implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent {
            private KashaStep6FragmentSubcomponentImpl(KashaStep6Fragment fragment) {


            }

            @Override
            public void inject(KashaStep6Fragment fragment) {
                injectKashaStep6Fragment(fragment);
            }

            private KashaStep6Fragment injectKashaStep6Fragment(KashaStep6Fragment instance) {
                // As in every injector here, injecting the same fragment twice simply overwrites
                // each field with fresh get() results. Nothing guards against a repeated call.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaBlurActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
    }

  /**
   * Factory for the KashaBlurActivity subcomponent. The module it belongs to is named after a
   * fragment, but the type it builds and the map key it serves are KashaBlurActivity, so go by the
   * subcomponent type, not the module name.
   */
  private final class KashaBlurActivitySubcomponentFactory
      implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent
      .Factory {
    /**
     * Every call builds a new subcomponent bound to the given activity instance. Nothing is cached
     * here, so two activity instances never share a subcomponent.
     */
    @Override
    public ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent create(
        KashaBlurActivity activity) {
      // A null activity is rejected before any subcomponent exists, so a subcomponent is never
      // built around null.
      Preconditions.checkNotNull(activity);
      return new KashaBlurActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one KashaStepsActivity instance. It holds providers for the fragments hosted
   * by that activity. Its injector map merges the parent's entries with its own, so those
   * fragments resolve here and the app-wide classes still resolve too.
   */
  private final class KashaStepsActivitySubcomponentImpl
      implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent {

    /**
     * These fragment providers belong to this subcomponent instance only. Among the maps shown,
     * only this subcomponent's map lists them.
     */
    private Provider<
        KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory>
        kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

    private Provider<
        KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory>
        kashaTaimiFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory>
        kashaStepInfoFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory>
        kashaStep6FragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory>
        kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory>
        kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

    /**
     * Declared on a module whose name mentions a safety result. What it provides is the
     * KashaDoubleHorizontalFinalFragment subcomponent, and that class is its map key.
     */
    private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory>
        kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory>
        kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory>
        kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory>
        kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory>
        kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

    /**
     * Declared on a module named for a girls trial fragment. What it provides is the
     * KashaSingleImageFragment subcomponent, and that class is its map key.
     */
    private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory>
        kashaSingleImageFragmentSubcomponentFactoryProvider;

    /**
     * The map built below reads the provider fields when it is called. The constructor must
     * therefore finish initialize before the map is used. Otherwise the map would capture whatever
     * the fields held at that moment.
     */
    private KashaStepsActivitySubcomponentImpl(KashaStepsActivity kashaStepsActivityParam) {

      initialize(kashaStepsActivityParam);
    }

    /**
     * Maps each injectable class to the provider of its injector factory, for every class this
     * subcomponent can inject. The size 47 is the entry count: 35 entries come from the parent
     * component and 12 fragment entries are local. When adding or removing an entry, update the
     * number. It only sizes the backing map, so keeping it equal to the entry count avoids a
     * resize.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw Provider casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. After the
      // cast, nothing checks at compile time that a key class and its provider belong together.
      // Each put has to pair a class with the factory for that same class. Parent entries go
      // through DaggerAppComponent.this and local fragment entries through this. Swapping the two
      // would point a key at another subcomponent's provider or at a field that doesn't exist in
      // that scope.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(47).put(DeleteGcmReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (javax.inject.Provider) DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (javax.inject.Provider) DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (javax.inject.Provider) DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (javax.inject.Provider) DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (javax.inject.Provider) DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (javax.inject.Provider) DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (javax.inject.Provider) DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (javax.inject.Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (javax.inject.Provider) DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (javax.inject.Provider) DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (javax.inject.Provider) DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (javax.inject.Provider) DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (javax.inject.Provider) DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (javax.inject.Provider) DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (javax.inject.Provider) DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (javax.inject.Provider) DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (javax.inject.Provider) DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (javax.inject.Provider) DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (javax.inject.Provider) DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaSingleImageFragment.class, (javax.inject.Provider) this.kashaSingleImageFragmentSubcomponentFactoryProvider).put(KashaTaimiFragment.class, (javax.inject.Provider) this.kashaTaimiFragmentSubcomponentFactoryProvider).put(KashaStep6Fragment.class, (javax.inject.Provider) this.kashaStep6FragmentSubcomponentFactoryProvider).put(KashaStepUpsaleFeaturesFragment.class, (javax.inject.Provider) this.kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleBubblesFragment.class, (javax.inject.Provider) this.kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider).put(KashaDoubleTrialHorizontalFragment.class, (javax.inject.Provider) this.kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleDoubleTrialFragment.class, (javax.inject.Provider) this.kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider).put(KashaStepInfoFragment.class, (javax.inject.Provider) this.kashaStepInfoFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalFinalFragment.class, (javax.inject.Provider) this.kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalWhiteFragment.class, (javax.inject.Provider) this.kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider).put(KashaTrialUpgradeFragment.class, (javax.inject.Provider) this.kashaTrialUpgradeFragmentSubcomponentFactoryProvider).put(KashaHorizontalMotionFragment.class, (javax.inject.Provider) this.kashaHorizontalMotionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector is built on every call, so the activity and each fragment
     * get separate instances over the same class-keyed map. The second map is always empty, so
     * lookups rely only on the class-keyed map; a type absent from it has no injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns every fragment factory provider. Anything that reads these fields before this runs
     * sees null. The activity argument is not kept.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final KashaStepsActivity kashaStepsActivityArg) {
      // Each get() returns a fresh factory and nothing is cached, so every fragment injection
      // creates its own factory and subcomponent. The same holds for every provider below.
      this.kashaSingleImageFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory get() {
          return new KashaSingleImageFragmentSubcomponentFactory();
        }
      };
      this.kashaTaimiFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory get() {
          return new KashaTaimiFragmentSubcomponentFactory();
        }
      };
      this.kashaStep6FragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory get() {
          return new KashaStep6FragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory get() {
          return new KashaStepUpsaleFeaturesFragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory get() {
          return new KashaStepUpsaleBubblesFragmentSubcomponentFactory();
        }
      };
      this.kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory get() {
          return new KashaDoubleTrialHorizontalFragmentSubcomponentFactory();
        }
      };
      this.kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory get() {
          return new KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory();
        }
      };
      this.kashaStepInfoFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory get() {
          return new KashaStepInfoFragmentSubcomponentFactory();
        }
      };
      // This provider is declared under KashaModule_BindKashaSafetyResultFragment but yields the
      // factory for KashaDoubleHorizontalFinalFragment; look up its binding by the module name,
      // not the fragment name.
      this.kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory get() {
          return new KashaDoubleHorizontalFinalFragmentSubcomponentFactory();
        }
      };
      this.kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory get() {
          return new KashaDoubleHorizontalWhiteFragmentSubcomponentFactory();
        }
      };
      this.kashaTrialUpgradeFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory get() {
          return new KashaTrialUpgradeFragmentSubcomponentFactory();
        }
      };
      this.kashaHorizontalMotionFragmentSubcomponentFactoryProvider = new Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory>() {
        @Override
        public KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory get() {
          return new KashaHorizontalMotionFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(KashaStepsActivity activity) {
      injectKashaStepsActivity(activity);
    }

    /**
     * Builds a new MeInteractor on each call, so the activity holds its own instance rather than a
     * shared one. Arguments are positional and must stay in the order the MeInteractor constructor
     * expects.
     */
    private MeInteractor getMeInteractor() {
      return new MeInteractor(provideApiProvider.get(), providePreferencesHelperProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), provideLocaleHelperProvider.get());
    }

    /**
     * Fills fields from the base class outward: the support activity injector, then BaseActivity,
     * TrialBaseActivity and finally KashaStepsActivity. Each provider is read at injection time,
     * so a field holds whatever its provider yields at that moment.
     */
    private KashaStepsActivity injectKashaStepsActivity(KashaStepsActivity instance) {
      // This injector and the fragment injector set further down come from two separate calls, so
      // they are distinct objects even though both dispatch over the same map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      TrialBaseActivity_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
      KashaStepsActivity_MembersInjector.injectMMeInteractor(instance, getMeInteractor());
      KashaStepsActivity_MembersInjector.injectPromoFactory(instance, providePromoFactoryProvider.get());
      return instance;
    }

    /**
     * One factory per fragment injection. checkNotNull rejects a null fragment with a
     * NullPointerException before any subcomponent is created.
     */
    private final class KashaDoubleHorizontalWhiteFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent create(
          KashaDoubleHorizontalWhiteFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaDoubleHorizontalWhiteFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state. Injection acts on the instance passed to inject, not on the one given to the
     * constructor.
     */
    private final class KashaDoubleHorizontalFinalFragmentSubcomponentImpl implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent {
      private KashaDoubleHorizontalFinalFragmentSubcomponentImpl(
          KashaDoubleHorizontalFinalFragment kashaDoubleHorizontalFinalFragmentArg) {

      }

      @Override
      public void inject(KashaDoubleHorizontalFinalFragment fragment) {
        injectKashaDoubleHorizontalFinalFragment(fragment);
      }

      /**
       * Same field set and order as the other steps fragments. The values come from the root
       * component at the moment of injection.
       */
      private KashaDoubleHorizontalFinalFragment injectKashaDoubleHorizontalFinalFragment(KashaDoubleHorizontalFinalFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * Holds no state. Injection acts on the instance passed to inject, not on the one given to the
     * constructor.
     */
    private final class KashaDoubleHorizontalWhiteFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent {
      private KashaDoubleHorizontalWhiteFragmentSubcomponentImpl(
          KashaDoubleHorizontalWhiteFragment kashaDoubleHorizontalWhiteFragmentArg) {

      }

      @Override
      public void inject(KashaDoubleHorizontalWhiteFragment fragment) {
        injectKashaDoubleHorizontalWhiteFragment(fragment);
      }

      /**
       * Sets only DaggerFragment and BaseFragment fields. Unlike the activity, these fragments get
       * no MeInteractor, funnel response, billing wrapper or notification center from here, but
       * they do get the auth service, which the activity does not.
       */
      private KashaDoubleHorizontalWhiteFragment injectKashaDoubleHorizontalWhiteFragment(
          KashaDoubleHorizontalWhiteFragment instance) {
        // Taken from the enclosing activity subcomponent, so child fragments of this fragment
        // dispatch against the activity's map, each through a fresh injector instance.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * One factory per fragment injection. checkNotNull throws on a null fragment before the
     * subcomponent is built.
     */
    private final class KashaTrialUpgradeFragmentSubcomponentFactory implements KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent create(
          KashaTrialUpgradeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaTrialUpgradeFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaTrialUpgradeFragmentSubcomponentImpl implements KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent {
      private KashaTrialUpgradeFragmentSubcomponentImpl(KashaTrialUpgradeFragment kashaTrialUpgradeFragmentArg) {

      }

      @Override
      public void inject(KashaTrialUpgradeFragment fragment) {
        injectKashaTrialUpgradeFragment(fragment);
      }

      /**
       * Same field set and order as the white and motion fragments. A new BaseFragment dependency
       * has to be added to all three injectors.
       */
      private KashaTrialUpgradeFragment injectKashaTrialUpgradeFragment(
          KashaTrialUpgradeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * One factory per fragment injection. checkNotNull throws on a null fragment before the
     * subcomponent is built.
     */
    private final class KashaHorizontalMotionFragmentSubcomponentFactory implements KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent create(
          KashaHorizontalMotionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaHorizontalMotionFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaHorizontalMotionFragmentSubcomponentImpl implements KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent {
      private KashaHorizontalMotionFragmentSubcomponentImpl(
          KashaHorizontalMotionFragment kashaHorizontalMotionFragmentArg) {

      }

      @Override
      public void inject(KashaHorizontalMotionFragment fragment) {
        injectKashaHorizontalMotionFragment(fragment);
      }

      /**
       * Same field set and order as the white and upgrade fragments. A new BaseFragment dependency
       * has to be added to all three injectors.
       */
      private KashaHorizontalMotionFragment injectKashaHorizontalMotionFragment(
          KashaHorizontalMotionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Builds a fresh subcomponent for one KashaStep6Fragment instance each time the fragment is
     * injected.
     */
    private final class KashaStep6FragmentSubcomponentFactory implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent create(KashaStep6Fragment instance) {
        // A null fragment fails here with NullPointerException, before any subcomponent exists or
        // any field is touched.
        Preconditions.checkNotNull(instance);
        return new KashaStep6FragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent bound to a single KashaStep6Fragment. It keeps no state of its own, so each
     * injection takes its values from the enclosing components.
     */
    private final class KashaStep6FragmentSubcomponentImpl implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent {
      private KashaStep6FragmentSubcomponentImpl(KashaStep6Fragment fragment) {

      }

      /**
       * The instance returned by the helper is discarded; the helper works on the passed fragment
       * in place.
       */
      @Override
      public void inject(KashaStep6Fragment kashaStep6Fragment) {
        injectKashaStep6Fragment(kashaStep6Fragment);
      }

      /**
       * Sets fields on an already constructed fragment. The AndroidInjector goes in first so the
       * DaggerFragment part is complete before the BaseFragment fields. Each value is fetched from
       * its provider on this call, so whether two fragments share an instance depends on how each
       * provider is bound.
       */
      private KashaStep6Fragment injectKashaStep6Fragment(KashaStep6Fragment instance) {
        // Hands the fragment the activity-level dispatching injector rather than the app-level
        // one. Fragments nested inside it are then resolved against the bindings of the steps
        // activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a direct method call on the root component rather than
        // from a provider field. It is evaluated again on every injection.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        // Keep this list in step with the injected fields of BaseFragment. A field that is left
        // out here stays at its default value, with no error at injection time.
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Despite the module interface name, this subcomponent serves KashaSingleImageFragment. Search
     * by the fragment type when tracing where it is bound.
     */
    private final class KashaSingleImageFragmentSubcomponentImpl implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent {
      private KashaSingleImageFragmentSubcomponentImpl(KashaSingleImageFragment fragment) {

      }


      /**
       * Injection is delegated to the same kind of helper used by the other fragment
       * subcomponents: the AndroidInjector first, then the BaseFragment fields.
       */
      @Override
      public void inject(KashaSingleImageFragment kashaSingleImageFragment) {
        injectKashaSingleImageFragment(kashaSingleImageFragment);
      }
      private KashaSingleImageFragment injectKashaSingleImageFragment(KashaSingleImageFragment instance) {
        // Qualified with the activity subcomponent's this, so fragments inside this fragment
        // dispatch through the Kasha steps activity's injector, not the app-wide one the other
        // fragments get.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
            KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Factory for KashaTaimiFragment. Like the others, it rejects null and builds one subcomponent
     * per injected instance.
     */
    private final class KashaTaimiFragmentSubcomponentFactory implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent create(KashaTaimiFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaTaimiFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaTaimiFragmentSubcomponentImpl implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent {
      private KashaTaimiFragmentSubcomponentImpl(KashaTaimiFragment fragment) {

      }

      @Override
      public void inject(KashaTaimiFragment kashaTaimiFragment) {
        injectKashaTaimiFragment(kashaTaimiFragment);
      }

      /**
       * Same order as the other fragments: the activity-level AndroidInjector first, then the
       * shared BaseFragment fields from the root component.
       */
      private KashaTaimiFragment injectKashaTaimiFragment(KashaTaimiFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * Factory for KashaStepInfoFragment. A null instance throws before construction.
     */
    private final class KashaStepInfoFragmentSubcomponentFactory implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent create(KashaStepInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepInfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepInfoFragmentSubcomponentImpl implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent {
      private KashaStepInfoFragmentSubcomponentImpl(KashaStepInfoFragment fragment) {

      }

      @Override
      public void inject(KashaStepInfoFragment kashaStepInfoFragment) {
        injectKashaStepInfoFragment(kashaStepInfoFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields. Every provider is queried
       * on each call.
       */
      private KashaStepInfoFragment injectKashaStepInfoFragment(KashaStepInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * The module interface is named after a safety result fragment, but the type it binds is
     * KashaDoubleHorizontalFinalFragment. Requests for that fragment type arrive here.
     */
    private final class KashaDoubleHorizontalFinalFragmentSubcomponentFactory implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent create(KashaDoubleHorizontalFinalFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaDoubleHorizontalFinalFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Factory for KashaDoubleTrialHorizontalFragment. A null instance throws before construction.
     */
    private final class KashaDoubleTrialHorizontalFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent create(KashaDoubleTrialHorizontalFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaDoubleTrialHorizontalFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaDoubleTrialHorizontalFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent {
      private KashaDoubleTrialHorizontalFragmentSubcomponentImpl(KashaDoubleTrialHorizontalFragment fragment) {

      }

      @Override
      public void inject(KashaDoubleTrialHorizontalFragment kashaDoubleTrialHorizontalFragment) {
        injectKashaDoubleTrialHorizontalFragment(kashaDoubleTrialHorizontalFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaDoubleTrialHorizontalFragment injectKashaDoubleTrialHorizontalFragment(KashaDoubleTrialHorizontalFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * The module interface spells the name as Bubbels while the fragment type is
     * KashaStepUpsaleBubblesFragment. Both spellings have to be kept as they are for the binding
     * to resolve.
     */
    private final class KashaStepUpsaleBubblesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent create(KashaStepUpsaleBubblesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleBubblesFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleBubblesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent {
      private KashaStepUpsaleBubblesFragmentSubcomponentImpl(KashaStepUpsaleBubblesFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleBubblesFragment kashaStepUpsaleBubblesFragment) {
        injectKashaStepUpsaleBubblesFragment(kashaStepUpsaleBubblesFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaStepUpsaleBubblesFragment injectKashaStepUpsaleBubblesFragment(KashaStepUpsaleBubblesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * Factory for KashaStepUpsaleDoubleTrialFragment. A null instance throws before construction.
     */
    private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent create(KashaStepUpsaleDoubleTrialFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent {
      private KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(KashaStepUpsaleDoubleTrialFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleDoubleTrialFragment kashaStepUpsaleDoubleTrialFragment) {
        injectKashaStepUpsaleDoubleTrialFragment(kashaStepUpsaleDoubleTrialFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaStepUpsaleDoubleTrialFragment injectKashaStepUpsaleDoubleTrialFragment(KashaStepUpsaleDoubleTrialFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    /**
     * Factory for KashaStepUpsaleFeaturesFragment. A null instance throws before construction.
     */
    private final class KashaStepUpsaleFeaturesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent create(KashaStepUpsaleFeaturesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleFeaturesFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleFeaturesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent {
      private KashaStepUpsaleFeaturesFragmentSubcomponentImpl(KashaStepUpsaleFeaturesFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleFeaturesFragment kashaStepUpsaleFeaturesFragment) {
        injectKashaStepUpsaleFeaturesFragment(kashaStepUpsaleFeaturesFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields. A provider that throws
       * leaves the fragment partly injected, because the earlier fields are already set.
       */
      private KashaStepUpsaleFeaturesFragment injectKashaStepUpsaleFeaturesFragment(KashaStepUpsaleFeaturesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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

    private final class KashaSingleImageFragmentSubcomponentFactory
        implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent create(KashaSingleImageFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
      return
        new KashaSingleImageFragmentSubcomponentImpl(fragment);
      }
    }
  }
  private final class KashaStepsActivitySubcomponentFactory
      implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent create(KashaStepsActivity activity) {
      // A null activity throws NullPointerException here, so no subcomponent exists without a
      // target.
      Preconditions.checkNotNull(activity);
    return
      new KashaStepsActivitySubcomponentImpl(activity);
    }
  }
  private final class PromoFeatureFragmentSubcomponentImpl
      implements PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent {
    /**
     * The fragment is not kept. The same target is passed again to inject, which is where its
     * fields get filled.
     */
    private PromoFeatureFragmentSubcomponentImpl(PromoFeatureFragment fragment) {}

    @Override
    public void inject(PromoFeatureFragment fragment) {
      injectPromoFeatureFragment(fragment);
    }

    private PromoFeatureFragment injectPromoFeatureFragment(PromoFeatureFragment instance) {
      // The Android injector is set first, then the BaseFragment fields. Every value is taken from
      // a provider once, when inject runs, so the fragment keeps what was returned then rather
      // than looking it up again later.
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

  private final class PromoFeatureFragmentSubcomponentFactory implements PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory {
    @Override
    public PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent create(PromoFeatureFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(fragment);
    return
      new PromoFeatureFragmentSubcomponentImpl(fragment);
    }
  }
  private final class PromoInfoFragmentSubcomponentImpl
      implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent {
    private PromoInfoFragmentSubcomponentImpl(PromoInfoFragment fragment) {}

    @Override
    public void inject(PromoInfoFragment fragment) {
      injectPromoInfoFragment(fragment);
    }

    private PromoInfoFragment injectPromoInfoFragment(PromoInfoFragment instance) {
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

  private final class PromoInfoFragmentSubcomponentFactory
      implements PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory {
    @Override
    public PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent create(PromoInfoFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(fragment);
    return
      new PromoInfoFragmentSubcomponentImpl(fragment);
    }
  }
  private final class DynamicPromoFragmentSubcomponentImpl
      implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent {
    private DynamicPromoFragmentSubcomponentImpl(DynamicPromoFragment fragment) {}

    @Override
    public void inject(DynamicPromoFragment fragment) {
      injectDynamicPromoFragment(fragment);
    }

    private DynamicPromoFragment injectDynamicPromoFragment(DynamicPromoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      // PreferencesHelper is read from the provider a second time for this fragment's own field.
      // The base field and this one hold the same object only if that provider returns one
      // instance.
      DynamicPromoFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
      // Set after all BaseFragment fields, so by the time inject returns the fragment holds both
      // its base services and its presenter.
      DynamicPromoFragment_MembersInjector.injectPresenter(instance, getDynamicPromoPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call, so each injected DynamicPromoFragment gets its own
     * presenter. Its context, services and preferences are whatever the providers return at that
     * moment.
     */
    private DynamicPromoPresenter getDynamicPromoPresenter() {
      return new DynamicPromoPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
    }
  }

  private final class DynamicPromoFragmentSubcomponentFactory
      implements PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory {
    @Override
    public PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent create(DynamicPromoFragment fragment) {
      // A null fragment throws NullPointerException. Each call returns a new subcomponent, and
      // injecting through it builds a new presenter.
      Preconditions.checkNotNull(fragment);
    return
      new DynamicPromoFragmentSubcomponentImpl(fragment);
    }
  }
  private final class MainTrackingServiceSubcomponentImpl
      implements ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent {
    private MainTrackingServiceSubcomponentImpl(MainTrackingService service) {}

    @Override
    public void inject(MainTrackingService service) {
      injectMainTrackingService(service);
    }

    /**
     * Only BaseTrackingService fields are filled here, so the service has nothing injected beyond
     * what its base class declares. The location interactor comes from the helper below, not from
     * a shared provider.
     */
    private MainTrackingService injectMainTrackingService(MainTrackingService instance) {
      BaseTrackingService_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseTrackingService_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseTrackingService_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseTrackingService_MembersInjector.injectMLocationInteractor(instance, getLocationInteractor());
      BaseTrackingService_MembersInjector.injectAnalyticsUtils(instance, provideAnalyticsUtilsProvider.get());
      BaseTrackingService_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Creates a new LocationInteractor for each injected service, wrapping the ApiService the
     * provider returns at that time.
     */
    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(provideApiProvider.get());
    }
  }

  private final class MainTrackingServiceSubcomponentFactory
      implements ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory {
    @Override
    public ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent create(MainTrackingService service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new MainTrackingServiceSubcomponentImpl(service);
    }
  }
  private final class WebSocketServiceSubcomponentImpl
      implements ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent {
    private WebSocketServiceSubcomponentImpl(WebSocketService service) {}

    @Override
    public void inject(WebSocketService service) {
      injectWebSocketService(service);
    }

    /**
     * None of these fields is set until inject returns, so the service must be injected before it
     * reads the database, preferences, notification centre or socket connection.
     */
    private WebSocketService injectWebSocketService(WebSocketService instance) {
      WebSocketService_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      WebSocketService_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      WebSocketService_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      WebSocketService_MembersInjector.injectSocketConnection(instance, providesSocketServiceProvider.get());
      return instance;
    }
  }

  private final class WebSocketServiceSubcomponentFactory
      implements ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory {
    @Override
    public ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent create(WebSocketService service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new WebSocketServiceSubcomponentImpl(service);
    }
  }
  private final class TrackPushReceiverSubcomponentImpl
      implements ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent {
    private TrackPushReceiverSubcomponentImpl(TrackPushReceiver receiver) {}

    @Override
    public void inject(TrackPushReceiver receiver) {
      injectTrackPushReceiver(receiver);
    }

    private TrackPushReceiver injectTrackPushReceiver(TrackPushReceiver instance) {
      TrackPushReceiver_MembersInjector.injectApiService(instance, provideApiProvider.get());
      TrackPushReceiver_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      TrackPushReceiver_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
      return instance;
    }
  }

  private final class TrackPushReceiverSubcomponentFactory
      implements ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent create(TrackPushReceiver receiver) {
      // A null receiver throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(receiver);
    return
      new TrackPushReceiverSubcomponentImpl(receiver);
    }
  }
  private final class HilyInstallRefererReceiverSubcomponentImpl
      implements ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent {
    private HilyInstallRefererReceiverSubcomponentImpl(HilyInstallRefererReceiver receiver) {}

    /**
     * Does nothing, so this receiver gets no fields from this component.
     */
    @Override
    public void inject(HilyInstallRefererReceiver receiver) {
      }
  }
  private final class HilyInstallRefererReceiverSubcomponentFactory
      implements ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent create(HilyInstallRefererReceiver receiver) {
      // A null receiver is rejected even though its subcomponent injects nothing.
      Preconditions.checkNotNull(receiver);
    return
      new HilyInstallRefererReceiverSubcomponentImpl(receiver);
    }
  }
  private final class ShareStateReceiverSubcomponentImpl
      implements ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent {
    private ShareStateReceiverSubcomponentImpl(ShareStateReceiver receiver) {}

    @Override
    public void inject(ShareStateReceiver receiver) {
      injectShareStateReceiver(receiver);
    }

    /**
     * TrackService is the only field this receiver is given.
     */
    private ShareStateReceiver injectShareStateReceiver(ShareStateReceiver instance) {
      ShareStateReceiver_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      return instance;
    }
  }

  private final class ShareStateReceiverSubcomponentFactory
      implements ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent create(ShareStateReceiver receiver) {
      // A null receiver throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(receiver);
    return
      new ShareStateReceiverSubcomponentImpl(receiver);
    }
  }
  private final class NotificationBigPictureReplyIntentSreviceSubcomponentImpl
      implements ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent {
    private NotificationBigPictureReplyIntentSreviceSubcomponentImpl(NotificationBigPictureReplyIntentSrevice service) {}

    @Override
    public void inject(NotificationBigPictureReplyIntentSrevice service) {
      injectNotificationBigPictureReplyIntentSrevice(service);
    }

    /**
     * Fills the fields declared on BaseNotificationReplyService, including the notification
     * service and the context, from their providers at injection time.
     */
    private NotificationBigPictureReplyIntentSrevice injectNotificationBigPictureReplyIntentSrevice(NotificationBigPictureReplyIntentSrevice instance) {
      BaseNotificationReplyService_MembersInjector.injectApiService(instance, provideApiProvider.get());
      BaseNotificationReplyService_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
      BaseNotificationReplyService_MembersInjector.injectNotificationServiceImpl(instance, provideNotificationServiceProvider.get());
      BaseNotificationReplyService_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
      BaseNotificationReplyService_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }

  private final class NotificationBigPictureReplyIntentSreviceSubcomponentFactory
      implements ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory {
    @Override
    public ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent create(
        NotificationBigPictureReplyIntentSrevice service) {
      // A null service throws NullPointerException. Each call returns a new subcomponent.
      Preconditions.checkNotNull(service);
    return
      new NotificationBigPictureReplyIntentSreviceSubcomponentImpl(service);
    }
  }

    private final class NotificationMessageReplyIntentSreviceSubcomponentImpl
            implements ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent {
        private NotificationMessageReplyIntentSreviceSubcomponentImpl(
                NotificationMessageReplyIntentSrevice notificationMessageService) {
        }

        @Override
        public void inject(NotificationMessageReplyIntentSrevice notificationMessageService) {
            injectNotificationMessageReplyIntentSrevice(notificationMessageService);
        }

        /**
         * Fills all five base reply-service fields on the given instance and returns that same
         * instance. Each call pulls fresh values from the providers.
         */
        private NotificationMessageReplyIntentSrevice injectNotificationMessageReplyIntentSrevice(
                NotificationMessageReplyIntentSrevice instance) {
            BaseNotificationReplyService_MembersInjector.injectApiService(
                    instance, provideApiProvider.get());
            BaseNotificationReplyService_MembersInjector.injectDatabaseHelper(
                    instance, getDatabaseHelper());
            BaseNotificationReplyService_MembersInjector.injectNotificationServiceImpl(
                    instance, provideNotificationServiceProvider.get());
            BaseNotificationReplyService_MembersInjector.injectTrackService(
                    instance, provideTrackApiProvider.get());
            BaseNotificationReplyService_MembersInjector.injectContext(
                    instance, provideContextProvider.get());
            return instance;
        }
    }

    private final class NotificationMessageReplyIntentSreviceSubcomponentFactory
            implements ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory {
        @Override
        public ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent create(
                NotificationMessageReplyIntentSrevice notificationMessageService) {
            // A null service fails here with a NullPointerException, before any subcomponent is
            // made.
            Preconditions.checkNotNull(notificationMessageService);
            return new NotificationMessageReplyIntentSreviceSubcomponentImpl(notificationMessageService);
        }
    }

    private final class DeleteGcmReceiverSubcomponentImpl
            implements ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent {
        private DeleteGcmReceiverSubcomponentImpl(DeleteGcmReceiver deleteGcmReceiver) {
        }

        @Override
        public void inject(DeleteGcmReceiver deleteGcmReceiver) {
            injectDeleteGcmReceiver(deleteGcmReceiver);
        }

        /**
         * The receiver gets only track service, database helper and notification service. Unlike
         * the reply service, it gets no ApiService or Context.
         */
        private DeleteGcmReceiver injectDeleteGcmReceiver(DeleteGcmReceiver instance) {
            DeleteGcmReceiver_MembersInjector.injectTrackService(
                    instance, provideTrackApiProvider.get());
            DeleteGcmReceiver_MembersInjector.injectDatabaseHelper(
                    instance, getDatabaseHelper());
            DeleteGcmReceiver_MembersInjector.injectNotificationServiceImpl(
                    instance, provideNotificationServiceProvider.get());
            return instance;
        }
    }

    private final class DeleteGcmReceiverSubcomponentFactory
            implements ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory {
        @Override
        public ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent create(
                DeleteGcmReceiver deleteGcmReceiver) {
            // A null receiver fails here with a NullPointerException, before any subcomponent is
            // made.
            Preconditions.checkNotNull(deleteGcmReceiver);
            return new DeleteGcmReceiverSubcomponentImpl(deleteGcmReceiver);
        }
    }

    /**
     * Builder for the root component. The application is its only required input.
     */
    private static final class Builder implements AppComponent.Builder {
        private BaseAppDelegateImpl application;

        @Override
        public DaggerAppComponent.Builder application(BaseAppDelegateImpl application) {
            // Null is rejected when it is passed in, not later at build time.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application(...) was never called, so no component
            // exists without one.
            Preconditions.checkBuilderRequirement(application, BaseAppDelegateImpl.class);
            // Every build creates new module instances, so two components built this way share no
            // module state.
            return new DaggerAppComponent(new AppModule(),
                    new SocketModule(),
                    new NetModule(),
                    new DataModule(),
                    new PromoModule(),
                    new SupportModule(),
                    new DataFetchModule(),
                    application);
        }
    }
}
