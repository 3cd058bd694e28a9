/*
 * Assembles OffersCommonRepository for Dagger from ten dependencies: a coroutine context, the
 * offers, vacancy and work-region network controllers, two mappers, storage, the settings and
 * support interactors, and a custom-attributes manager. create() fixes one provider per
 * dependency. get() asks each provider once, in the same order as the constructor's parameters,
 * and passes the results to newInstance. Apart from the providers, no state is kept between calls,
 * so each get() builds a separate repository.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor;
import com.seldevex.dap.mobile.network.controller.offers.IOffersController;
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController;
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController;
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OffersCommonRepository_Factory implements Factory<OffersCommonRepository> {
  /**
   * Supplies the CoroutineContext the repository receives as its first argument; what that context
   * holds is decided by the binding that feeds this provider.
   */
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IOffersController> controllerProvider;

  private final Provider<IVacancyController> vacanciesControllerProvider;

  /**
   * MapNetworkEntity and MapToNetworkEntity come from two separate providers, so the repository
   * receives them as distinct objects.
   */
  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IWorkRegionController> workRegionControllerProvider;

  private final Provider<IMainSettingsInteractor> settingsInteractorProvider;

  private final Provider<ISupportInteractor> supportInteractorProvider;

  private final Provider<CustomAttributesManager> customAttributesManagerProvider;

  /**
   * Private constructor: instances come only from create(), which passes its ten arguments
   * straight through in the same order.
   */
  private OffersCommonRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IOffersController> controllerProvider,
      Provider<IVacancyController> vacanciesControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IWorkRegionController> workRegionControllerProvider,
      Provider<IMainSettingsInteractor> settingsInteractorProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider) {
    // The fields are final and set once, so the same providers serve every later get() call.
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.controllerProvider = controllerProvider;
    this.vacanciesControllerProvider = vacanciesControllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.workRegionControllerProvider = workRegionControllerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.customAttributesManagerProvider = customAttributesManagerProvider;
  }

  @Override
  public OffersCommonRepository get() {
    // Java evaluates these provider calls left to right, so a provider that throws stops the later
    // ones from being asked. The order matches newInstance's parameters one for one.
    return newInstance(coroutinesContextProvider.get(), controllerProvider.get(), vacanciesControllerProvider.get(), mapNetworkEntityProvider.get(), mapToNetworkEntityProvider.get(), storageManagerProvider.get(), workRegionControllerProvider.get(), settingsInteractorProvider.get(), supportInteractorProvider.get(), customAttributesManagerProvider.get());
  }

  /**
   * Each parameter has its own provider type, so passing a provider in a slot of a different type
   * is caught at compile time.
   */
  public static OffersCommonRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IOffersController> controllerProvider,
      Provider<IVacancyController> vacanciesControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IWorkRegionController> workRegionControllerProvider,
      Provider<IMainSettingsInteractor> settingsInteractorProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider) {
    return new OffersCommonRepository_Factory(coroutinesContextProvider, controllerProvider, vacanciesControllerProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider, storageManagerProvider, workRegionControllerProvider, settingsInteractorProvider, supportInteractorProvider, customAttributesManagerProvider);
  }

  /**
   * Builds the repository from objects that are already resolved and skips the providers entirely.
   * Callers can use it directly with their own instances.
   */
  public static OffersCommonRepository newInstance(CoroutineContext coroutinesContext,
      IOffersController controller, IVacancyController vacanciesController,
      MapNetworkEntity mapNetworkEntity, MapToNetworkEntity mapToNetworkEntity,
      StorageManager storageManager, IWorkRegionController workRegionController,
      IMainSettingsInteractor settingsInteractor, ISupportInteractor supportInteractor,
      CustomAttributesManager customAttributesManager) {
    return new OffersCommonRepository(coroutinesContext, controller, vacanciesController, mapNetworkEntity, mapToNetworkEntity, storageManager, workRegionController, settingsInteractor, supportInteractor, customAttributesManager);
  }
}
