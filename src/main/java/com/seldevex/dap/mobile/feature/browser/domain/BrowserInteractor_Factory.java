/*
 * Builds BrowserInteractor objects for Dagger from five dependency providers. create() stores the
 * providers unresolved. Each get() resolves all five and passes them, in constructor order, to
 * newInstance, which calls the BrowserInteractor constructor directly. newInstance can also be
 * called on its own with objects that are already resolved.
 */
package com.seldevex.dap.mobile.feature.browser.domain;

import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor;
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter;
import com.seldevex.dap.mobile.feature.browser.presentation.provider.BrowserLinkProvider;
import com.seldevex.dap.mobile.network.controller.lms.ILMSController;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowserInteractor_Factory implements Factory<BrowserInteractor> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs, and
   * every get() call asks each provider again.
   */
  private final Provider<IBrowserRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Supplies the BrowserLinkProvider that becomes the third constructor argument; the field keeps
   * the name providerProvider as it stands.
   */
  private final Provider<BrowserLinkProvider> providerProvider;

  private final Provider<ILMSController> controllerProvider;

  private final Provider<IDeeplinkInteractor> deeplinkInteractorProvider;

  /**
   * Private, so the only way in is create(), which keeps construction in one place.
   */
  private BrowserInteractor_Factory(
      Provider<IBrowserRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<BrowserLinkProvider> providerProvider,
      Provider<ILMSController> controllerProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.providerProvider = providerProvider;
    this.controllerProvider = controllerProvider;
    this.deeplinkInteractorProvider = deeplinkInteractorProvider;
  }

  @Override
  public BrowserInteractor get() {
    // Arguments are positional and must match newInstance's parameter order. Two swapped providers
    // of the same type would still compile but wire the wrong objects.
    return newInstance(routerProvider.get(), storageManagerProvider.get(), providerProvider.get(), controllerProvider.get(), deeplinkInteractorProvider.get());
  }

  public static BrowserInteractor_Factory create(
      Provider<IBrowserRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<BrowserLinkProvider> providerProvider,
      Provider<ILMSController> controllerProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider) {
    return new BrowserInteractor_Factory(routerProvider, storageManagerProvider, providerProvider, controllerProvider, deeplinkInteractorProvider);
  }

  public static BrowserInteractor newInstance(IBrowserRouter router,
      StorageManager storageManager, BrowserLinkProvider provider, ILMSController controller,
      IDeeplinkInteractor deeplinkInteractor) {
    // No null checks happen here; whatever the providers or callers hand over goes straight into
    // the constructor.
    return new BrowserInteractor(router, storageManager, provider, controller, deeplinkInteractor);
  }
}
