/*
 * Dagger factory that resolves a Context from its provider and passes it to newInstance, which
 * calls the DownloadFilesService constructor.
 */
package com.seldevex.dap.mobile.helpers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadFilesService_Factory implements Factory<DownloadFilesService> {
  private final Provider<Context> contextProvider;

  private DownloadFilesService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new service on every call; no instance is kept here.
   */
  @Override
  public DownloadFilesService get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadFilesService_Factory create(Provider<Context> contextProvider) {
    return new DownloadFilesService_Factory(contextProvider);
  }

  public static DownloadFilesService newInstance(Context context) {
    return new DownloadFilesService(context);
  }
}
