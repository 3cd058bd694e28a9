/*
 * Supplies an IDirectorRegisterRouter from the module's no-argument provideDirectorRegisterRouter.
 * Unlike most factories here, it needs no activity provider and stores only the module. get
 * delegates to the static method, which refuses a null result.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingRouterModule_ProvideDirectorRegisterRouterFactory implements Factory<IDirectorRegisterRouter> {
  private final OnboardingRouterModule module;

  private OnboardingRouterModule_ProvideDirectorRegisterRouterFactory(
      OnboardingRouterModule module) {
    this.module = module;
  }

  @Override
  public IDirectorRegisterRouter get() {
    // The module method is invoked on every call, because this factory caches nothing.
    return provideDirectorRegisterRouter(module);
  }

  public static OnboardingRouterModule_ProvideDirectorRegisterRouterFactory create(
      OnboardingRouterModule module) {
    return new OnboardingRouterModule_ProvideDirectorRegisterRouterFactory(module);
  }

  public static IDirectorRegisterRouter provideDirectorRegisterRouter(
      OnboardingRouterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectorRegisterRouter());
  }
}
