/*
 * Supplies ProfileDocumentListStringProvider instances to Dagger, each built from an Android
 * Context taken from the one stored provider.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public  final class ProfileDocumentListStringProvider_Factory implements Factory<ProfileDocumentListStringProvider> {
  private final Provider<Context> contextProvider;

  private ProfileDocumentListStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileDocumentListStringProvider get() {
    // Each call asks the context provider for a Context and wraps it in a new string provider; no
    // instance is cached here.
    return newInstance(contextProvider.get());
  }
  public static ProfileDocumentListStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ProfileDocumentListStringProvider_Factory(contextProvider);
  }
  public static ProfileDocumentListStringProvider newInstance(Context context) {
    return new ProfileDocumentListStringProvider(context);
  }
}
