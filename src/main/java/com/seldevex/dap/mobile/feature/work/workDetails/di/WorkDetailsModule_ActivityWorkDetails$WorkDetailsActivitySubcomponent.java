/*
 * Declares the Dagger subcomponent that injects a WorkDetailsActivity. It brings in the details
 * router, the work-comment router module, the screen bindings and the fragment module, so the
 * details fragment is injected within the activity's graph.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di;

import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity;

import com.seldevex.dap.mobile.feature.work.workComment.di.WorkCommentRouterModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * WorkCommentRouterModule is installed here, which lets comment routing be resolved from within
 * the details screen.
 */
@Subcomponent(modules = {WorkDetailsRouterModule.class, WorkCommentRouterModule.class, WorkDetailsScreenModule.class, WorkDetailsFeatureModule_WorkDetailsFragment.class})
public interface WorkDetailsModule_ActivityWorkDetails$WorkDetailsActivitySubcomponent extends AndroidInjector<WorkDetailsActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<WorkDetailsActivity> {
  }
}
