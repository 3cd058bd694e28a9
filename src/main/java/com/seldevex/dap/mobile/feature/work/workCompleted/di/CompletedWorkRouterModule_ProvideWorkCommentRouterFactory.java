/*
 * Supplies the ICompletedWorkCommentRouter by handing the CompletedWorkActivity to the module's
 * provideWorkCommentRouter. The comment router is thus bound to the completed-work activity, which
 * lets the comment fragment installed in that activity's subcomponent navigate through it.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter;
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompletedWorkRouterModule_ProvideWorkCommentRouterFactory implements Factory<ICompletedWorkCommentRouter> {
  private final CompletedWorkRouterModule module;

  /**
   * This is the same activity type the other router factories of this module use, so all of them
   * are tied to one screen.
   */
  private final Provider<CompletedWorkActivity> activityProvider;

  private CompletedWorkRouterModule_ProvideWorkCommentRouterFactory(
      CompletedWorkRouterModule module, Provider<CompletedWorkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ICompletedWorkCommentRouter get() {
    // The activity is resolved again on each get() and never stored, so the factory holds no
    // reference to a finished activity.
    return provideWorkCommentRouter(module, activityProvider.get());
  }

  public static CompletedWorkRouterModule_ProvideWorkCommentRouterFactory create(
      CompletedWorkRouterModule module, Provider<CompletedWorkActivity> activityProvider) {
    return new CompletedWorkRouterModule_ProvideWorkCommentRouterFactory(module, activityProvider);
  }

  public static ICompletedWorkCommentRouter provideWorkCommentRouter(
      CompletedWorkRouterModule instance, CompletedWorkActivity activity) {
    // If the module returns null, a NullPointerException is thrown here instead of a null router
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkCommentRouter(activity));
  }
}
