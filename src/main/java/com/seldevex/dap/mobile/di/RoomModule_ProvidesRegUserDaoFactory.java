/*
 * Turns a database from its provider into a RegUserDao through the RoomModule method, as a Dagger
 * factory with two final dependencies.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.RegUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesRegUserDaoFactory implements Factory<RegUserDao> {
  private final RoomModule module;

  private final Provider<Database> demoDatabaseProvider;

  /**
   * Private, so create() is the only way to build this factory; both dependencies are fixed once
   * set.
   */
  private RoomModule_ProvidesRegUserDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public RegUserDao get() {
    // Resolves the database on every call and hands it to the static method; the returned DAO is
    // not cached here.
    return providesRegUserDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesRegUserDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    // Returns a fresh factory on each call rather than a shared one.
    return new RoomModule_ProvidesRegUserDaoFactory(module, demoDatabaseProvider);
  }

  /**
   * Can be called directly with an explicit module and database, and throws NullPointerException
   * if the module yields null.
   */
  public static RegUserDao providesRegUserDao(RoomModule instance, Database demoDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesRegUserDao(demoDatabase));
  }
}
