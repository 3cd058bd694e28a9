/*
 * Dagger subcomponent that injects a TaskReviewActivity using the router and screen modules.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {TaskReviewRouterModule.class, TaskReviewScreenModule.class})
public interface TaskReviewModule_TaskReviewActivity$TaskReviewActivitySubcomponent extends AndroidInjector<TaskReviewActivity> {
  // Dagger calls this factory with the activity instance to create the subcomponent for it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaskReviewActivity> {}
}
