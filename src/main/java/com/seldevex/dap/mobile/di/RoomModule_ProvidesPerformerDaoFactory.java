/*
 * Supplies PerformerDao by resolving the Database provider and passing the result to
 * RoomModule.providesPerformerDao through the static helper.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.PerformerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesPerformerDaoFactory implements Factory<PerformerDao> {
  private final RoomModule module;

  /**
   * create() only stores this provider and never touches the database; only get() requests it.
   */
  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesPerformerDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public PerformerDao get() {
    return providesPerformerDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPerformerDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesPerformerDaoFactory(module, demoDatabaseProvider);
  }

  public static PerformerDao providesPerformerDao(RoomModule instance, Database demoDatabase) {
    // The result is null-checked, so a module that returns null fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPerformerDao(demoDatabase));
  }
}
