/*
 * Creates a ProfileStringProvider from an Android Context. The context is resolved from its
 * provider on every get() call, so each call returns a new ProfileStringProvider.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileStringProvider_Factory implements Factory<ProfileStringProvider> {
  private final Provider<Context> contextProvider;

  private ProfileStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ProfileStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ProfileStringProvider_Factory(contextProvider);
  }

  /**
   * Uses a Context that is already resolved and passes it to the constructor with no null check.
   */
  public static ProfileStringProvider newInstance(Context context) {
    return new ProfileStringProvider(context);
  }
}
