/*
 * Supplies SelectPhotoTypeStringProvider instances to Dagger: get() asks the held Context provider
 * for a Context on every call and hands it to newInstance, which constructs a new string provider.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectPhotoTypeStringProvider_Factory implements Factory<SelectPhotoTypeStringProvider> {
  private final Provider<Context> contextProvider;

  private SelectPhotoTypeStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectPhotoTypeStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static SelectPhotoTypeStringProvider_Factory create(Provider<Context> contextProvider) {
    return new SelectPhotoTypeStringProvider_Factory(contextProvider);
  }

  /**
   * Callable directly with a Context when no provider is at hand; get() delegates here, so both
   * paths construct the string provider the same way.
   */
  public static SelectPhotoTypeStringProvider newInstance(Context context) {
    return new SelectPhotoTypeStringProvider(context);
  }
}
