/*
 * Produces the IPositionDetailsRouter from the PositionsActivity through
 * PositionsRouterModule.providePositionDetailsRouter. create pairs the module with an activity
 * provider. Each get resolves the activity at that moment and goes through the static helper,
 * which adds a null check. PositionDetailsInteractor_Factory takes a provider of this router type.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsRouter;
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** {@link IPositionDetailsRouter} for the positions screen. */
public final class PositionsRouterModule_ProvidePositionDetailsRouterFactory
        implements Factory<IPositionDetailsRouter> {

  private final PositionsRouterModule module;

  /**
   * Held as a provider so the activity is looked up on each get rather than captured when the
   * factory is built.
   */
  private final Provider<PositionsActivity> activityProvider;

  private PositionsRouterModule_ProvidePositionDetailsRouterFactory(
        PositionsRouterModule module,
        Provider<PositionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPositionDetailsRouter get() {
    return providePositionDetailsRouter(module, activityProvider.get());
  }

  public static PositionsRouterModule_ProvidePositionDetailsRouterFactory create(
          PositionsRouterModule module,
          Provider<PositionsActivity> activityProvider) {
    return new PositionsRouterModule_ProvidePositionDetailsRouterFactory(module, activityProvider);
  }

  /** Proxies {@link PositionsRouterModule#providePositionDetailsRouter}. */
  public static IPositionDetailsRouter providePositionDetailsRouter(
      PositionsRouterModule instance,
      PositionsActivity activity) {
    // A null returned by the module method fails here with a NullPointerException, at the point of
    // provision.
    return Preconditions.checkNotNullFromProvides(instance.providePositionDetailsRouter(activity));
  }

}
