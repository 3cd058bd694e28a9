/*
 * Builds BonusDetailStringProvider instances from an Android Context taken from the provider on
 * each get(); the static newInstance calls the constructor directly for callers that already have
 * a context.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusDetailStringProvider_Factory implements Factory<BonusDetailStringProvider> {
  private final Provider<Context> contextProvider;

  private BonusDetailStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BonusDetailStringProvider get() {
    // A new string provider is created per call, holding whichever Context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static BonusDetailStringProvider_Factory create(Provider<Context> contextProvider) {
    return new BonusDetailStringProvider_Factory(contextProvider);
  }

  /** Proxies {@link BonusDetailStringProvider#BonusDetailStringProvider(Context)}. */
  public static BonusDetailStringProvider newInstance(Context context) {
    return new BonusDetailStringProvider(context);
  }
}
