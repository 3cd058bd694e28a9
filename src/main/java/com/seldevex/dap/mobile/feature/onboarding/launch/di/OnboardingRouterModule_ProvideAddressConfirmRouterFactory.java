/*
 * Supplies an IAddressConfirmRouter to the Dagger graph by passing the current OnboardingActivity
 * to the module's provideAddressConfirmRouter. create stores the module and an activity provider,
 * and get resolves the activity and hands both to the static method. Callers that already hold the
 * module and the activity can call that static method directly. The result is then checked so that
 * null is never injected.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideAddressConfirmRouterFactory implements Factory<IAddressConfirmRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideAddressConfirmRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAddressConfirmRouter get() {
    // This factory keeps no instance, so every get() fetches the activity again and re-runs the
    // module method.
    return provideAddressConfirmRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideAddressConfirmRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideAddressConfirmRouterFactory(module, activityProvider);
  }

  public static IAddressConfirmRouter provideAddressConfirmRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressConfirmRouter(activity));
  }
}
