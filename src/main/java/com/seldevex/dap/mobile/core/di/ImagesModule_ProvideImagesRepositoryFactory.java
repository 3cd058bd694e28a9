/*
 * Builds an IImagesRepository from three dependencies. Each get() pulls a CoroutineContext, an
 * Android Context and an AbsolutePathHelper from their providers, in that order, and passes them
 * to ImagesModule.provideImagesRepository. The providers are stored at construction and resolved
 * only inside get(), so no dependency is requested until the first call. The static method lets a
 * caller that already holds the three values skip the providers.
 */
package com.seldevex.dap.mobile.core.di;

import android.content.Context;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.images.data.AbsolutePathHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ImagesModule_ProvideImagesRepositoryFactory implements Factory<IImagesRepository> {
  private final ImagesModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AbsolutePathHelper> absolutePathHelperProvider;

  private ImagesModule_ProvideImagesRepositoryFactory(ImagesModule module,
      Provider<CoroutineContext> coroutineContextProvider, Provider<Context> contextProvider,
      Provider<AbsolutePathHelper> absolutePathHelperProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.contextProvider = contextProvider;
    this.absolutePathHelperProvider = absolutePathHelperProvider;
  }

  public static ImagesModule_ProvideImagesRepositoryFactory create(ImagesModule module,
      Provider<CoroutineContext> coroutineContextProvider, Provider<Context> contextProvider,
      Provider<AbsolutePathHelper> absolutePathHelperProvider) {
    return new ImagesModule_ProvideImagesRepositoryFactory(module, coroutineContextProvider, contextProvider, absolutePathHelperProvider);
  }

  /**
   * Rejects a null result from the module with an exception, so it never reaches the repository's
   * consumers.
   */
  public static IImagesRepository provideImagesRepository(ImagesModule instance,
      CoroutineContext coroutineContext, Context context, AbsolutePathHelper absolutePathHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideImagesRepository(coroutineContext, context, absolutePathHelper));
  }

  @Override
  public IImagesRepository get() {
    // Nothing is cached here, so each call asks every provider and the module afresh.
    return provideImagesRepository(module, coroutineContextProvider.get(), contextProvider.get(), absolutePathHelperProvider.get());
  }
}
