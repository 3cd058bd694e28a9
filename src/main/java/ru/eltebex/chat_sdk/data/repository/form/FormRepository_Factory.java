/*
 * Builds FormRepository objects from five providers: the ChatDatabase, the
 * EltebexChatConfiguration, an IEltebexMultipartConverter, an IEltebexApiFactory and Gson. The
 * private constructor only stores them, and create is how a factory is obtained. On each get the
 * providers are resolved left to right in that order. Their values are handed to newInstance,
 * which constructs a new FormRepository.
 */
package ru.eltebex.chat_sdk.data.repository.form;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

public final class FormRepository_Factory implements Factory<FormRepository> {
  private final Provider<ChatDatabase> databaseProvider;

  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<IEltebexMultipartConverter> multipartConverterProvider;

  private final Provider<IEltebexApiFactory> eltebexApiFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private FormRepository_Factory(Provider<ChatDatabase> databaseProvider,
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> eltebexApiFactoryProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.initConfigurationProvider = initConfigurationProvider;
    this.multipartConverterProvider = multipartConverterProvider;
    this.eltebexApiFactoryProvider = eltebexApiFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FormRepository get() {
    // Resolving happens on each call. A provider that creates a new database or Gson on every
    // request therefore gives each FormRepository its own copy, so sharing depends entirely on the
    // providers passed to create.
    return newInstance(databaseProvider.get(), initConfigurationProvider.get(), multipartConverterProvider.get(), eltebexApiFactoryProvider.get(), gsonProvider.get());
  }

  public static FormRepository_Factory create(Provider<ChatDatabase> databaseProvider,
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> eltebexApiFactoryProvider, Provider<Gson> gsonProvider) {
    return new FormRepository_Factory(databaseProvider, initConfigurationProvider, multipartConverterProvider, eltebexApiFactoryProvider, gsonProvider);
  }

  /**
   * Static, so a FormRepository can be made from values that are already resolved, without
   * Provider wrappers. It is also the single construction path that get uses.
   */
  public static FormRepository newInstance(ChatDatabase database,
      EltebexChatConfiguration initConfiguration,
      IEltebexMultipartConverter multipartConverter, IEltebexApiFactory eltebexApiFactory,
      Gson gson) {
    return new FormRepository(database, initConfiguration, multipartConverter, eltebexApiFactory, gson);
  }
}
