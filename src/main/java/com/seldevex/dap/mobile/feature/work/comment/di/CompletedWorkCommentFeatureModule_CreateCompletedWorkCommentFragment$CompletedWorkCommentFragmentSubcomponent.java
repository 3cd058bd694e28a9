package com.seldevex.dap.mobile.feature.work.comment.di;

import com.seldevex.dap.mobile.feature.work.comment.presentation.view.CompletedWorkCommentFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a CompletedWorkCommentFragment. The nested Factory creates that injector for a given
 * fragment instance.
 */
public interface CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment$CompletedWorkCommentFragmentSubcomponent extends
    AndroidInjector<CompletedWorkCommentFragment> {
  interface Factory extends AndroidInjector.Factory<CompletedWorkCommentFragment> {
  }
}
