/*
 * Produces a BoostFactory on demand by fetching a FunnelResponse from its provider and passing it
 * to the BoostFactory constructor.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostFactory_Factory implements Factory<BoostFactory> {
  private final Provider<FunnelResponse> funnelResponseProvider;

  public BoostFactory_Factory(Provider<FunnelResponse> funnelResponseProvider) {
    this.funnelResponseProvider = funnelResponseProvider;
  }

  @Override
  public BoostFactory get() {
    return newInstance(funnelResponseProvider.get());
  }

  public static BoostFactory_Factory create(Provider<FunnelResponse> funnelResponseProvider) {
    return new BoostFactory_Factory(funnelResponseProvider);
  }

  /**
   * Lets callers build a BoostFactory straight from a FunnelResponse, without any provider.
   */
  public static BoostFactory newInstance(FunnelResponse funnelResponse) {
    return new BoostFactory(funnelResponse);
  }
}
