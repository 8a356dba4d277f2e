/*
 * Exposes the DatabaseHelper interface by asking databaseHelperProvider for a DatabaseHelperImpl
 * and passing it through DataModule.provideDataBaseHelper. Code that injects DatabaseHelper
 * depends only on the interface, while the concrete class is built by its own provider.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.DatabaseHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataBaseHelperFactory implements Factory<DatabaseHelper> {
  private final DataModule module;

  private final Provider<DatabaseHelperImpl> databaseHelperProvider;

  public DataModule_ProvideDataBaseHelperFactory(DataModule module,
      Provider<DatabaseHelperImpl> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDataBaseHelper(module, databaseHelperProvider.get());
  }

  public static DataModule_ProvideDataBaseHelperFactory create(DataModule module,
      Provider<DatabaseHelperImpl> databaseHelperProvider) {
    return new DataModule_ProvideDataBaseHelperFactory(module, databaseHelperProvider);
  }

  /**
   * Whatever the module returns for the given implementation is what consumers of DatabaseHelper
   * receive. Preconditions throws when that value is null.
   */
  public static DatabaseHelper provideDataBaseHelper(DataModule instance,
      DatabaseHelperImpl databaseHelper) {
    return Preconditions.checkNotNull(instance.provideDataBaseHelper(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
