/*
 * Declares the Dagger subcomponent that injects a WorkDetailsFragment. With no modules listed,
 * every binding it uses comes from its parent.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di;

import com.seldevex.dap.mobile.feature.work.workDetails.presentation.view.WorkDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WorkDetailsFeatureModule_WorkDetailsFragment$WorkDetailsFragmentSubcomponent extends AndroidInjector<WorkDetailsFragment> {
  /**
   * create receives the fragment and returns a subcomponent for that instance alone.
   */
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<WorkDetailsFragment> {
  }
}
