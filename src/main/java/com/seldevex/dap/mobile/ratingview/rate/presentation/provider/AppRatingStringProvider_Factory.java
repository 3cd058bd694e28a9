/*
 * Builds AppRatingStringProvider objects from a Context supplier. get() pulls a Context from the
 * held provider and passes it to newInstance, which calls the constructor, so each get() call
 * yields a new object.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingStringProvider_Factory implements Factory<AppRatingStringProvider> {
  private final Provider<Context> contextProvider;

  private AppRatingStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRatingStringProvider get() {
    // The Context is fetched on every call, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static AppRatingStringProvider_Factory create(Provider<Context> contextProvider) {
    return new AppRatingStringProvider_Factory(contextProvider);
  }

  public static AppRatingStringProvider newInstance(Context context) {
    return new AppRatingStringProvider(context);
  }
}
