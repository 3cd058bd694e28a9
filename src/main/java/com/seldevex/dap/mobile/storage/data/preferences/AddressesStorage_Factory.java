/*
 * Dagger factory that builds a new AddressesStorage on every get() call, taking a Context from the
 * stored provider each time and passing it through newInstance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressesStorage_Factory implements Factory<AddressesStorage> {
  private final Provider<Context> contextProvider;

  private AddressesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressesStorage get() {
    return newInstance(contextProvider.get());
  }

  public static AddressesStorage_Factory create(Provider<Context> contextProvider) {
    return new AddressesStorage_Factory(contextProvider);
  }

  /**
   * Lets callers construct the storage directly when they already hold a Context.
   */
  public static AddressesStorage newInstance(Context context) {
    return new AddressesStorage(context);
  }
}
