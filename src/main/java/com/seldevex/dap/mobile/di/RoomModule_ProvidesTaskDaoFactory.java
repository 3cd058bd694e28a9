/*
 * Supplies a TaskDao to Dagger by asking the Database provider for a database and passing it to
 * RoomModule on each request.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.TaskDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesTaskDaoFactory implements Factory<TaskDao> {
  private final RoomModule module;

  /**
   * Stored as a Provider so the database is fetched when a DAO is requested, not when the factory
   * is built.
   */
  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesTaskDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public TaskDao get() {
    // Two steps run on every call, fetching the database and then building the DAO, and no result
    // is kept.
    return providesTaskDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTaskDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    // Each call builds a separate factory around the given module and provider.
    return new RoomModule_ProvidesTaskDaoFactory(module, demoDatabaseProvider);
  }

  public static TaskDao providesTaskDao(RoomModule instance, Database demoDatabase) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTaskDao(demoDatabase));
  }
}
