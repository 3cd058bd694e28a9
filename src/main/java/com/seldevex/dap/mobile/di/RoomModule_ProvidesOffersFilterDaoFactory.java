/*
 * Supplies OfferFiltersDao from RoomModule.providesOffersFilterDao. create() records the module
 * and the database provider, and get() resolves the database and calls the static helper.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.OfferFiltersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesOffersFilterDaoFactory implements Factory<OfferFiltersDao> {
  private final RoomModule module;

  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesOffersFilterDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public OfferFiltersDao get() {
    // A database is requested on every call, so the DAO is tied to whichever Database the provider
    // returns at that time.
    return providesOffersFilterDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesOffersFilterDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesOffersFilterDaoFactory(module, demoDatabaseProvider);
  }

  public static OfferFiltersDao providesOffersFilterDao(RoomModule instance, Database demoDatabase) {
    // Throws NullPointerException when the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesOffersFilterDao(demoDatabase));
  }
}
