/*
 * Builds the Database binding by passing an Android Context from its provider to the RoomModule
 * method. The DAO factories in this package take a Provider of Database as input.
 */
package com.seldevex.dap.mobile.di;

import android.content.Context;

import com.seldevex.dap.mobile.storage.data.database.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<Database> {
  private final RoomModule module;

  /**
   * The Context is fetched through the provider when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  private RoomModule_ProvidesRoomDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Database get() {
    // This factory stores no Database, so each call invokes the module method again; whether one
    // database is shared depends on how this factory is wrapped.
    return providesRoomDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so DAO factories never receive a null
   * database.
   */
  public static Database providesRoomDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(context));
  }
}
