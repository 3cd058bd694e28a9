/*
 * Supplies InitChatResponseConverter objects, each built around an IMessageResponseConverter taken
 * from a provider. The create method wraps the provider, and get resolves it and hands it to
 * newInstance.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitChatResponseConverter_Factory implements Factory<InitChatResponseConverter> {
  private final Provider<IMessageResponseConverter> messageResponseConverterProvider;

  private InitChatResponseConverter_Factory(
      Provider<IMessageResponseConverter> messageResponseConverterProvider) {
    this.messageResponseConverterProvider = messageResponseConverterProvider;
  }

  @Override
  public InitChatResponseConverter get() {
    // The message converter is resolved on every call, so each returned converter gets whatever
    // instance the provider yields at that moment.
    return newInstance(messageResponseConverterProvider.get());
  }

  public static InitChatResponseConverter_Factory create(
      Provider<IMessageResponseConverter> messageResponseConverterProvider) {
    return new InitChatResponseConverter_Factory(messageResponseConverterProvider);
  }

  public static InitChatResponseConverter newInstance(
      IMessageResponseConverter messageResponseConverter) {
    return new InitChatResponseConverter(messageResponseConverter);
  }
}
