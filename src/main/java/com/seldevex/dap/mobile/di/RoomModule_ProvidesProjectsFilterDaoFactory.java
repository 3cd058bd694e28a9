/*
 * Builds the ProjectsFilterDao binding by asking the Database provider for a database and passing
 * it, with the RoomModule instance, to the module's DAO method.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.ProjectsFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesProjectsFilterDaoFactory implements Factory<ProjectsFilterDao> {
  private final RoomModule module;

  /**
   * A Provider, not a Database, is stored, so the database is fetched on each get() rather than at
   * construction time.
   */
  private final Provider<Database> demoDatabaseProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private RoomModule_ProvidesProjectsFilterDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public ProjectsFilterDao get() {
    // Each call obtains the database and asks the module for a DAO; this factory caches neither,
    // so any reuse depends on how those providers behave.
    return providesProjectsFilterDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesProjectsFilterDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesProjectsFilterDaoFactory(module, demoDatabaseProvider);
  }

  public static ProjectsFilterDao providesProjectsFilterDao(RoomModule instance,
      Database demoDatabase) {
    // Throws NullPointerException if the module returns null, so no null DAO is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesProjectsFilterDao(demoDatabase));
  }
}
