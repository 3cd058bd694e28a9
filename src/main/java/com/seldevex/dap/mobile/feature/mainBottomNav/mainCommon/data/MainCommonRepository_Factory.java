/*
 * Builds MainCommonRepository instances for Dagger from eleven providers: a CoroutineContext,
 * seven network controllers, a StorageManager and two mappers. The factory only stores providers,
 * so nothing is resolved until get runs. get then asks every provider once, in declaration order,
 * and hands the eleven results to newInstance, which calls the MainCommonRepository constructor.
 * create is the only way to obtain a factory, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.filters.IFiltersController;
import com.seldevex.dap.mobile.network.controller.offers.IOffersController;
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController;
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController;
import com.seldevex.dap.mobile.network.controller.profile.IProfileController;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("all")
public final class MainCommonRepository_Factory implements Factory<MainCommonRepository> {
  /**
   * Each field is final and set once in the constructor, so a factory always resolves against the
   * same eleven providers; this one feeds the first constructor argument.
   */
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ICardController> cardControllerProvider;

  private final Provider<IPaymentController> paymentControllerProvider;

  private final Provider<IWorkController> workControllerProvider;

  private final Provider<IFiltersController> filtersControllerProvider;

  private final Provider<IOffersController> offersControllerProvider;

  private final Provider<IWorkRegionController> workRegionControllerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * The two mapper providers are distinct bindings of different types and are passed as the last
   * two constructor arguments, MapToNetworkEntity first, then MapNetworkEntity.
   */
  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  /**
   * Private, so callers go through create. Each provider is stored as given; a null provider shows
   * up as a NullPointerException only when get calls it.
   */
  private MainCommonRepository_Factory(Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICardController> cardControllerProvider,
      Provider<IPaymentController> paymentControllerProvider,
      Provider<IWorkController> workControllerProvider,
      Provider<IFiltersController> filtersControllerProvider,
      Provider<IOffersController> offersControllerProvider,
      Provider<IWorkRegionController> workRegionControllerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.cardControllerProvider = cardControllerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.workControllerProvider = workControllerProvider;
    this.filtersControllerProvider = filtersControllerProvider;
    this.offersControllerProvider = offersControllerProvider;
    this.workRegionControllerProvider = workRegionControllerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public MainCommonRepository get() {
    // Resolves the providers left to right in newInstance parameter order; for example,
    // cardControllerProvider is asked third and its result becomes the third argument. Every call
    // to get repeats all eleven lookups, and if one provider throws, the ones after it are never
    // asked.
    return newInstance(coroutinesContextProvider.get(), profileControllerProvider.get(), cardControllerProvider.get(), paymentControllerProvider.get(), workControllerProvider.get(), filtersControllerProvider.get(), offersControllerProvider.get(), workRegionControllerProvider.get(), storageManagerProvider.get(), mapToNetworkEntityProvider.get(), mapNetworkEntityProvider.get());
  }

  /**
   * Static entry point that wraps the eleven providers in a new factory without calling any of
   * them.
   */
  public static MainCommonRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICardController> cardControllerProvider,
      Provider<IPaymentController> paymentControllerProvider,
      Provider<IWorkController> workControllerProvider,
      Provider<IFiltersController> filtersControllerProvider,
      Provider<IOffersController> offersControllerProvider,
      Provider<IWorkRegionController> workRegionControllerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new MainCommonRepository_Factory(coroutinesContextProvider, profileControllerProvider, cardControllerProvider, paymentControllerProvider, workControllerProvider, filtersControllerProvider, offersControllerProvider, workRegionControllerProvider, storageManagerProvider, mapToNetworkEntityProvider, mapNetworkEntityProvider);
  }

  /**
   * Builds the repository straight from ready objects; the eleven parameter types are all
   * distinct, so passing arguments in the wrong order is a compile error.
   */
  public static MainCommonRepository newInstance(CoroutineContext coroutinesContext,
      IProfileController profileController, ICardController cardController,
      IPaymentController paymentController, IWorkController workController,
      IFiltersController filtersController, IOffersController offersController,
      IWorkRegionController workRegionController, StorageManager storageManager,
      MapToNetworkEntity mapToNetworkEntity, MapNetworkEntity mapNetworkEntity) {
    // The constructor receives the arguments exactly in this order, so this call and the parameter
    // list must change together.
    return new MainCommonRepository(coroutinesContext, profileController, cardController, paymentController, workController, filtersController, offersController, workRegionController, storageManager, mapToNetworkEntity, mapNetworkEntity);
  }
}
