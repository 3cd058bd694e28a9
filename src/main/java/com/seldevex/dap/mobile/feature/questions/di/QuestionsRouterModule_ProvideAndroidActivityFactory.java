/*
 * Exposes the current QuestionsActivity as a plain Activity through the module's
 * provideAndroidActivity method. create stores the module and an activity provider. Each get
 * fetches the activity and routes it through the static provideAndroidActivity.
 */
package com.seldevex.dap.mobile.feature.questions.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.questions.QuestionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final QuestionsRouterModule module;

  private final Provider<QuestionsActivity> activityProvider;

  private QuestionsRouterModule_ProvideAndroidActivityFactory(QuestionsRouterModule module,
      Provider<QuestionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The module is asked again on every call and nothing is cached here.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static QuestionsRouterModule_ProvideAndroidActivityFactory create(
      QuestionsRouterModule module, Provider<QuestionsActivity> activityProvider) {
    return new QuestionsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(QuestionsRouterModule instance,
      QuestionsActivity activity) {
    // A null return from the module method triggers a NullPointerException from
    // checkNotNullFromProvides, so an Activity obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
