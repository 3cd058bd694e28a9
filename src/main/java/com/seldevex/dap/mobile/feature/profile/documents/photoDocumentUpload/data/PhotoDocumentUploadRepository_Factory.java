/*
 * Builds the photo document upload repository for Dagger from a documents controller and a
 * coroutine context. The factory only stores providers and resolves nothing until get(). get()
 * asks each provider in turn and passes the values to newInstance, so every call constructs a new
 * repository.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.data;

import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PhotoDocumentUploadRepository_Factory implements Factory<PhotoDocumentUploadRepository> {
  private final Provider<IDocumentsController> controllerProvider;

  private final Provider<CoroutineContext> coroutinesContextProvider;

  private PhotoDocumentUploadRepository_Factory(
      Provider<IDocumentsController> controllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
  }

  @Override
  public PhotoDocumentUploadRepository get() {
    // The controller is fetched before the context, which matches the order of the constructor's
    // arguments.
    return newInstance(controllerProvider.get(), coroutinesContextProvider.get());
  }

  public static PhotoDocumentUploadRepository_Factory create(
      Provider<IDocumentsController> controllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    return new PhotoDocumentUploadRepository_Factory(controllerProvider, coroutinesContextProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold both dependencies.
   */
  public static PhotoDocumentUploadRepository newInstance(IDocumentsController controller,
      CoroutineContext coroutinesContext) {
    return new PhotoDocumentUploadRepository(controller, coroutinesContext);
  }
}
