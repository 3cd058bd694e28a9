/*
 * Provides a ProfileDao to Dagger by passing a database from its provider into the RoomModule
 * method on every request.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesUserDaoFactory implements Factory<ProfileDao> {
  private final RoomModule module;

  /**
   * Kept as a Provider so that resolving the database waits until get() runs.
   */
  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesUserDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // Fetches the database, then asks the module for the DAO; neither is stored in this factory.
    return providesUserDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesUserDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    // Builds a separate factory each time, around the given module and provider.
    return new RoomModule_ProvidesUserDaoFactory(module, demoDatabaseProvider);
  }

  public static ProfileDao providesUserDao(RoomModule instance, Database demoDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDao(demoDatabase));
  }
}
