/*
 * Adapts the module's chatDatabase method to Dagger's Factory interface, so a component can build
 * a ChatDatabase from an application Context supplied through a provider; get() and any direct
 * caller both go through the static chatDatabase helper.
 */
package ru.eltebex.chat_sdk.di.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;

public final class CommonChatModuleProvides_ChatDatabaseFactory implements Factory<ChatDatabase> {
  private final CommonChatModuleProvides module;

  private final Provider<Context> appContextProvider;

  private CommonChatModuleProvides_ChatDatabaseFactory(CommonChatModuleProvides module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ChatDatabase get() {
    return chatDatabase(module, appContextProvider.get());
  }

  public static CommonChatModuleProvides_ChatDatabaseFactory create(
      CommonChatModuleProvides module, Provider<Context> appContextProvider) {
    return new CommonChatModuleProvides_ChatDatabaseFactory(module, appContextProvider);
  }

  public static ChatDatabase chatDatabase(CommonChatModuleProvides instance, Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so a null database never
    // reaches a caller that expects a ChatDatabase.
    return Preconditions.checkNotNullFromProvides(instance.chatDatabase(appContext));
  }
}
