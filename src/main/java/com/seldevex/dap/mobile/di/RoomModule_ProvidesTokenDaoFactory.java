/*
 * Yields an AuthDao binding by combining the RoomModule instance with a database fetched from its
 * provider each time a value is requested.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.AuthDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesTokenDaoFactory implements Factory<AuthDao> {
  private final RoomModule module;

  private final Provider<Database> demoDatabaseProvider;

  /**
   * The private constructor limits construction to create(), and the final fields keep both
   * dependencies fixed.
   */
  private RoomModule_ProvidesTokenDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public AuthDao get() {
    // Delegates to the static method with a freshly fetched database; nothing is cached between
    // calls.
    return providesTokenDao(module, demoDatabaseProvider.get());
  }

  /**
   * Returns a new factory for each module and provider pair.
   */
  public static RoomModule_ProvidesTokenDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesTokenDaoFactory(module, demoDatabaseProvider);
  }

  public static AuthDao providesTokenDao(RoomModule instance, Database demoDatabase) {
    // A null AuthDao from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesTokenDao(demoDatabase));
  }
}
