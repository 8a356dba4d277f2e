/*
 * Supplies SimpleWorkerFactory to Dagger. It resolves the map from ListenableWorker subclasses to
 * ChildWorkerFactory providers and passes that map to the constructor.
 */
package com.welvonor.app.data.workers.factory;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SimpleWorkerFactory_Factory implements Factory<SimpleWorkerFactory> {
  /**
   * The map is keyed by worker class. Its values are providers, so reading the map builds no child
   * factory until one is looked up.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public SimpleWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public SimpleWorkerFactory get() {
    // The map is fetched on every get(), so each new SimpleWorkerFactory receives whatever map the
    // graph provides at that time.
    return newInstance(workerFactoriesProvider.get());
  }

  public static SimpleWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new SimpleWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static SimpleWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new SimpleWorkerFactory(workerFactories);
  }
}
