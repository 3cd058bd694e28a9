/*
 * Wires the chat object graph. factory().create takes the shared CommonChatDeps and a custom
 * messages-repository wrapper and builds a ChatComponentImpl, whose initialize creates every
 * provider once. Values from CommonChatDeps reach the graph through small adapter providers that
 * call its getters on each request. The repositories, the file loader and the chat interactor are
 * wrapped in DoubleCheck, so each is built on first use and then reused for the life of the
 * component. getChatInteractor pulls the whole graph together. The other getters pass
 * CommonChatDeps values straight through with a null check.
 */
package ru.eltebex.chat_sdk.di.chat;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsInteractor;
import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsInteractor_Factory;
import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsRepository;
import ru.eltebex.chat_sdk.data.repository.AdditionalFieldsRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.InitClientMessageRepository;
import ru.eltebex.chat_sdk.data.repository.InitClientMessageRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.ToSendRepository;
import ru.eltebex.chat_sdk.data.repository.ToSendRepository_Factory;
import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.data.repository.api.ChatApi;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.FileLoader;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.FileLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.file.IFileLoader;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.form.FormRepository;
import ru.eltebex.chat_sdk.data.repository.form.FormRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.form.IFormRepository;
import ru.eltebex.chat_sdk.data.repository.messages.CachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.messages.CachedMessagesRepository_Factory;
import ru.eltebex.chat_sdk.data.repository.messages.ICachedMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.IThumbnailRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.ThumbnailRepository;
import ru.eltebex.chat_sdk.data.repository.thumbnail.ThumbnailRepository_Factory;
import ru.eltebex.chat_sdk.di.EltebexCustom;
import ru.eltebex.chat_sdk.di.common.CommonChatDeps;
import ru.eltebex.chat_sdk.domain.ChatImpl;
import ru.eltebex.chat_sdk.domain.ChatImpl_Factory;
import ru.eltebex.chat_sdk.domain.IEltebexChat;
import ru.eltebex.chat_sdk.domain.InitClientMessageInteractor;
import ru.eltebex.chat_sdk.domain.InitClientMessageInteractor_Factory;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerChatComponent {
  // Each call returns a new, stateless factory.
  public static ChatComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatComponent.Factory {
    @Override
    public ChatComponent create(CommonChatDeps commonChatComponent,
        EltebexCustom<IEltebexMessagesRepository> messagesRepository) {
      // Checking both arguments here makes a null fail at once with NullPointerException, not
      // later when some provider first runs.
      Preconditions.checkNotNull(commonChatComponent);
      Preconditions.checkNotNull(messagesRepository);
      // Each component gets its own ChatModuleProvides object.
      return new ChatComponentImpl(new ChatModuleProvides(), commonChatComponent, messagesRepository);
    }
  }

  // Holds the providers for one chat graph. Apart from commonChatDeps, the provider fields are
  // assigned only in initialize, which the constructor calls.
  private static final class ChatComponentImpl implements ChatComponent {
    private final ChatComponentImpl chatComponentImpl = this;

    private final CommonChatDeps commonChatDeps;

    Provider<ChatApi> getApiRepositoryProvider;

    Provider<EltebexChatConfiguration> getChatConfigurationProvider;

    Provider<EltebexCustom<IEltebexMessagesRepository>> messagesRepositoryProvider;

    Provider<Context> getAppContextProvider;

    Provider<Gson> getGsonProvider;

    Provider<IEltebexMessagesRepository> provideMessagesRepositoryProvider;

    Provider<FileLoader> fileLoaderProvider;

    Provider<IFileLoader> fileLoaderProvider2;

    Provider<CachedMessagesRepository> cachedMessagesRepositoryProvider;

    Provider<ICachedMessagesRepository> cachedMessagesRepositoryProvider2;

    Provider<ChatDatabase> getChatDatabaseProvider;

    Provider<IEltebexMultipartConverter> getMultipartConverterProvider;

    Provider<IEltebexApiFactory> getApiFactoryProvider;

    Provider<FormRepository> formRepositoryProvider;

    Provider<IFormRepository> formRepositoryProvider2;

    Provider<ThumbnailRepository> thumbnailRepositoryProvider;

    Provider<IThumbnailRepository> thumbnailRepositoryProvider2;

    Provider<AdditionalFieldsRepository> additionalFieldsRepositoryProvider;

    Provider<UserInfoRepository> getUserInfoRepositoryProvider;

    Provider<AdditionalFieldsInteractor> additionalFieldsInteractorProvider;

    Provider<ToSendRepository> toSendRepositoryProvider;

    Provider<InitClientMessageRepository> initClientMessageRepositoryProvider;

    Provider<InitClientMessageInteractor> initClientMessageInteractorProvider;

    Provider<ChatImpl> chatImplProvider;

    Provider<IEltebexChat> chatInteractorProvider;

    ChatComponentImpl(ChatModuleProvides chatModuleProvidesParam,
        CommonChatDeps commonChatDepsParam,
        EltebexCustom<IEltebexMessagesRepository> messagesRepositoryParam) {
      // Kept so the component getters can read CommonChatDeps directly, without going through the
      // adapter providers.
      this.commonChatDeps = commonChatDepsParam;
      initialize(chatModuleProvidesParam, commonChatDepsParam, messagesRepositoryParam);
    }

    private void initialize(final ChatModuleProvides chatModuleProvidesParam,
        final CommonChatDeps commonChatDepsParam,
        final EltebexCustom<IEltebexMessagesRepository> messagesRepositoryParam) {
      // Order matters: each factory captures the provider fields passed to it when it is created.
      // A provider must therefore be assigned before any line that passes it on, or that factory
      // would hold null.
      this.getApiRepositoryProvider = new GetApiRepositoryProvider(commonChatDepsParam);
      this.getChatConfigurationProvider = new GetChatConfigurationProvider(commonChatDepsParam);
      // InstanceFactory returns the exact wrapper given to create on every get.
      this.messagesRepositoryProvider = InstanceFactory.create(messagesRepositoryParam);
      this.getAppContextProvider = new GetAppContextProvider(commonChatDepsParam);
      this.getGsonProvider = new GetGsonProvider(commonChatDepsParam);
      // The DoubleCheck wrapper makes the module method run on the first get and reuses its result
      // afterwards. The converter provider is passed here without any scoping wrapper.
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(ChatModuleProvides_ProvideMessagesRepositoryFactory.create(chatModuleProvidesParam, messagesRepositoryProvider, getAppContextProvider, getGsonProvider, getChatConfigurationProvider, MessageResponseConverter_Factory.create()));
      this.fileLoaderProvider = FileLoader_Factory.create(getAppContextProvider);
      // The raw cast lets the FileLoader provider serve as the IFileLoader binding. DoubleCheck
      // then keeps one loader per component.
      this.fileLoaderProvider2 = DoubleCheck.provider((Provider) fileLoaderProvider);
      this.cachedMessagesRepositoryProvider = CachedMessagesRepository_Factory.create(getChatConfigurationProvider, provideMessagesRepositoryProvider, (Provider) fileLoaderProvider2);
      // Consumers get only the DoubleCheck wrapper, so one CachedMessagesRepository exists per
      // component even though its factory builds a new one on each call.
      this.cachedMessagesRepositoryProvider2 = DoubleCheck.provider((Provider) cachedMessagesRepositoryProvider);
      this.getChatDatabaseProvider = new GetChatDatabaseProvider(commonChatDepsParam);
      this.getMultipartConverterProvider = new GetMultipartConverterProvider(commonChatDepsParam);
      this.getApiFactoryProvider = new GetApiFactoryProvider(commonChatDepsParam);
      // Every input of the form repository comes from a CommonChatDeps adapter, and each is read
      // when the repository is first built.
      this.formRepositoryProvider = FormRepository_Factory.create(getChatDatabaseProvider, getChatConfigurationProvider, getMultipartConverterProvider, getApiFactoryProvider, getGsonProvider);
      this.formRepositoryProvider2 = DoubleCheck.provider((Provider) formRepositoryProvider);
      this.thumbnailRepositoryProvider = ThumbnailRepository_Factory.create(getAppContextProvider);
      this.thumbnailRepositoryProvider2 = DoubleCheck.provider((Provider) thumbnailRepositoryProvider);
      // Wrapped in DoubleCheck at creation, because no unscoped provider field is kept for this
      // type.
      this.additionalFieldsRepositoryProvider = DoubleCheck.provider(AdditionalFieldsRepository_Factory.create());
      this.getUserInfoRepositoryProvider = new GetUserInfoRepositoryProvider(commonChatDepsParam);
      // Not wrapped in DoubleCheck, so each request yields a new AdditionalFieldsInteractor, while
      // the repository it receives is the shared one.
      this.additionalFieldsInteractorProvider = AdditionalFieldsInteractor_Factory.create(additionalFieldsRepositoryProvider, getUserInfoRepositoryProvider, getApiRepositoryProvider);
      this.toSendRepositoryProvider = DoubleCheck.provider(ToSendRepository_Factory.create());
      this.initClientMessageRepositoryProvider = DoubleCheck.provider(InitClientMessageRepository_Factory.create(getChatConfigurationProvider));
      // Also unscoped: each request yields a new InitClientMessageInteractor, which shares the
      // scoped InitClientMessageRepository and ToSendRepository.
      this.initClientMessageInteractorProvider = InitClientMessageInteractor_Factory.create(initClientMessageRepositoryProvider, toSendRepositoryProvider);
      // ChatImpl takes the DoubleCheck wrappers of the cached-messages, form and thumbnail
      // repositories, not their raw factories. It therefore shares those instances with any other
      // consumer in this component.
      this.chatImplProvider = ChatImpl_Factory.create(getApiRepositoryProvider, cachedMessagesRepositoryProvider2, formRepositoryProvider2, thumbnailRepositoryProvider2, additionalFieldsRepositoryProvider, additionalFieldsInteractorProvider, toSendRepositoryProvider, initClientMessageRepositoryProvider, initClientMessageInteractorProvider, getUserInfoRepositoryProvider);
      // Comes last because it depends on every provider above. DoubleCheck makes ChatImpl a single
      // instance per component, built on the first getChatInteractor call.
      this.chatInteractorProvider = DoubleCheck.provider((Provider) chatImplProvider);
    }

    @Override
    public Context getAppContext() {
      // This getter and those below go back to CommonChatDeps on every call, with no caching.
      // checkNotNullFromComponent throws NullPointerException if the dependency returns null.
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getAppContext());
    }

    @Override
    public EltebexChatConfiguration getChatConfiguration() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
    }

    @Override
    public IEltebexMultipartConverter getMultipartConverter() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getMultipartConverter());
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getGson());
    }

    @Override
    public IEltebexApiFactory getApiFactory() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiFactory());
    }

    @Override
    public ChatApi getApiRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
    }

    @Override
    public UserInfoRepository getUserInfoRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
    }

    @Override
    public ChatDatabase getChatDatabase() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatDatabase());
    }

    @Override
    public IEltebexChat getChatInteractor() {
      // Returns the same IEltebexChat for the life of this component. The first call builds the
      // chat and any scoped dependencies not yet created.
      return chatInteractorProvider.get();
    }

    /**
     * Adapts a CommonChatDeps getter to the Provider interface so factories can accept it. get
     * calls the getter again each time, with no caching. The classes below follow the same pattern
     * for the other CommonChatDeps values.
     */
    private static final class GetApiRepositoryProvider implements Provider<ChatApi> {
      private final CommonChatDeps commonChatDeps;

      GetApiRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public ChatApi get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
      }
    }

    private static final class GetChatConfigurationProvider implements Provider<EltebexChatConfiguration> {
      private final CommonChatDeps commonChatDeps;

      GetChatConfigurationProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public EltebexChatConfiguration get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
      }
    }

    /**
     * This Context feeds the file loader, the thumbnail repository and the module-built messages
     * repository.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final CommonChatDeps commonChatDeps;

      GetAppContextProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getAppContext());
      }
    }

    private static final class GetGsonProvider implements Provider<Gson> {
      private final CommonChatDeps commonChatDeps;

      GetGsonProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getGson());
      }
    }

    /**
     * In this component, only the form repository uses this provider.
     */
    private static final class GetChatDatabaseProvider implements Provider<ChatDatabase> {
      private final CommonChatDeps commonChatDeps;

      GetChatDatabaseProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public ChatDatabase get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatDatabase());
      }
    }

    private static final class GetMultipartConverterProvider implements Provider<IEltebexMultipartConverter> {
      private final CommonChatDeps commonChatDeps;

      GetMultipartConverterProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IEltebexMultipartConverter get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getMultipartConverter());
      }
    }

    private static final class GetApiFactoryProvider implements Provider<IEltebexApiFactory> {
      private final CommonChatDeps commonChatDeps;

      GetApiFactoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IEltebexApiFactory get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiFactory());
      }
    }

    /**
     * Both the additional-fields interactor and ChatImpl use this provider. Each receives whatever
     * CommonChatDeps returns at the moment it is built.
     */
    private static final class GetUserInfoRepositoryProvider implements Provider<UserInfoRepository> {
      private final CommonChatDeps commonChatDeps;

      GetUserInfoRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public UserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
      }
    }
  }
}
