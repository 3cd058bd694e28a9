/*
 * Builds a ThumbnailRepository from an application Context provider. Each get reads the provider
 * and constructs a new repository. DaggerChatComponent wraps this factory in DoubleCheck to keep
 * one instance per component.
 */
package ru.eltebex.chat_sdk.data.repository.thumbnail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThumbnailRepository_Factory implements Factory<ThumbnailRepository> {
  private final Provider<Context> appContextProvider;

  private ThumbnailRepository_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ThumbnailRepository get() {
    return newInstance(appContextProvider.get());
  }

  public static ThumbnailRepository_Factory create(Provider<Context> appContextProvider) {
    return new ThumbnailRepository_Factory(appContextProvider);
  }

  // Constructs the repository straight from a Context already in hand.
  public static ThumbnailRepository newInstance(Context appContext) {
    return new ThumbnailRepository(appContext);
  }
}
