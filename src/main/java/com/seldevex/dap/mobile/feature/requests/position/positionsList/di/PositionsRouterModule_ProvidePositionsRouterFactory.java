/*
 * Produces the IPositionsRouter for the positions list from the PositionsActivity through
 * PositionsRouterModule.providePositionsRouter. create keeps the module and an activity provider,
 * get resolves the activity and calls the static helper, and the helper rejects a null result.
 * PositionsInteractor_Factory takes this router as its third dependency.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRouter;
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** {@link IPositionsRouter} for the positions screen. */
public final class PositionsRouterModule_ProvidePositionsRouterFactory
    implements Factory<IPositionsRouter> {
  private final PositionsRouterModule module;

  private final Provider<PositionsActivity> activityProvider;

  private PositionsRouterModule_ProvidePositionsRouterFactory(
          PositionsRouterModule module,
          Provider<PositionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPositionsRouter get() {
    // The activity is fetched on each call, so the router is built against whatever activity the
    // provider returns at that time.
    return providePositionsRouter(module, activityProvider.get());
  }

  public static PositionsRouterModule_ProvidePositionsRouterFactory create(
      PositionsRouterModule module,
      Provider<PositionsActivity> activityProvider) {
    return new PositionsRouterModule_ProvidePositionsRouterFactory(module, activityProvider);
  }

  /** Proxies {@link PositionsRouterModule#providePositionsRouter}. */
  public static IPositionsRouter providePositionsRouter(
      PositionsRouterModule instance,
      PositionsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePositionsRouter(activity));
  }

}
