/*
 * Builds the chat SDK's object graph from an application Context and a chat configuration supplied
 * once through the Factory. The constructor stores those two values plus a fresh common module,
 * then initialize wires a chain of providers in which later ones are built from earlier ones.
 * Providers wrapped in DoubleCheck hand out one instance per component, while the multipart
 * converter, Gson, content resolver and API factory accessors ask the common module or a
 * constructor again on every call. The public accessors either return these stored values or read
 * from the providers.
 */
package ru.eltebex.chat_sdk.di.common;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.data.repository.api.ChatApi;
import ru.eltebex.chat_sdk.data.repository.api.ChatApiImpl;
import ru.eltebex.chat_sdk.data.repository.api.ChatApiImpl_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.IInitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.IMessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter;
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter_Factory;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi;
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepositoryImpl;
import ru.eltebex.chat_sdk.data.repository.configuration.UserInfoRepositoryImpl_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationLoader;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationLoader_Factory;
import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationsLoader;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.ApiFactory;
import ru.eltebex.common_sdk.api.ApiFactory_Factory;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory;
import ru.eltebex.common_sdk.api.EltebexOkHttpClientFactory_Factory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;
import ru.eltebex.common_sdk.api.multipart.MultipartConverter;
import ru.eltebex.common_sdk.api.multipart.MultipartConverter_Factory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_ContentResolverFactory;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides_GsonFactory;

public final class DaggerCommonChatComponent {
  /**
   * Entry point for callers: each create on the returned factory yields an independent component
   * with its own module instances and its own cached singletons.
   */
  public static CommonChatComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonChatComponent.Factory {
    @Override
    public CommonChatComponent create(Context appContext, EltebexChatConfiguration chatConfiguration) {
      // Both arguments are checked before any module or provider exists, so a null Context or
      // configuration fails here with an exception rather than later inside a provider.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(chatConfiguration);
      return new CommonChatComponentImpl(new EltebexCommonModuleProvides(), new CommonChatModuleProvides(), appContext, chatConfiguration);
    }
  }

  private static final class CommonChatComponentImpl implements CommonChatComponent {
    private final CommonChatComponentImpl commonChatComponentImpl = this;

    Provider<Context> appContextProvider;

    Provider<Gson> gsonProvider;

    Provider<ContentResolver> contentResolverProvider;

    Provider<MultipartConverter> multipartConverterProvider;

    Provider<EltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider;

    Provider<ApiFactory> apiFactoryProvider;

    Provider<SocketApi> socketApiProvider;

    Provider<InitChatResponseConverter> initChatResponseConverterProvider;

    Provider<IMessageResponseConverter> messageResponseConverterProvider;

    Provider<IInitChatResponseConverter> initChatResponseConverterProvider2;

    Provider<ChatApiImpl> chatApiImplProvider;

    Provider<ChatApi> apiRepositoryProvider;

    Provider<EltebexChatConfiguration> chatConfigurationProvider;

    Provider<ConfigurationLoader> configurationLoaderProvider;

    Provider<UserInfoRepositoryImpl> userInfoRepositoryImplProvider;

    Provider<UserInfoRepository> userInfoRepositoryProvider;

    Provider<ConfigurationsLoader> configurationLoaderProvider2;

    Provider<ChatDatabase> chatDatabaseProvider;

    CommonChatComponentImpl(EltebexCommonModuleProvides eltebexCommonModuleProvidesParam,
        CommonChatModuleProvides commonChatModuleProvidesParam, Context appContextParam,
        EltebexChatConfiguration chatConfigurationParam) {

      // These fields back the direct accessors below; initialize works only from its parameters,
      // so the two paths do not depend on each other's order.
      this.appContext = appContextParam;
      this.chatConfiguration = chatConfigurationParam;
      this.eltebexCommonModuleProvides = eltebexCommonModuleProvidesParam;
      initialize(eltebexCommonModuleProvidesParam, commonChatModuleProvidesParam, appContextParam, chatConfigurationParam);

    }

    /**
     * Builds a new MultipartConverter on each call, using the ContentResolver that the common
     * module returns for the stored Context.
     */
    MultipartConverter multipartConverter() {
      return new MultipartConverter(getContentResolver());
    }

    EltebexOkHttpClientFactory eltebexOkHttpClientFactory() {
      return new EltebexOkHttpClientFactory(appContext);
    }

    /**
     * Not cached: every call builds a new ApiFactory along with a new OkHttp client factory for
     * it, and takes Gson from the common module at that moment.
     */
    ApiFactory apiFactory() {
      return new ApiFactory(EltebexCommonModuleProvides_GsonFactory.gson(eltebexCommonModuleProvides), eltebexOkHttpClientFactory());
    }

    /**
     * Order matters, because each provider is built from ones assigned on earlier lines; reading a
     * field before its assignment would pass null into the Factory create call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EltebexCommonModuleProvides eltebexCommonModuleProvidesParam,
        final CommonChatModuleProvides commonChatModuleProvidesParam, final Context appContextParam,
        final EltebexChatConfiguration chatConfigurationParam) {
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.gsonProvider = EltebexCommonModuleProvides_GsonFactory.create(eltebexCommonModuleProvidesParam);
      this.eltebexOkHttpClientFactoryProvider = EltebexOkHttpClientFactory_Factory.create(appContextProvider);
      this.socketApiProvider = SocketApi_Factory.create(gsonProvider, (Provider) eltebexOkHttpClientFactoryProvider);
      // DoubleCheck caches the first converter, so the init-chat converter below and ChatApiImpl
      // share a single message converter per component.
      this.messageResponseConverterProvider = DoubleCheck.provider((Provider) MessageResponseConverter_Factory.create());
      this.initChatResponseConverterProvider = InitChatResponseConverter_Factory.create(messageResponseConverterProvider);
      // The init-chat converter factory is unscoped; wrapping it here means it is created once, on
      // first use, with the shared message converter inside it.
      this.initChatResponseConverterProvider2 = DoubleCheck.provider((Provider) initChatResponseConverterProvider);
      this.contentResolverProvider = EltebexCommonModuleProvides_ContentResolverFactory.create(eltebexCommonModuleProvidesParam, appContextProvider);
      this.multipartConverterProvider = MultipartConverter_Factory.create(contentResolverProvider);
      this.apiFactoryProvider = ApiFactory_Factory.create(gsonProvider, (Provider) eltebexOkHttpClientFactoryProvider);
      // ChatApiImpl receives providers rather than instances, so the scoped converters inside stay
      // shared while unscoped ones such as the multipart converter and API factory follow whatever
      // their own factories do.
      this.chatApiImplProvider = ChatApiImpl_Factory.create(appContextProvider, socketApiProvider, initChatResponseConverterProvider2, messageResponseConverterProvider, contentResolverProvider, (Provider) multipartConverterProvider, (Provider) apiFactoryProvider, gsonProvider);
      // Caching here makes every getApiRepository call return the same ChatApiImpl, created on the
      // first call.
      this.apiRepositoryProvider = DoubleCheck.provider((Provider) chatApiImplProvider);
      this.chatConfigurationProvider = InstanceFactory.create(chatConfigurationParam);
      this.configurationLoaderProvider = ConfigurationLoader_Factory.create(chatConfigurationProvider, appContextProvider);
      // The cached ConfigurationsLoader is what UserInfoRepositoryImpl receives, so the repository
      // and any other consumer of this provider see one loader.
      this.configurationLoaderProvider2 = DoubleCheck.provider((Provider) configurationLoaderProvider);
      this.userInfoRepositoryImplProvider = UserInfoRepositoryImpl_Factory.create(chatConfigurationProvider, (Provider) configurationLoaderProvider2);
      this.userInfoRepositoryProvider = DoubleCheck.provider((Provider) userInfoRepositoryImplProvider);
      // Only the first get reaches the module's chatDatabase; after that the same database object
      // is returned for the life of this component.
      this.chatDatabaseProvider = DoubleCheck.provider(CommonChatModuleProvides_ChatDatabaseFactory.create(commonChatModuleProvidesParam, appContextProvider));
    }

    private final Context appContext;

    private final EltebexChatConfiguration chatConfiguration;

    private final EltebexCommonModuleProvides eltebexCommonModuleProvides;

    @Override
    public Context getAppContext() {
      return appContext;
    }

    @Override
    public EltebexChatConfiguration getChatConfiguration() {
      return chatConfiguration;
    }

    @Override
    public IEltebexMultipartConverter getMultipartConverter() {
      // Returns a new converter on each call, unlike the repositories below.
      return multipartConverter();
    }

    @Override
    public Gson getGson() {
      // Bypasses gsonProvider and calls the module directly, so whether callers share one Gson
      // depends on the module method.
      return EltebexCommonModuleProvides_GsonFactory.gson(eltebexCommonModuleProvides);
    }

    public ContentResolver getContentResolver() {
      return EltebexCommonModuleProvides_ContentResolverFactory.contentResolver(eltebexCommonModuleProvides, appContext);
    }

    @Override
    public IEltebexApiFactory getApiFactory() {
      return apiFactory();
    }

    @Override
    public ChatApi getApiRepository() {
      // Goes through the DoubleCheck provider, so the first call triggers construction of
      // ChatApiImpl and all of its unscoped dependencies.
      return apiRepositoryProvider.get();
    }

    @Override
    public UserInfoRepository getUserInfoRepository() {
      return userInfoRepositoryProvider.get();
    }

    @Override
    public ChatDatabase getChatDatabase() {
      return chatDatabaseProvider.get();
    }
  }
}
