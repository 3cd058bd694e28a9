/*
 * Dagger factory for OnboardingStorage: get() obtains a Context from the provider on every call
 * and returns a new storage built from it.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingStorage_Factory implements Factory<OnboardingStorage> {
  private final Provider<Context> contextProvider;

  private OnboardingStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingStorage get() {
    return newInstance(contextProvider.get());
  }

  public static OnboardingStorage_Factory create(Provider<Context> contextProvider) {
    return new OnboardingStorage_Factory(contextProvider);
  }

  /**
   * Lets code that holds a Context build the storage without a provider.
   */
  public static OnboardingStorage newInstance(Context context) {
    return new OnboardingStorage(context);
  }
}
