/*
 * Creates PhotoDocumentInfoStringProvider instances from an Android Context. get resolves the
 * context provider and passes the result to newInstance, while create wraps a context provider
 * into a factory.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoDocumentInfoStringProvider_Factory implements Factory<PhotoDocumentInfoStringProvider> {
  private final Provider<Context> contextProvider;

  private PhotoDocumentInfoStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoDocumentInfoStringProvider get() {
    // The context is fetched on every call, and each call yields a new string provider.
    return newInstance(contextProvider.get());
  }

  public static PhotoDocumentInfoStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new PhotoDocumentInfoStringProvider_Factory(contextProvider);
  }

  public static PhotoDocumentInfoStringProvider newInstance(Context context) {
    return new PhotoDocumentInfoStringProvider(context);
  }
}
