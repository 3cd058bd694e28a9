/*
 * Assembles MainRepository instances for Dagger from four providers: a coroutine context, a
 * payment controller, an offers controller and a network-entity mapper. create() stores the
 * providers. Each get() resolves all four in declaration order and passes them by position to
 * newInstance(), which invokes the MainRepository constructor.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.offers.IOffersController;
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  // Provides the CoroutineContext that the repository receives as its first constructor argument.
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IPaymentController> paymentControllerProvider;

  private final Provider<IOffersController> offersControllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private MainRepository_Factory(Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IPaymentController> paymentControllerProvider,
      Provider<IOffersController> offersControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.offersControllerProvider = offersControllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public MainRepository get() {
    // Providers are resolved left to right on each call, and no instance is cached here; if any
    // provider fails, the call ends before MainRepository is constructed.
    return newInstance(coroutinesContextProvider.get(), paymentControllerProvider.get(), offersControllerProvider.get(), mapNetworkEntityProvider.get());
  }

  public static MainRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IPaymentController> paymentControllerProvider,
      Provider<IOffersController> offersControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new MainRepository_Factory(coroutinesContextProvider, paymentControllerProvider, offersControllerProvider, mapNetworkEntityProvider);
  }

  // The argument order must match the MainRepository constructor exactly, since get() relies on
  // this method to map values by position.
  public static MainRepository newInstance(CoroutineContext coroutinesContext,
      IPaymentController paymentController, IOffersController offersController,
      MapNetworkEntity mapNetworkEntity) {
    return new MainRepository(coroutinesContext, paymentController, offersController, mapNetworkEntity);
  }
}
