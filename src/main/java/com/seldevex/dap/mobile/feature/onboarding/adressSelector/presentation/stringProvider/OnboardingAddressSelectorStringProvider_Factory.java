/*
 * Supplies OnboardingAddressSelectorStringProvider objects with no dependencies. get() delegates
 * to newInstance(), which calls the constructor, so every get() returns a new provider object.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.stringProvider;

import dagger.internal.Factory;

public final class OnboardingAddressSelectorStringProvider_Factory implements Factory<OnboardingAddressSelectorStringProvider> {
  public OnboardingAddressSelectorStringProvider_Factory() {
  }

  @Override
  public OnboardingAddressSelectorStringProvider get() {
    return newInstance();
  }

  public static OnboardingAddressSelectorStringProvider_Factory create() {
    // Every create() call returns the same factory, because the holder's field is set once, when
    // the JVM first initializes InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingAddressSelectorStringProvider newInstance() {
    return new OnboardingAddressSelectorStringProvider();
  }

  // Lazily created shared factory instance
  private static final class InstanceHolder {
    static final OnboardingAddressSelectorStringProvider_Factory INSTANCE = new OnboardingAddressSelectorStringProvider_Factory();
  }
}
