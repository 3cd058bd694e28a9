/*
 * Declares the Dagger subcomponent that injects a CompletedWorkActivity. It combines router and
 * screen bindings with the two fragment modules, so the fragments shown inside this activity are
 * injected from within its graph.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity;

import com.seldevex.dap.mobile.feature.work.comment.di.CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Bindings from these four modules are visible only to this subcomponent and its children, never
 * to the parent.
 */
@Subcomponent(modules = {CompletedWorkRouterModule.class, CompletedWorkScreenModule.class, CompletedWorkFeatureModule_CreateCompletedWorkFragment.class, CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment.class})
public interface CompletedWorkModule_ActivityCompletedWork$CompletedWorkActivitySubcomponent extends AndroidInjector<CompletedWorkActivity> {
  // Called once for each activity instance.
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CompletedWorkActivity> {
  }
}
