/*
 * Produces a TokenDao for Dagger by combining the RoomModule instance with a database fetched from
 * its provider on each request.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.TokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesPushTokenDaoFactory implements Factory<TokenDao> {
  private final RoomModule module;

  /**
   * Kept as a Provider so that the database is resolved lazily, once per get() call.
   */
  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesPushTokenDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public TokenDao get() {
    // The database is requested before the DAO call on every get(), and nothing is stored between
    // calls.
    return providesPushTokenDao(module, demoDatabaseProvider.get());
  }

  /**
   * A new factory is built on each call, unlike the shared factories for configuration values,
   * because this one holds a module and a provider.
   */
  public static RoomModule_ProvidesPushTokenDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesPushTokenDaoFactory(module, demoDatabaseProvider);
  }

  public static TokenDao providesPushTokenDao(RoomModule instance, Database demoDatabase) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPushTokenDao(demoDatabase));
  }
}
