/*
 * Supplies the IEltebexMessagesRepository by handing off to
 * ChatModuleProvides.provideMessagesRepository. Its inputs are the custom-repository wrapper, the
 * app Context, a Gson, the chat configuration and a MessageResponseConverter, each from its own
 * provider. get reads all five providers on every call and passes them, with the module, to the
 * static provideMessagesRepository, which rejects a null result. The factory does no caching
 * itself. DaggerChatComponent wraps it in DoubleCheck, so the module's result is reused for the
 * life of the component.
 */
package ru.eltebex.chat_sdk.di.chat;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter;
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.di.EltebexCustom;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatModuleProvides_ProvideMessagesRepositoryFactory implements Factory<IEltebexMessagesRepository> {
  // Every get call uses this same module object to build the repository.
  private final ChatModuleProvides module;

  // The EltebexCustom wrapper is passed on unchanged. What the repository becomes is decided by
  // the module method.
  private final Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EltebexChatConfiguration> chatConfigurationProvider;

  private final Provider<MessageResponseConverter> messageResponseConverterProvider;

  private ChatModuleProvides_ProvideMessagesRepositoryFactory(ChatModuleProvides module,
      Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider,
      Provider<EltebexChatConfiguration> chatConfigurationProvider,
      Provider<MessageResponseConverter> messageResponseConverterProvider) {
    this.module = module;
    this.customMessagesRepositoryProvider = customMessagesRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
    this.chatConfigurationProvider = chatConfigurationProvider;
    this.messageResponseConverterProvider = messageResponseConverterProvider;
  }

  @Override
  public IEltebexMessagesRepository get() {
    // Arguments must follow the module method's parameter order. Each provider is read once per
    // call.
    return provideMessagesRepository(module, customMessagesRepositoryProvider.get(), appContextProvider.get(), gsonProvider.get(), chatConfigurationProvider.get(), messageResponseConverterProvider.get());
  }

  public static ChatModuleProvides_ProvideMessagesRepositoryFactory create(ChatModuleProvides module,
      Provider<EltebexCustom<IEltebexMessagesRepository>> customMessagesRepositoryProvider,
      Provider<Context> appContextProvider, Provider<Gson> gsonProvider,
      Provider<EltebexChatConfiguration> chatConfigurationProvider,
      Provider<MessageResponseConverter> messageResponseConverterProvider) {
    return new ChatModuleProvides_ProvideMessagesRepositoryFactory(module, customMessagesRepositoryProvider, appContextProvider, gsonProvider, chatConfigurationProvider, messageResponseConverterProvider);
  }

  // Static, so the module method can be called with values already in hand.
  // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
  // caller never receives a null repository.
  public static IEltebexMessagesRepository provideMessagesRepository(ChatModuleProvides instance,
      EltebexCustom<IEltebexMessagesRepository> customMessagesRepository, Context appContext,
      Gson gson, EltebexChatConfiguration chatConfiguration,
      MessageResponseConverter messageResponseConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesRepository(customMessagesRepository, appContext, gson, chatConfiguration, messageResponseConverter));
  }
}
