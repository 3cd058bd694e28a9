/*
 * Supplies an IQuestionsRouter by passing the current QuestionsActivity to the module's
 * provideActivity method. create stores the module together with an activity provider. Each get
 * fetches the activity and delegates to the static provideActivity, which rejects a null result.
 */
package com.seldevex.dap.mobile.feature.questions.di;

import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter;
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsRouterModule_ProvideActivityFactory implements Factory<IQuestionsRouter> {
  private final QuestionsRouterModule module;

  private final Provider<QuestionsActivity> activityProvider;

  private QuestionsRouterModule_ProvideActivityFactory(QuestionsRouterModule module,
      Provider<QuestionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IQuestionsRouter get() {
    // The activity is fetched on every call, so the router is built from whatever activity the
    // provider returns at that moment.
    return provideActivity(module, activityProvider.get());
  }

  public static QuestionsRouterModule_ProvideActivityFactory create(
      QuestionsRouterModule module, Provider<QuestionsActivity> activityProvider) {
    return new QuestionsRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IQuestionsRouter provideActivity(QuestionsRouterModule instance,
      QuestionsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
