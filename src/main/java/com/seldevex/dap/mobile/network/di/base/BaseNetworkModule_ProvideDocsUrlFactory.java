/*
 * Exposes the docs URL string from BaseNetworkModule to a Dagger graph, depending only on the
 * module.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideDocsUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideDocsUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDocsUrl(module);
  }

  public static BaseNetworkModule_ProvideDocsUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDocsUrlFactory(module);
  }

  public static String provideDocsUrl(BaseNetworkModule instance) {
    // Dagger's check turns a null return into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDocsUrl());
  }
}
