/*
 * Builds BrowserViewModel objects for Dagger from four providers: analytics, browser resources,
 * the browser interactor and storage. create() captures the providers. Each get() resolves all
 * four and hands them to newInstance, which calls the view-model constructor directly.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.browser.IBrowserInteractor;
import com.seldevex.dap.mobile.feature.browser.presentation.provider.BrowserResourcesProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * Supplies the BrowserResourcesProvider given as the second constructor argument; the field is
   * named providerProvider.
   */
  private final Provider<BrowserResourcesProvider> providerProvider;

  /**
   * Typed as the IBrowserInteractor interface, so whichever implementation the graph binds is what
   * the view model receives.
   */
  private final Provider<IBrowserInteractor> interactorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Private; instances come only from create().
   */
  private BrowserViewModel_Factory(
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<BrowserResourcesProvider> providerProvider,
      Provider<IBrowserInteractor> interactorProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.providerProvider = providerProvider;
    this.interactorProvider = interactorProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Every call queries all four providers in the order of newInstance's parameters, so two get()
    // calls can share or not share dependencies depending on how each one is bound.
    return newInstance(analyticsProvider.get(), providerProvider.get(), interactorProvider.get(), storageManagerProvider.get());
  }

  public static BrowserViewModel_Factory create(
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<BrowserResourcesProvider> providerProvider,
      Provider<IBrowserInteractor> interactorProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new BrowserViewModel_Factory(analyticsProvider, providerProvider, interactorProvider, storageManagerProvider);
  }

  public static BrowserViewModel newInstance(IAnalyticsTrackerInteractor analytics,
      BrowserResourcesProvider provider, IBrowserInteractor interactor,
      StorageManager storageManager) {
    return new BrowserViewModel(analytics, provider, interactor, storageManager);
  }
}
