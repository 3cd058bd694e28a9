/*
 * Builds a QuestionsProvider from an Android Context. create stores the context provider, and each
 * get fetches a context and constructs a new QuestionsProvider, so repeated calls give separate
 * instances.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsProvider_Factory implements Factory<QuestionsProvider> {
  private final Provider<Context> contextProvider;

  private QuestionsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static QuestionsProvider_Factory create(Provider<Context> contextProvider) {
    return new QuestionsProvider_Factory(contextProvider);
  }

  // Passes the context through without a null check.
  public static QuestionsProvider newInstance(Context context) {
    return new QuestionsProvider(context);
  }
}
