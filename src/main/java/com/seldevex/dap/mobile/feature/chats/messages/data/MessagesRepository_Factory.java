/*
 * Supplies MessagesRepository instances to the Dagger graph from three providers: a messages
 * controller, a coroutine context and a network-entity mapper. create only stores the providers,
 * and nothing is resolved until get runs. Each get pulls one value from each provider and passes
 * them through newInstance to the constructor, so a new repository is built per call.
 */
package com.seldevex.dap.mobile.feature.chats.messages.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.messages.IMessagesController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  private final Provider<IMessagesController> messagesControllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private MessagesRepository_Factory(Provider<IMessagesController> messagesControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public MessagesRepository get() {
    // Providers are queried in constructor order (controller, context, mapper), so if the
    // MessagesRepository constructor is reordered, this call and newInstance must follow.
    return newInstance(messagesControllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get());
  }

  public static MessagesRepository_Factory create(
      Provider<IMessagesController> messagesControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new MessagesRepository_Factory(messagesControllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  // Builds a repository from dependencies that are already resolved, so it can be used without any
  // providers.
  public static MessagesRepository newInstance(IMessagesController messagesController,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
    return new MessagesRepository(messagesController, coroutineContext, mapNetworkEntity);
  }
}
