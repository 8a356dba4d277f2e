package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.CountersInteractor;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswerMoreFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswersEditFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprCornerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprPagerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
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
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindFacebookPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.social.PhotoSocialModule_BindGalleryPhotoPickerFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindEditProfileFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindForogtPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindRecoveryPasswordFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticProfileFragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticsTabFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.main.MainPresenter;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root application component. It holds the app-wide providers below, and the inner
 * MainActivitySubcomponentImpl reaches them through DaggerAppComponent.this, so every
 * main-activity graph shares these same provider objects. Whether a provider returns one shared
 * instance or a new one on each get() is decided where that provider is built, not at the call
 * sites in this class.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields are not final. Each one must be assigned before any subcomponent calls
     * get() on it; a call made while the field is still null throws a NullPointerException inside
     * the subcomponent method that made it.
     */
    private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<AuthService> provideAuthApiProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<PromoFactory> providePromoFactoryProvider;

    private Provider<TrackService> provideTrackApiProvider;

    private Provider<UserSympathyService> userSympathyServiceProvider;

    /**
     * Per-activity graph for MainActivity. It is a non-static inner class, so it keeps a reference
     * to the enclosing DaggerAppComponent for as long as it lives, and reads app-level bindings
     * through DaggerAppComponent.this. Fragment bindings are stored as Provider objects that wrap
     * subcomponent factories, so a factory object is only created when a fragment of that type is
     * injected.
     */
    private final class MainActivitySubcomponentImpl
            implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
        /**
         * One field per fragment binding. The field is named after the subcomponent, while its
         * generic type names the module holder class. The two spellings can differ, as with
         * MainModule_BindBlackListFragment and BlacklistFragmentSubcomponent, so search by both
         * names when tracing a binding.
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
         * The holder here is CompatQuizModule_BindCompatQuizAnswerMoreFragment, but the
         * subcomponent it declares is CompatQuizQuitDialogFragmentSubcomponent. Searching for only
         * one of the two names will miss this binding.
         */
        private Provider<CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory> compatQuizQuitDialogFragmentSubcomponentFactoryProvider;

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
    }
}
