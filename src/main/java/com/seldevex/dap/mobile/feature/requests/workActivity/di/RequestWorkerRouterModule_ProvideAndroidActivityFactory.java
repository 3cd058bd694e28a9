/*
 * Exposes the RequestWorkerActivity as a plain android.app.Activity binding. get() fetches the
 * activity from its provider and routes it through
 * RequestWorkerRouterModule.provideAndroidActivity. Code that asks only for Activity receives
 * whatever that module method returns.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestWorkerRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final RequestWorkerRouterModule module;

  private final Provider<RequestWorkerActivity> activityProvider;

  private RequestWorkerRouterModule_ProvideAndroidActivityFactory(
      RequestWorkerRouterModule module, Provider<RequestWorkerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static RequestWorkerRouterModule_ProvideAndroidActivityFactory create(
      RequestWorkerRouterModule module, Provider<RequestWorkerActivity> activityProvider) {
    return new RequestWorkerRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(RequestWorkerRouterModule instance,
      RequestWorkerActivity activity) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so Activity consumers are never injected with null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
