/*
 * Builds QuestionsRepository instances from five dependencies: a coroutine context, an information
 * controller, a network-entity mapper, a support interactor and a custom-attributes manager. The
 * graph calls create once, passing one provider for each dependency. Each get then pulls a value
 * from every provider, in constructor order, and passes them to newInstance, which calls the
 * constructor. The factory holds only these five providers, so whether repositories share
 * dependencies depends entirely on what those providers return.
 */
package com.seldevex.dap.mobile.feature.questions.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.information.IInformationController;
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsRepository_Factory implements Factory<QuestionsRepository> {
  // The provider fields are read only in get and are never checked for null, so a null provider
  // fails there with a NullPointerException, not when the factory is created.
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<IInformationController> controllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<ISupportInteractor> supportInteractorProvider;

  private final Provider<CustomAttributesManager> customAttributesManagerProvider;

  // Private, so instances come only through create; it stores the providers without resolving any
  // of them.
  private QuestionsRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IInformationController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.controllerProvider = controllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.customAttributesManagerProvider = customAttributesManagerProvider;
  }

  @Override
  public QuestionsRepository get() {
    // Every call builds a new repository. Providers are asked left to right, so one that throws
    // stops the call before later providers are asked.
    return newInstance(coroutineContextProvider.get(), controllerProvider.get(), mapNetworkEntityProvider.get(), supportInteractorProvider.get(), customAttributesManagerProvider.get());
  }

  public static QuestionsRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IInformationController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider) {
    return new QuestionsRepository_Factory(coroutineContextProvider, controllerProvider, mapNetworkEntityProvider, supportInteractorProvider, customAttributesManagerProvider);
  }

  // Lets a caller that already holds the dependencies build a repository directly, with no
  // providers; it adds no checks of its own.
  public static QuestionsRepository newInstance(CoroutineContext coroutineContext,
      IInformationController controller, MapNetworkEntity mapNetworkEntity,
      ISupportInteractor supportInteractor, CustomAttributesManager customAttributesManager) {
    return new QuestionsRepository(coroutineContext, controller, mapNetworkEntity, supportInteractor, customAttributesManager);
  }
}
