/*
 * Builds DocumentsController objects for Dagger. create wraps an IDocumentsInteractor provider,
 * and each get call asks that provider for an interactor and passes it to newInstance, which calls
 * the controller's constructor.
 */
package com.seldevex.dap.mobile.network.controller.documents;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentsController_Factory implements Factory<DocumentsController> {
  /**
   * Kept for the factory's lifetime and asked again on every get call, so whether controllers
   * share one interactor depends on the provider, not on this class.
   */
  private final Provider<IDocumentsInteractor> interactorProvider;

  private DocumentsController_Factory(Provider<IDocumentsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DocumentsController get() {
    return newInstance(interactorProvider.get());
  }

  public static DocumentsController_Factory create(
      Provider<IDocumentsInteractor> interactorProvider) {
    return new DocumentsController_Factory(interactorProvider);
  }

  public static DocumentsController newInstance(IDocumentsInteractor interactor) {
    return new DocumentsController(interactor);
  }
}
