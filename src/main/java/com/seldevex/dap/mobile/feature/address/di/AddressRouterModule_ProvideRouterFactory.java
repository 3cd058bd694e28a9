/*
 * Supplies the address screen's router by passing the activity from the provider to
 * AddressRouterModule.provideRouter. Both get() and the static provideRouter reject a null result,
 * so a module that returns null fails at injection rather than later.
 */
package com.seldevex.dap.mobile.feature.address.di;

import com.seldevex.dap.mobile.feature.address.IAddressRouter;
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressRouterModule_ProvideRouterFactory implements Factory<IAddressRouter> {
  private final AddressRouterModule module;

  private final Provider<AddressActivity> activityProvider;

  private AddressRouterModule_ProvideRouterFactory(AddressRouterModule module,
      Provider<AddressActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAddressRouter get() {
    // The activity is fetched on every call, so each call can yield a different router;
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRouter(activityProvider.get()));
  }

  public static AddressRouterModule_ProvideRouterFactory create(AddressRouterModule module,
      Provider<AddressActivity> activityProvider) {
    return new AddressRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  /** Proxies {@link AddressRouterModule#provideRouter(AddressActivity)}. */
  public static IAddressRouter provideRouter(AddressRouterModule instance,
      AddressActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
