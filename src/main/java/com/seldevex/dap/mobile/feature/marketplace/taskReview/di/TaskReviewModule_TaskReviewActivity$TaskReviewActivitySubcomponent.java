package com.seldevex.dap.mobile.feature.marketplace.taskReview.di;

import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity;

import dagger.android.AndroidInjector;

/**
 * Per-activity injector: each TaskReviewActivity is injected through its own subcomponent created
 * by Factory.
 */
public interface TaskReviewModule_TaskReviewActivity$TaskReviewActivitySubcomponent extends AndroidInjector<TaskReviewActivity> {
  interface Factory extends AndroidInjector.Factory<TaskReviewActivity> {}
}
