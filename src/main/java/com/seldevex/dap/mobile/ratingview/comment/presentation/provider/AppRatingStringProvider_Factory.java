/*
 * Supplies AppRatingStringProvider instances to Dagger. The factory keeps a Context provider, and
 * on each get call it asks that provider for a Context and passes it to newInstance, which calls
 * the constructor.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.provider;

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
    // The Context is fetched again on every call and nothing is cached, so each call returns a new
    // provider object.
    return newInstance(contextProvider.get());
  }

  public static AppRatingStringProvider_Factory create(Provider<Context> contextProvider) {
    return new AppRatingStringProvider_Factory(contextProvider);
  }

  public static AppRatingStringProvider newInstance(Context context) {
    return new AppRatingStringProvider(context);
  }
}
