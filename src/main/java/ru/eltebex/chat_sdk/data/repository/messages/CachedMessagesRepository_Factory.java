/*
 * Builds CachedMessagesRepository objects from three providers. get reads a chat configuration, a
 * messages repository and a file loader, then passes them to the constructor through newInstance.
 * Nothing is cached here, so every get asks each provider again and returns a new repository.
 * DaggerChatComponent wraps this factory in DoubleCheck so that only one repository is kept per
 * component.
 */
package ru.eltebex.chat_sdk.data.repository.messages;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CachedMessagesRepository_Factory implements Factory<CachedMessagesRepository> {
  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<IEltebexMessagesRepository> messagesRepositoryProvider;

  private final Provider<IFileLoader> fileLoaderProvider;

  private CachedMessagesRepository_Factory(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMessagesRepository> messagesRepositoryProvider,
      Provider<IFileLoader> fileLoaderProvider) {
    this.initConfigurationProvider = initConfigurationProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.fileLoaderProvider = fileLoaderProvider;
  }

  @Override
  public CachedMessagesRepository get() {
    // Providers are read in constructor-argument order. Whether calls share dependency objects
    // depends on how each provider is scoped.
    return newInstance(initConfigurationProvider.get(), messagesRepositoryProvider.get(), fileLoaderProvider.get());
  }

  public static CachedMessagesRepository_Factory create(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMessagesRepository> messagesRepositoryProvider,
      Provider<IFileLoader> fileLoaderProvider) {
    return new CachedMessagesRepository_Factory(initConfigurationProvider, messagesRepositoryProvider, fileLoaderProvider);
  }

  // Builds the repository from values the caller already holds, without going through providers.
  public static CachedMessagesRepository newInstance(EltebexChatConfiguration initConfiguration,
      IEltebexMessagesRepository messagesRepository, IFileLoader fileLoader) {
    return new CachedMessagesRepository(initConfiguration, messagesRepository, fileLoader);
  }
}
