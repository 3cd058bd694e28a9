/*
 * Supplies the default reCAPTCHA key string from BaseNetworkModule to a Dagger graph. It needs
 * nothing but the module.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideDefaultRecaptchaKeyFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideDefaultRecaptchaKeyFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDefaultRecaptchaKey(module);
  }

  public static BaseNetworkModule_ProvideDefaultRecaptchaKeyFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDefaultRecaptchaKeyFactory(module);
  }

  public static String provideDefaultRecaptchaKey(BaseNetworkModule instance) {
    // Dagger's check throws a NullPointerException if the module yields null, so consumers always
    // get a non-null key.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRecaptchaKey());
  }
}
