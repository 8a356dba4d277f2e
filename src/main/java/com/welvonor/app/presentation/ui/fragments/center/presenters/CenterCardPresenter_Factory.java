/*
 * Builds CenterCardPresenter objects in two stages. get passes four provider values to the
 * constructor through newInstance. It then sets mInteractor and boostFactory through the static
 * setters of CenterCardPresenter_MembersInjector. Each get call asks all six providers again and
 * returns a newly constructed presenter.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters;

import android.content.Context;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterCardPresenter_Factory implements Factory<CenterCardPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PromoFactory> mPromoFactoryProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * A second PromoFactory provider, separate from mPromoFactoryProvider. Both have the same type,
   * so swapping them in the constructor call would still compile but would pass each value to the
   * other parameter.
   */
  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<CenterInteractor> mInteractorProvider;

  private final Provider<BoostFactory> boostFactoryProvider;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public CenterCardPresenter_Factory(Provider<Context> contextProvider,
      Provider<PromoFactory> mPromoFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    this.contextProvider = contextProvider;
    this.mPromoFactoryProvider = mPromoFactoryProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.boostFactoryProvider = boostFactoryProvider;
  }

  @Override
  public CenterCardPresenter get() {
    // The constructor runs before the two field setters below. While it runs, this path has not
    // yet set mInteractor or boostFactory.
    CenterCardPresenter instance = newInstance(contextProvider.get(), mPromoFactoryProvider.get(), funnelResponseProvider.get(), promoFactoryProvider.get());
    CenterCardPresenter_MembersInjector.injectMInteractor(instance, mInteractorProvider.get());
    CenterCardPresenter_MembersInjector.injectBoostFactory(instance, boostFactoryProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, and takes its arguments in the same order.
   */
  public static CenterCardPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PromoFactory> mPromoFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<CenterInteractor> mInteractorProvider,
      Provider<BoostFactory> boostFactoryProvider) {
    return new CenterCardPresenter_Factory(contextProvider, mPromoFactoryProvider, funnelResponseProvider, promoFactoryProvider, mInteractorProvider, boostFactoryProvider);
  }

  /**
   * Creates a presenter without field injection. A caller that uses it alone must set mInteractor
   * and boostFactory itself, for example with the static methods of the members injector.
   */
  public static CenterCardPresenter newInstance(Context context, PromoFactory mPromoFactory,
      FunnelResponse funnelResponse, PromoFactory promoFactory) {
    return new CenterCardPresenter(context, mPromoFactory, funnelResponse, promoFactory);
  }
}
