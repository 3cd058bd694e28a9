/*
 * Builds DirectorCodeRepository instances for Dagger from a CoroutineContext and an
 * ILoginController. create() captures the two providers. Each get() call resolves both of them and
 * passes them to newInstance, so every request constructs a new repository. newInstance can also
 * be called directly when both dependencies are already at hand.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.data;

import com.seldevex.dap.mobile.network.controller.login.ILoginController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DirectorCodeRepository_Factory implements Factory<DirectorCodeRepository> {
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<ILoginController> loginControllerProvider;

  private DirectorCodeRepository_Factory(Provider<CoroutineContext> coroutinesContextProvider,
      Provider<ILoginController> loginControllerProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public DirectorCodeRepository get() {
    // The providers are resolved in constructor-argument order, coroutine context first and then
    // login controller.
    return newInstance(coroutinesContextProvider.get(), loginControllerProvider.get());
  }

  public static DirectorCodeRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<ILoginController> loginControllerProvider) {
    return new DirectorCodeRepository_Factory(coroutinesContextProvider, loginControllerProvider);
  }

  public static DirectorCodeRepository newInstance(CoroutineContext coroutinesContext,
      ILoginController loginController) {
    // No null checks happen here; the arguments go straight to the constructor.
    return new DirectorCodeRepository(coroutinesContext, loginController);
  }
}
