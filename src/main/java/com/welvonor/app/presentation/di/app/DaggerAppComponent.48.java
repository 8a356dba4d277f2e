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
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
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
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The Provider fields below are shared by every nested subcomponent, which reads
 * them through the enclosing instance rather than holding copies. They are not final, so each must
 * be assigned before any subcomponent injects; otherwise get() throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<BillingWrapper> provideBillingWrapperProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  /**
   * Per-activity subcomponent for KashaBlurActivity. It is an inner, non-static class so its
   * fragment subcomponents can reach both its own factory providers and the root providers.
   */
  private final class KashaBlurActivitySubcomponentImpl implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent {
    /**
     * One factory provider per fragment type this activity can host. Module names do not always
     * match the fragment they bind: BindGirlsTrialFragment yields the KashaSingleImageFragment
     * subcomponent, so search by fragment name when changing a binding.
     */
    private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory> kashaSingleImageFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory> kashaTaimiFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory> kashaStep6FragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory> kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory> kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory> kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory> kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory> kashaStepInfoFragmentSubcomponentFactoryProvider;

    /**
     * Bound through BindKashaSafetyResultFragment, but the subcomponent and the fragment it
     * injects are KashaDoubleHorizontalFinalFragment.
     */
    private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory> kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory> kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

    /**
     * BindKashaUpgradeFragment binds the KashaTrialUpgradeFragment subcomponent.
     */
    private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory> kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory> kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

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
  }
}
