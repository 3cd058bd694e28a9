/*
 * Produces FileLoader objects from a Context provider. The create method stores the provider, and
 * every get call asks it for the Context and constructs a new FileLoader.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.file;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileLoader_Factory implements Factory<FileLoader> {
  private final Provider<Context> appContextProvider;

  private FileLoader_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FileLoader get() {
    // The Context is fetched here on each call, not when create runs.
    return newInstance(appContextProvider.get());
  }

  public static FileLoader_Factory create(Provider<Context> appContextProvider) {
    return new FileLoader_Factory(appContextProvider);
  }

  public static FileLoader newInstance(Context appContext) {
    return new FileLoader(appContext);
  }
}
