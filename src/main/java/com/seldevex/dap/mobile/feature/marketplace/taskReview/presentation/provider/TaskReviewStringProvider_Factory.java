/*
 * Builds a TaskReviewStringProvider for Dagger from the Context supplied by its provider, calling
 * the constructor anew on every get().
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskReviewStringProvider_Factory implements Factory<TaskReviewStringProvider> {
  private final Provider<Context> contextProvider;

  private TaskReviewStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskReviewStringProvider get() {
    // The Context is read from the provider at each call rather than kept, so this factory never
    // stores a Context itself.
    return newInstance(contextProvider.get());
  }

  public static TaskReviewStringProvider_Factory create(Provider<Context> contextProvider) {
    return new TaskReviewStringProvider_Factory(contextProvider);
  }

  public static TaskReviewStringProvider newInstance(Context context) {
    return new TaskReviewStringProvider(context);
  }
}
