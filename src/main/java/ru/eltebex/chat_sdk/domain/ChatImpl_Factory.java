/*
 * Supplies ChatImpl objects to Dagger from ten dependency providers: the API, cached messages,
 * forms, thumbnails, additional fields (repository and interactor), messages to send, init client
 * messages (repository and interactor) and user info. create stores the providers; get pulls one
 * value from each and passes them to newInstance, which is the single place that calls the
 * ChatImpl constructor. The factory itself caches nothing, so whether two ChatImpl objects share a
 * dependency depends only on how each incoming provider is scoped.
 */
package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsInteractor;
import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsRepository;
import ru.eltebex.chat_sdk.data.repository.InitClientMessageRepository;
import ru.eltebex.chat_sdk.data.repository.ToSendRepository;
import ru.eltebex.chat_sdk.data.repository.api.ChatApi;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.form.IFormRepository;
import ru.eltebex.chat_sdk.data.repository.messages.ICachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.IThumbnailRepository;

public final class ChatImpl_Factory implements Factory<ChatImpl> {
  /**
   * Every field is read on each get, never at construction, so a provider that fails is only
   * noticed when a ChatImpl is requested.
   */
  private final Provider<ChatApi> apiRepositoryProvider;

  private final Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider;

  private final Provider<IFormRepository> formRepositoryProvider;

  private final Provider<IThumbnailRepository> thumbnailRepositoryProvider;

  private final Provider<AdditionalFieldsRepository> additionalFieldsRepositoryProvider;

  private final Provider<AdditionalFieldsInteractor> additionalFieldsInteractorProvider;

  private final Provider<ToSendRepository> toSendRepositoryProvider;

  private final Provider<InitClientMessageRepository> initClientMessageRepositoryProvider;

  /**
   * The interactor here is likely built from the same repository and send-queue types passed in
   * beside it; they are one object only if those providers are scoped, otherwise ChatImpl and the
   * interactor may hold different instances.
   */
  private final Provider<InitClientMessageInteractor> initClientMessageInteractorProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Private so that instances come only from create, which takes the same ten providers in the
   * same order.
   */
  private ChatImpl_Factory(Provider<ChatApi> apiRepositoryProvider,
      Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider,
      Provider<IFormRepository> formRepositoryProvider,
      Provider<IThumbnailRepository> thumbnailRepositoryProvider,
      Provider<AdditionalFieldsRepository> additionalFieldsRepositoryProvider,
      Provider<AdditionalFieldsInteractor> additionalFieldsInteractorProvider,
      Provider<ToSendRepository> toSendRepositoryProvider,
      Provider<InitClientMessageRepository> initClientMessageRepositoryProvider,
      Provider<InitClientMessageInteractor> initClientMessageInteractorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.cachedMessagesRepositoryProvider = cachedMessagesRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.thumbnailRepositoryProvider = thumbnailRepositoryProvider;
    this.additionalFieldsRepositoryProvider = additionalFieldsRepositoryProvider;
    this.additionalFieldsInteractorProvider = additionalFieldsInteractorProvider;
    this.toSendRepositoryProvider = toSendRepositoryProvider;
    this.initClientMessageRepositoryProvider = initClientMessageRepositoryProvider;
    this.initClientMessageInteractorProvider = initClientMessageInteractorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Each call asks every provider once, in field order, and builds a new ChatImpl; a provider that
   * is not scoped therefore yields a fresh dependency for every ChatImpl created here.
   */
  @Override
  public ChatImpl get() {
    return newInstance(apiRepositoryProvider.get(), cachedMessagesRepositoryProvider.get(), formRepositoryProvider.get(), thumbnailRepositoryProvider.get(), additionalFieldsRepositoryProvider.get(), additionalFieldsInteractorProvider.get(), toSendRepositoryProvider.get(), initClientMessageRepositoryProvider.get(), initClientMessageInteractorProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static ChatImpl_Factory create(Provider<ChatApi> apiRepositoryProvider,
      Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider,
      Provider<IFormRepository> formRepositoryProvider,
      Provider<IThumbnailRepository> thumbnailRepositoryProvider,
      Provider<AdditionalFieldsRepository> additionalFieldsRepositoryProvider,
      Provider<AdditionalFieldsInteractor> additionalFieldsInteractorProvider,
      Provider<ToSendRepository> toSendRepositoryProvider,
      Provider<InitClientMessageRepository> initClientMessageRepositoryProvider,
      Provider<InitClientMessageInteractor> initClientMessageInteractorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ChatImpl_Factory(apiRepositoryProvider, cachedMessagesRepositoryProvider, formRepositoryProvider, thumbnailRepositoryProvider, additionalFieldsRepositoryProvider, additionalFieldsInteractorProvider, toSendRepositoryProvider, initClientMessageRepositoryProvider, initClientMessageInteractorProvider, userInfoRepositoryProvider);
  }

  /**
   * Also usable without providers, by code that already holds the ten dependencies; arguments go
   * to the ChatImpl constructor in exactly this order, so a change to that constructor's
   * parameters must be mirrored here and in get.
   */
  public static ChatImpl newInstance(ChatApi apiRepository,
      ICachedMessagesRepository cachedMessagesRepository, IFormRepository formRepository,
      IThumbnailRepository thumbnailRepository,
      AdditionalFieldsRepository additionalFieldsRepository,
      AdditionalFieldsInteractor additionalFieldsInteractor, ToSendRepository toSendRepository,
      InitClientMessageRepository initClientMessageRepository,
      InitClientMessageInteractor initClientMessageInteractor,
      UserInfoRepository userInfoRepository) {
    return new ChatImpl(apiRepository, cachedMessagesRepository, formRepository, thumbnailRepository, additionalFieldsRepository, additionalFieldsInteractor, toSendRepository, initClientMessageRepository, initClientMessageInteractor, userInfoRepository);
  }
}
