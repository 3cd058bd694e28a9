/*
 * Builds VacancyExecutorsRepository objects for Dagger from four providers: a coroutine context, a
 * network-to-domain mapper, the vacancy controller and a domain-to-network mapper. create stores
 * the providers. Each get call pulls one value from every provider and hands them to newInstance,
 * which calls the repository constructor in that same order. Nothing is cached in this class, so
 * whether a repository is shared depends on how the factory is wrapped by its component.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsRepository_Factory implements Factory<VacancyExecutorsRepository> {
  // Providers are held instead of resolved values, so each dependency is looked up when get runs,
  // not when the factory is created.
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<IVacancyController> controllerProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private VacancyExecutorsRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.controllerProvider = controllerProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
  }

  @Override
  public VacancyExecutorsRepository get() {
    // The argument order is context, inbound mapper, controller, outbound mapper. The two mapper
    // types differ, so swapping them fails to compile rather than silently mixing them up.
    return newInstance(coroutinesContextProvider.get(), mapNetworkEntityProvider.get(), controllerProvider.get(), mapToNetworkEntityProvider.get());
  }

  public static VacancyExecutorsRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    return new VacancyExecutorsRepository_Factory(coroutinesContextProvider, mapNetworkEntityProvider, controllerProvider, mapToNetworkEntityProvider);
  }

  // Static, so code that already holds the four values can build a repository without any
  // providers.
  public static VacancyExecutorsRepository newInstance(CoroutineContext coroutinesContext,
      MapNetworkEntity mapNetworkEntity, IVacancyController controller,
      MapToNetworkEntity mapToNetworkEntity) {
    return new VacancyExecutorsRepository(coroutinesContext, mapNetworkEntity, controller, mapToNetworkEntity);
  }
}
