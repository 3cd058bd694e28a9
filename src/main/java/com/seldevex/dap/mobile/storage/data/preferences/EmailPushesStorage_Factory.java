/*
 * Dagger factory for EmailPushesStorage: every get() call resolves the Context provider afresh and
 * passes the result to newInstance, returning a new object each time.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailPushesStorage_Factory implements Factory<EmailPushesStorage> {
  private final Provider<Context> contextProvider;

  private EmailPushesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailPushesStorage get() {
    return newInstance(contextProvider.get());
  }

  public static EmailPushesStorage_Factory create(Provider<Context> contextProvider) {
    return new EmailPushesStorage_Factory(contextProvider);
  }

  /**
   * Builds the storage directly from a Context without any provider.
   */
  public static EmailPushesStorage newInstance(Context context) {
    return new EmailPushesStorage(context);
  }
}
