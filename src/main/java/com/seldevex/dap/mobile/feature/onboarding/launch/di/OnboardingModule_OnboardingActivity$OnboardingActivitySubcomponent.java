package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for OnboardingActivity. Its Factory takes the activity instance and binds it, which is
 * where the routers below get their activity.
 */
public interface OnboardingModule_OnboardingActivity$OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
  public interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
  }
}
