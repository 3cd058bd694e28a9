/*
 * Dagger factory that gets the image-loader repository from ImageLoaderModule, passing it a
 * coroutine context and an Android Context taken from providers. get delegates to the static
 * provideRepository, which calls the module method and rejects a null result.
 */
package com.seldevex.dap.mobile.imageloader.di;

import android.content.Context;

import com.seldevex.dap.mobile.imageloader.images.IImageLoaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ImageLoaderModule_ProvideRepositoryFactory implements Factory<IImageLoaderRepository> {
  private final ImageLoaderModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<Context> contextProvider;

  private ImageLoaderModule_ProvideRepositoryFactory(ImageLoaderModule module,
      Provider<CoroutineContext> coroutineContextProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the module on every get, so any reuse of the repository depends on the module method or
   * on the component's scoping.
   */
  @Override
  public IImageLoaderRepository get() {
    return provideRepository(module, coroutineContextProvider.get(), contextProvider.get());
  }

  public static ImageLoaderModule_ProvideRepositoryFactory create(ImageLoaderModule module,
      Provider<CoroutineContext> coroutineContextProvider, Provider<Context> contextProvider) {
    return new ImageLoaderModule_ProvideRepositoryFactory(module, coroutineContextProvider, contextProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException here
   * instead of passing null into the graph.
   */
  public static IImageLoaderRepository provideRepository(ImageLoaderModule instance,
      CoroutineContext coroutineContext, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(coroutineContext, context));
  }
}
