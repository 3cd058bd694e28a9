/*
 * Supplies DirectorRegisterRepository instances, each built from a CoroutineContext and an
 * ILoginController taken from providers. The factory holds only the two providers, so the context
 * and login controller are resolved on every get() call rather than when the factory is made.
 * create() is the only way to get a factory, because the constructor is private. newInstance()
 * builds the repository directly from values the caller already has.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.data;

import com.seldevex.dap.mobile.network.controller.login.ILoginController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DirectorRegisterRepository_Factory implements Factory<DirectorRegisterRepository> {
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<ILoginController> loginControllerProvider;

  private DirectorRegisterRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<ILoginController> loginControllerProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public DirectorRegisterRepository get() {
    // Every call constructs a new repository, even if the providers return the same context and
    // controller.
    return newInstance(coroutinesContextProvider.get(), loginControllerProvider.get());
  }

  public static DirectorRegisterRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<ILoginController> loginControllerProvider) {
    return new DirectorRegisterRepository_Factory(coroutinesContextProvider, loginControllerProvider);
  }

  public static DirectorRegisterRepository newInstance(CoroutineContext coroutinesContext,
      ILoginController loginController) {
    return new DirectorRegisterRepository(coroutinesContext, loginController);
  }
}
