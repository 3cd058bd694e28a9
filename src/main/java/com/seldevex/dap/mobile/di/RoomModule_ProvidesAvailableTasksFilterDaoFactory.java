/*
 * Supplies AvailableTasksFilterDao from RoomModule, which derives it from a Database. create()
 * stores the module and the database provider. get() resolves the database and passes it to the
 * static helper, which refuses a null DAO.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.AvailableTasksFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesAvailableTasksFilterDaoFactory implements Factory<AvailableTasksFilterDao> {
  private final RoomModule module;

  /**
   * The DAO is obtained from whichever Database this provider returns. The provider, not this
   * class, decides whether that database is shared.
   */
  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesAvailableTasksFilterDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public AvailableTasksFilterDao get() {
    return providesAvailableTasksFilterDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesAvailableTasksFilterDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesAvailableTasksFilterDaoFactory(module, demoDatabaseProvider);
  }

  public static AvailableTasksFilterDao providesAvailableTasksFilterDao(RoomModule instance,
      Database demoDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesAvailableTasksFilterDao(demoDatabase));
  }
}
