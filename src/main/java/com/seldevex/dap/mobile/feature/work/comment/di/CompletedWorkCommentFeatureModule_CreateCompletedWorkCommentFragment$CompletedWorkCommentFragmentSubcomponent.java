/*
 * Declares a Dagger Android subcomponent that injects dependencies into a
 * CompletedWorkCommentFragment instance.
 */
package com.seldevex.dap.mobile.feature.work.comment.di;

import com.seldevex.dap.mobile.feature.work.comment.presentation.view.CompletedWorkCommentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment$CompletedWorkCommentFragmentSubcomponent extends
    AndroidInjector<CompletedWorkCommentFragment> {
  /**
   * The nested factory's create takes the fragment instance and returns an injector for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CompletedWorkCommentFragment> {
  }
}
