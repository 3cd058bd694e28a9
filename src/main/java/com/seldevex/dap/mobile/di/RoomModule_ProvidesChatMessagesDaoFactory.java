/*
 * Supplies ChatMessagesWithFilesDao through RoomModule.providesChatMessagesDao, using a Database
 * resolved from the stored provider on each get().
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.storage.data.database.Database;
import com.seldevex.dap.mobile.storage.data.database.dao.ChatMessagesWithFilesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidesChatMessagesDaoFactory implements Factory<ChatMessagesWithFilesDao> {
  private final RoomModule module;

  private final Provider<Database> demoDatabaseProvider;

  private RoomModule_ProvidesChatMessagesDaoFactory(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public ChatMessagesWithFilesDao get() {
    // Resolves the database first, then asks the module for the DAO. Any exception from either
    // step reaches the caller unchanged.
    return providesChatMessagesDao(module, demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesChatMessagesDaoFactory create(RoomModule module,
      Provider<Database> demoDatabaseProvider) {
    return new RoomModule_ProvidesChatMessagesDaoFactory(module, demoDatabaseProvider);
  }

  public static ChatMessagesWithFilesDao providesChatMessagesDao(RoomModule instance,
      Database demoDatabase) {
    // If the module returns a null DAO, this raises NullPointerException instead of passing it to
    // injected classes.
    return Preconditions.checkNotNullFromProvides(instance.providesChatMessagesDao(demoDatabase));
  }
}
