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
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep1Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep2Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindComplaintStep3Fragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchInfoFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp.CompatQuizEditPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep2Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep3Fragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.mvp.ExpiredMatchesPresenter;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent implementations and factories that inject the fragments hosted
// by the fragment container activity.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // These provider fields are read on every fragment injection by the nested subcomponents. Each
  // must be assigned before the first fragment is injected, or get() fails with a
  // NullPointerException.
  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  // This holds one factory and implementation pair per fragment type shown in this activity. Each
  // factory call creates a new subcomponent, so nothing is carried between fragments except what
  // the outer providers return.
  private final class FragmentContainerActivitySubcomponentImpl
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {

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

    private final class VideoViewFragmentSubcomponentImpl implements FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent {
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
  }
}
