/*
 * Produces the MyTracker IAnalytics by fetching an SDK key and an Android Context from their
 * providers and handing both to MyTrackerModule.provideMyTracker. No value is kept between calls,
 * so each get asks the module again and returns whatever it builds, as long as it is not null.
 */
package com.seldevex.dap.mobile.analytics.di;

import android.content.Context;

import com.seldevex.dap.mobile.analytics.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTrackerModule_ProvideMyTrackerFactory implements Factory<IAnalytics> {
  private final MyTrackerModule module;

  private final Provider<String> sdkKeyProvider;

  private final Provider<Context> contextProvider;

  private MyTrackerModule_ProvideMyTrackerFactory(MyTrackerModule module,
      Provider<String> sdkKeyProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sdkKeyProvider = sdkKeyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAnalytics get() {
    return provideMyTracker(module, sdkKeyProvider.get(), contextProvider.get());
  }

  public static MyTrackerModule_ProvideMyTrackerFactory create(MyTrackerModule module,
      Provider<String> sdkKeyProvider, Provider<Context> contextProvider) {
    return new MyTrackerModule_ProvideMyTrackerFactory(module, sdkKeyProvider, contextProvider);
  }

  public static IAnalytics provideMyTracker(MyTrackerModule instance, String sdkKey,
      Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTracker(sdkKey, context));
  }
}
