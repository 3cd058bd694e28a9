/*
 * Declares the Dagger subcomponent that injects an OnboardingActivity, using bindings from the
 * router, view-model and binds modules named in its annotation.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OnboardingRouterModule.class, OnboardingViewModelModule.class, OnboardingBindsModule.class})
public interface OnboardingModule_OnboardingActivity$OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
  // The parent graph uses this factory to build one subcomponent per activity instance.
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
  }
}
