/*
 * Creates CompletedWorkCommentStringProvider objects from a Context. create keeps a Context
 * provider, and get reads it and passes the result to newInstance, which constructs a new string
 * provider each time.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompletedWorkCommentStringProvider_Factory implements Factory<CompletedWorkCommentStringProvider> {
  private final Provider<Context> contextProvider;

  private CompletedWorkCommentStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompletedWorkCommentStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CompletedWorkCommentStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new CompletedWorkCommentStringProvider_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, so callers holding one can build the string provider
   * without a Provider wrapper.
   */
  public static CompletedWorkCommentStringProvider newInstance(Context context) {
    return new CompletedWorkCommentStringProvider(context);
  }
}
