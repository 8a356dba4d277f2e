/*
 * Injects every dependency of a KashaStepsActivity, walking its field-owning types from the
 * dagger.android support activity through BaseActivity and TrialBaseActivity down to the
 * activity's own two fields. The thirteen providers are fixed at construction. Each injectMembers
 * call reads each provider once and routes the value to the static setter of the type that
 * declares the field. The two setters at the bottom are public and static, so other code in the
 * injection setup can assign those two fields without building a whole injector.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the fragment injectors, this one adds billing, in-app notification, funnel and
 * fragment-injector bindings. It also writes two fields that belong to KashaStepsActivity itself.
 */
public final class KashaStepsActivity_MembersInjector implements MembersInjector<KashaStepsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * This has the same type as androidInjectorProvider, so the compiler cannot catch the two being
   * swapped in the constructor or create. Only their position in the argument list decides which
   * one becomes the activity's androidInjector and which becomes BaseActivity's fragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<MeInteractor> mMeInteractorProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  /**
   * Stores all thirteen providers without null checks. Any missing one surfaces only as a failure
   * inside injectMembers.
   */
  public KashaStepsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<MeInteractor> mMeInteractorProvider, Provider<PromoFactory> promoFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mIabWrapperProvider = mIabWrapperProvider;
    this.mInAppNotificationCenterProvider = mInAppNotificationCenterProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mMeInteractorProvider = mMeInteractorProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  /**
   * Mirrors the constructor's thirteen parameters in the same order and adds no logic of its own.
   */
  public static MembersInjector<KashaStepsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<MeInteractor> mMeInteractorProvider, Provider<PromoFactory> promoFactoryProvider) {
    return new KashaStepsActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, funnelResponseProvider, mMeInteractorProvider, promoFactoryProvider);
  }

  /**
   * One call performs thirteen get calls. The setters run in parent-to-child order: one
   * dagger.android setter, nine BaseActivity setters, one TrialBaseActivity setter, then the two
   * local ones. If a get throws, every later field stays unset.
   */
  @Override
  public void injectMembers(KashaStepsActivity instance) {
    // Fills the injector field declared by the dagger.android support activity. It comes from
    // androidInjectorProvider, not from fragmentInjectorProvider, even though the two have the
    // same type.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The FunnelResponse field is declared on TrialBaseActivity. The value is whatever the
    // provider returns at this moment, read once per injection.
    TrialBaseActivity_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    // Uses this class's own static setters rather than a parent injector's, because these two
    // fields belong to KashaStepsActivity.
    injectMMeInteractor(instance, mMeInteractorProvider.get());
    injectPromoFactory(instance, promoFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so mMeInteractor must be visible from this package. A null
   * instance raises NullPointerException, and a null interactor is stored as is.
   */
  public static void injectMMeInteractor(KashaStepsActivity instance, MeInteractor mMeInteractor) {
    instance.mMeInteractor = mMeInteractor;
  }

  /**
   * Same direct field write as above, for promoFactory; no check is made on either argument.
   */
  public static void injectPromoFactory(KashaStepsActivity instance, PromoFactory promoFactory) {
    instance.promoFactory = promoFactory;
  }
}
