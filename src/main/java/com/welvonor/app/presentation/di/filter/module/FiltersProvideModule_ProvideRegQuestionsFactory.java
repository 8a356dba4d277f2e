/*
 * Supplies FunnelResponse.RegQuestions to the graph. Each get() fetches a FunnelResponse from its
 * provider, passes it to FiltersProvideModule.provideRegQuestions and refuses a null result. The
 * static create and provideRegQuestions methods let callers build the factory or run the same
 * provision without holding an instance.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersProvideModule_ProvideRegQuestionsFactory implements Factory<FunnelResponse.RegQuestions> {
  /**
   * The module instance whose provideRegQuestions does the actual extraction.
   */
  private final FiltersProvideModule module;

  /**
   * Held as a Provider rather than a value, so the FunnelResponse is resolved only when get()
   * runs.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  public FiltersProvideModule_ProvideRegQuestionsFactory(FiltersProvideModule module,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.module = module;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  @Override
  public FunnelResponse.RegQuestions get() {
    // This class keeps no cache, so every call asks the provider again and calls the module again.
    return provideRegQuestions(module, funnelResponseProvider.get());
  }

  public static FiltersProvideModule_ProvideRegQuestionsFactory create(
      FiltersProvideModule module, Provider<FunnelResponse> funnelResponseProvider) {
    return new FiltersProvideModule_ProvideRegQuestionsFactory(module, funnelResponseProvider);
  }

  public static FunnelResponse.RegQuestions provideRegQuestions(FiltersProvideModule instance,
      FunnelResponse funnelResponse) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null never reaches an injected field.
    return Preconditions.checkNotNull(instance.provideRegQuestions(funnelResponse), "Cannot return null from a non-@Nullable @Provides method");
  }
}
