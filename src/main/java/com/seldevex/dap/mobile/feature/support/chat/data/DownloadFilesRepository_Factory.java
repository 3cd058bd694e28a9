/*
 * Creates DownloadFilesRepository around a DownloadFilesService; get obtains the service from its
 * provider on each call, and newInstance wraps it in a new repository.
 */
package com.seldevex.dap.mobile.feature.support.chat.data;

import com.seldevex.dap.mobile.helpers.DownloadFilesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadFilesRepository_Factory implements Factory<DownloadFilesRepository> {
  private final Provider<DownloadFilesService> serviceProvider;

  private DownloadFilesRepository_Factory(Provider<DownloadFilesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DownloadFilesRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static DownloadFilesRepository_Factory create(
      Provider<DownloadFilesService> serviceProvider) {
    return new DownloadFilesRepository_Factory(serviceProvider);
  }

  /**
   * Direct construction path that bypasses providers; the given service object is passed unchanged
   * to the constructor.
   */
  public static DownloadFilesRepository newInstance(DownloadFilesService service) {
    return new DownloadFilesRepository(service);
  }
}
