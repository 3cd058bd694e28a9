/*
 * Builds PaymentsRepository objects from five providers: payment and card controllers, a coroutine
 * context, a MapNetworkEntity mapper and an app-rating controller. create stores the providers,
 * and get reads one value from each and passes them to newInstance, which calls the repository
 * constructor with the same five arguments.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController;
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController;
import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<IPaymentController> paymentControllerProvider;

  private final Provider<ICardController> cardControllerProvider;

  // Supplies the coroutine context handed to the repository; what that context contains is decided
  // by the CoroutineContext binding, not here.
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<IAppRatingController> ratingControllerProvider;

  private PaymentsRepository_Factory(Provider<IPaymentController> paymentControllerProvider,
      Provider<ICardController> cardControllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IAppRatingController> ratingControllerProvider) {
    this.paymentControllerProvider = paymentControllerProvider;
    this.cardControllerProvider = cardControllerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  @Override
  public PaymentsRepository get() {
    // All five parameter types differ, so passing the arguments in the wrong order fails to
    // compile; a new repository is built on every call.
    return newInstance(paymentControllerProvider.get(), cardControllerProvider.get(), coroutinesContextProvider.get(), mapNetworkEntityProvider.get(), ratingControllerProvider.get());
  }

  public static PaymentsRepository_Factory create(
      Provider<IPaymentController> paymentControllerProvider,
      Provider<ICardController> cardControllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IAppRatingController> ratingControllerProvider) {
    return new PaymentsRepository_Factory(paymentControllerProvider, cardControllerProvider, coroutinesContextProvider, mapNetworkEntityProvider, ratingControllerProvider);
  }

  // Takes already-resolved dependencies, so code outside the provider graph can build a repository
  // directly. Any argument added to the repository constructor must also be added here, to create,
  // and to get.
  public static PaymentsRepository newInstance(IPaymentController paymentController,
      ICardController cardController, CoroutineContext coroutinesContext,
      MapNetworkEntity mapNetworkEntity, IAppRatingController ratingController) {
    return new PaymentsRepository(paymentController, cardController, coroutinesContext, mapNetworkEntity, ratingController);
  }
}
