/*
 * Builds RequestsVacancyRepository instances for Dagger from four providers: a coroutine context,
 * a requests controller and two mappers. Dagger obtains the factory through create, then each call
 * to get pulls one value from every provider and hands them, in constructor order, to newInstance,
 * which calls the repository constructor.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestsVacancyRepository_Factory implements Factory<RequestsVacancyRepository> {
  // Whether each get receives the same context or a different one depends on how this provider is
  // bound, not on this class.
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IRequestsController> controllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  // Private, so instances come only from create.
  private RequestsVacancyRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IRequestsController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.controllerProvider = controllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
  }

  @Override
  public RequestsVacancyRepository get() {
    // Each call builds a new repository and nothing is cached here, so sharing one repository
    // needs a scoped binding around this factory.
    return newInstance(coroutinesContextProvider.get(), controllerProvider.get(), mapNetworkEntityProvider.get(), mapToNetworkEntityProvider.get());
  }

  public static RequestsVacancyRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IRequestsController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    return new RequestsVacancyRepository_Factory(coroutinesContextProvider, controllerProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider);
  }

  // Takes ready dependencies directly and skips the providers; the argument order mirrors the
  // repository constructor.
  public static RequestsVacancyRepository newInstance(CoroutineContext coroutinesContext,
      IRequestsController controller, MapNetworkEntity mapNetworkEntity,
      MapToNetworkEntity mapToNetworkEntity) {
    return new RequestsVacancyRepository(coroutinesContext, controller, mapNetworkEntity, mapToNetworkEntity);
  }
}
