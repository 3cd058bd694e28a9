/*
 * Builds ChatApiImpl objects for a Dagger graph from eight dependency providers held in final
 * fields. The constructor is private, so the static create method is the only way to get a
 * factory. Each get call pulls one value from every provider and passes them to newInstance, which
 * calls the ChatApiImpl constructor. Every get therefore constructs a new ChatApiImpl. Whether its
 * dependencies are shared between instances depends on the providers passed to create.
 */
package ru.eltebex.chat_sdk.data.repository.api;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.IInitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

public final class ChatApiImpl_Factory implements Factory<ChatApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SocketApi> socketApiProvider;

  private final Provider<IInitChatResponseConverter> initChatResponseConverterProvider;

  private final Provider<IMessageResponseConverter> messageResponseConverterProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<IEltebexMultipartConverter> multipartConverterProvider;

  private final Provider<IEltebexApiFactory> eltebexApiFactoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is resolved
   * until get runs.
   */
  private ChatApiImpl_Factory(Provider<Context> contextProvider,
      Provider<SocketApi> socketApiProvider,
      Provider<IInitChatResponseConverter> initChatResponseConverterProvider,
      Provider<IMessageResponseConverter> messageResponseConverterProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> eltebexApiFactoryProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.socketApiProvider = socketApiProvider;
    this.initChatResponseConverterProvider = initChatResponseConverterProvider;
    this.messageResponseConverterProvider = messageResponseConverterProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.multipartConverterProvider = multipartConverterProvider;
    this.eltebexApiFactoryProvider = eltebexApiFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatApiImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // from context first to gson last. Whatever each provider yields goes to the ChatApiImpl
    // constructor unchanged, because this method adds no checks of its own.
    return newInstance(contextProvider.get(), socketApiProvider.get(), initChatResponseConverterProvider.get(), messageResponseConverterProvider.get(), contentResolverProvider.get(), multipartConverterProvider.get(), eltebexApiFactoryProvider.get(), gsonProvider.get());
  }

  /**
   * All eight providers are passed by position to the constructor, so callers must supply them in
   * exactly this order.
   */
  public static ChatApiImpl_Factory create(Provider<Context> contextProvider,
      Provider<SocketApi> socketApiProvider,
      Provider<IInitChatResponseConverter> initChatResponseConverterProvider,
      Provider<IMessageResponseConverter> messageResponseConverterProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<IEltebexMultipartConverter> multipartConverterProvider,
      Provider<IEltebexApiFactory> eltebexApiFactoryProvider, Provider<Gson> gsonProvider) {
    return new ChatApiImpl_Factory(contextProvider, socketApiProvider, initChatResponseConverterProvider, messageResponseConverterProvider, contentResolverProvider, multipartConverterProvider, eltebexApiFactoryProvider, gsonProvider);
  }

  /**
   * Lets a ChatApiImpl be built from values that are already resolved, without any Provider
   * wrappers. It is also the single place where get constructs the object.
   */
  public static ChatApiImpl newInstance(Context context, SocketApi socketApi,
      IInitChatResponseConverter initChatResponseConverter,
      IMessageResponseConverter messageResponseConverter, ContentResolver contentResolver,
      IEltebexMultipartConverter multipartConverter, IEltebexApiFactory eltebexApiFactory,
      Gson gson) {
    return new ChatApiImpl(context, socketApi, initChatResponseConverter, messageResponseConverter, contentResolver, multipartConverter, eltebexApiFactory, gson);
  }
}
