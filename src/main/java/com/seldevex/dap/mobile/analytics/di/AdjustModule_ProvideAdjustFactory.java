/*
 * Builds the Adjust IAnalytics from four inputs: an SDK key, an environment string, an Android
 * Context and the StorageManager. Each get call pulls a fresh value from every provider, so any
 * caching depends on those providers. It then passes them to AdjustModule.provideAdjust and
 * rejects a null result. The static provideAdjust lets callers that already hold the values skip
 * the providers.
 */
package com.seldevex.dap.mobile.analytics.di;

import android.content.Context;

import com.seldevex.dap.mobile.analytics.IAnalytics;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdjustModule_ProvideAdjustFactory implements Factory<IAnalytics> {
  private final AdjustModule module;

  private final Provider<String> sdkKeyProvider;

  private final Provider<String> environmentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private AdjustModule_ProvideAdjustFactory(AdjustModule module, Provider<String> sdkKeyProvider,
      Provider<String> environmentProvider, Provider<Context> contextProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.module = module;
    this.sdkKeyProvider = sdkKeyProvider;
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public IAnalytics get() {
    return provideAdjust(module, sdkKeyProvider.get(), environmentProvider.get(), contextProvider.get(), storageManagerProvider.get());
  }

  /**
   * The SDK key and environment providers are both Provider<String>, so only argument order keeps
   * them apart. Swapping them still compiles but feeds the key in as the environment.
   */
  public static AdjustModule_ProvideAdjustFactory create(AdjustModule module,
      Provider<String> sdkKeyProvider, Provider<String> environmentProvider,
      Provider<Context> contextProvider, Provider<StorageManager> storageManagerProvider) {
    return new AdjustModule_ProvideAdjustFactory(module, sdkKeyProvider, environmentProvider, contextProvider, storageManagerProvider);
  }

  public static IAnalytics provideAdjust(AdjustModule instance, String sdkKey, String environment,
      Context context, StorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdjust(sdkKey, environment, context, storageManager));
  }
}
