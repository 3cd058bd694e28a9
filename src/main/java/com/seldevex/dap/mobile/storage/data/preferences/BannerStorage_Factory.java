/*
 * Dagger factory creating BannerStorage objects; get() resolves the Context provider on every call
 * and builds a new instance through newInstance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannerStorage_Factory implements Factory<BannerStorage> {
  private final Provider<Context> contextProvider;

  private BannerStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only public way to build the factory, since its constructor is private.
   */
  public static BannerStorage_Factory create(Provider<Context> contextProvider) {
    return new BannerStorage_Factory(contextProvider);
  }

  public static BannerStorage newInstance(Context context) {
    return new BannerStorage(context);
  }
}
