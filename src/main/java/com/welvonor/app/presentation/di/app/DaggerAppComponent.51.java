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
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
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
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity_MembersInjector;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are read directly by the nested activity and fragment
 * subcomponents, so every one of them must be set before any inject call reaches those classes; a
 * null field only surfaces as a NullPointerException during injection.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> provideApiProvider;
  private Provider<AuthService> provideAuthApiProvider;
  private Provider<BillingWrapper> provideBillingWrapperProvider;
  private Provider<Context> provideContextProvider;
  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;
  private Provider<LocaleHelper> provideLocaleHelperProvider;
  private Provider<PreferencesHelper> providePreferencesHelperProvider;
  private Provider<PromoFactory> providePromoFactoryProvider;
  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Subcomponent for one KashaStepsActivity. It owns the fragment subcomponent factory providers,
   * and fragments attached to this activity are injected from these plus the root providers.
   */
  private final class KashaStepsActivitySubcomponentImpl implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent {
    /**
     * Module, subcomponent and field names do not always agree (BindGirlsTrialFragment produces
     * KashaSingleImageFragmentSubcomponent, BindKashaStepUpsaleBubbels produces
     * ...BubblesFragmentSubcomponent), so renaming one side means updating the type references
     * here by hand.
     */
    private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory> kashaSingleImageFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory> kashaTaimiFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory> kashaStep6FragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory> kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory> kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory> kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory> kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory> kashaStepInfoFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory> kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory> kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory> kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory> kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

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
  }
}
