/*
 * Supplies the IRequestWorkerRouter binding from RequestWorkerRouterModule. get() takes the
 * current RequestWorkerActivity from its provider and passes it, with the module instance, to the
 * static provideActivity. That method calls the module's provideActivity and refuses a null
 * result, so the router is built around the activity being injected.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di;

import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter;
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestWorkerRouterModule_ProvideActivityFactory implements Factory<IRequestWorkerRouter> {
  private final RequestWorkerRouterModule module;

  private final Provider<RequestWorkerActivity> activityProvider;

  private RequestWorkerRouterModule_ProvideActivityFactory(RequestWorkerRouterModule module,
      Provider<RequestWorkerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRequestWorkerRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static RequestWorkerRouterModule_ProvideActivityFactory create(
      RequestWorkerRouterModule module, Provider<RequestWorkerActivity> activityProvider) {
    return new RequestWorkerRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IRequestWorkerRouter provideActivity(RequestWorkerRouterModule instance,
      RequestWorkerActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // which stops the failure at the binding instead of handing a null router to injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
