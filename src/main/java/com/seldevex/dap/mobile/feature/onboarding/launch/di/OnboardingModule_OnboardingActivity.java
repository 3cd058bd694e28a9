/*
 * Registers OnboardingActivity with dagger.android: its subcomponent factory goes into the
 * class-keyed map of AndroidInjector factories used to inject activities.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed OnboardingActivitySubcomponent for OnboardingActivity.
 */
@Module(subcomponents = OnboardingModule_OnboardingActivity$OnboardingActivitySubcomponent.class)
public abstract class OnboardingModule_OnboardingActivity {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations.
   */
  private OnboardingModule_OnboardingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingModule_OnboardingActivity$OnboardingActivitySubcomponent.Factory builder);
}
