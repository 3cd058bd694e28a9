/*
 * Builds ChatPhotoInteractor objects for Dagger from location, image, router and analytics
 * providers. create() captures the providers. Each get() resolves all four in constructor order
 * and passes them to newInstance, which calls the ChatPhotoInteractor constructor directly.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatPhotoInteractor_Factory implements Factory<ChatPhotoInteractor> {
  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  /**
   * The router provider is queried on each get(), so the interactor gets the IChatPhotoRouter
   * bound in the graph it was created from.
   */
  private final Provider<IChatPhotoRouter> routerProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * Private; callers must go through create().
   */
  private ChatPhotoInteractor_Factory(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IChatPhotoRouter> routerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChatPhotoInteractor get() {
    // Argument order must match newInstance's parameters, which mirror the constructor. All four
    // providers are asked on every call, so get() fails if any one of them fails.
    return newInstance(locationRepositoryProvider.get(), imagesRepositoryProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  public static ChatPhotoInteractor_Factory create(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IChatPhotoRouter> routerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new ChatPhotoInteractor_Factory(locationRepositoryProvider, imagesRepositoryProvider, routerProvider, analyticsProvider);
  }

  public static ChatPhotoInteractor newInstance(ILocationRepository locationRepository,
      IImagesRepository imagesRepository, IChatPhotoRouter router,
      IAnalyticsTrackerInteractor analytics) {
    // Passes the resolved objects through unchanged, with no null checks at this level.
    return new ChatPhotoInteractor(locationRepository, imagesRepository, router, analytics);
  }
}
