/*
 * Exposes the ContentResolver binding of EltebexCommonModuleProvides to Dagger. get() resolves the
 * application Context from its provider and delegates to the static contentResolver, which calls
 * the module method with that context. The module instance is fixed at create() and reused for
 * every call.
 */
package ru.eltebex.common_sdk.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EltebexCommonModuleProvides_ContentResolverFactory implements Factory<ContentResolver> {
  private final EltebexCommonModuleProvides module;

  private final Provider<Context> appContextProvider;

  private EltebexCommonModuleProvides_ContentResolverFactory(EltebexCommonModuleProvides module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContentResolver get() {
    return contentResolver(module, appContextProvider.get());
  }

  public static EltebexCommonModuleProvides_ContentResolverFactory create(EltebexCommonModuleProvides module,
      Provider<Context> appContextProvider) {
    return new EltebexCommonModuleProvides_ContentResolverFactory(module, appContextProvider);
  }

  public static ContentResolver contentResolver(EltebexCommonModuleProvides module,
      Context appContext) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if module.contentResolver
    // returns null. A null binding therefore fails here, at resolution time, rather than later
    // wherever the resolver is injected.
    return Preconditions.checkNotNullFromProvides(module.contentResolver(appContext));
  }
}
