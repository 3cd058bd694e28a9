/*
 * Builds the OkHttpClient by passing five resolved dependencies to
 * OkHttpClientModule.provideOkHttpClient: a RetrofitInterceptor, Sentry's OkHttp interceptor and
 * event listener, StorageManager and an Android Context. create() stores the module and one
 * provider per dependency. get() resolves the providers in declaration order and delegates to the
 * static helper, which rejects a null client.
 */
package com.seldevex.dap.mobile.di;

import android.content.Context;

import com.seldevex.dap.mobile.network.protocol.retrofit.RetrofitInterceptor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.sentry.okhttp.SentryOkHttpEventListener;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<RetrofitInterceptor> retrofitInterceptorProvider;

  /**
   * Comes from the Sentry OkHttp integration. How it is attached to the client is decided inside
   * the module method.
   */
  private final Provider<SentryOkHttpInterceptor> sentryInterceptorProvider;

  private final Provider<SentryOkHttpEventListener> sentryEventListenerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<Context> contextProvider;

  private OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<RetrofitInterceptor> retrofitInterceptorProvider,
      Provider<SentryOkHttpInterceptor> sentryInterceptorProvider,
      Provider<SentryOkHttpEventListener> sentryEventListenerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.retrofitInterceptorProvider = retrofitInterceptorProvider;
    this.sentryInterceptorProvider = sentryInterceptorProvider;
    this.sentryEventListenerProvider = sentryEventListenerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five providers are resolved before the module runs. A failure in any one of them, such
    // as building the StorageManager or the Context, stops client creation. Each call invokes the
    // module method again.
    return provideOkHttpClient(module, retrofitInterceptorProvider.get(), sentryInterceptorProvider.get(), sentryEventListenerProvider.get(), storageManagerProvider.get(), contextProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<RetrofitInterceptor> retrofitInterceptorProvider,
      Provider<SentryOkHttpInterceptor> sentryInterceptorProvider,
      Provider<SentryOkHttpEventListener> sentryEventListenerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<Context> contextProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, retrofitInterceptorProvider, sentryInterceptorProvider, sentryEventListenerProvider, storageManagerProvider, contextProvider);
  }

  /**
   * Parameter order must match the module method's signature: interceptor, Sentry interceptor,
   * Sentry listener, storage, then context.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance,
      RetrofitInterceptor retrofitInterceptor,
      SentryOkHttpInterceptor sentryInterceptor,
      SentryOkHttpEventListener sentryEventListener, StorageManager storageManager,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(retrofitInterceptor, sentryInterceptor, sentryEventListener, storageManager, context));
  }
}
